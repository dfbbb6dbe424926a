/*
 * Gson model of one scheduled slot of an activity: a date id and date string, an hour id with
 * begin and end hours, quota and used counts, and whether the slot is past. getActivityDate parses
 * activity_date with a pattern chosen by the price type.
 */
package com.weldato.entities;

import com.weldato.utility.UtilityFunctions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date {

    @SerializedName("dateid")
    @Expose
    public int dateid;
    @SerializedName("activity_date")
    @Expose
    public String activity_date;
    @SerializedName("hourid")
    @Expose
    public int hourid;
    @SerializedName("begin_hour")
    @Expose
    public String begin_hour;
    @SerializedName("end_hour")
    @Expose
    public String end_hour;
    /**
     * quota and used are Integers and can be null, unlike the primitive ids.
     */
    @SerializedName("quota")
    @Expose
    public Integer quota;
    @SerializedName("used")
    @Expose
    public Integer used;
    /**
     * As a primitive, past reads as false when the key is missing.
     */
    @SerializedName("past")
    @Expose
    public boolean past;
    @SerializedName("currentDay")
    @Expose
    public String currentDay;
    @SerializedName("currentHour")
    @Expose
    public String currentHour;

    // price type 2 (monthly) uses month precision
    public java.util.Date getActivityDate(int priceType){
        // Any price type other than 2 parses a full year-month-day string.
        if(priceType==2)return UtilityFunctions.toDate("yyyy-MM",this.activity_date);
        else return UtilityFunctions.toDate("yyyy-MM-dd",this.activity_date);
    }
}
