package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Bundles the search filters that Gson serializes under the keys shown: a text key, a lat/lon
 * point, and paired date, price and age bounds, plus distance, childId and categoryId. Every field
 * is a boxed type left null until it is set, so a caller fills in only the filters it needs.
 */
public class SearchRequest {

    @SerializedName("searchKey")
    @Expose
    public String searchKey;
    @SerializedName("lon")
    @Expose
    public Double lon;
    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("date1")
    @Expose
    public Date date1;
    @SerializedName("date2")
    @Expose
    public Date date2;
    @SerializedName("childId")
    @Expose
    public Integer childId;
    @SerializedName("price1")
    @Expose
    public Double price1;
    @SerializedName("price2")
    @Expose
    public Double price2;
    @SerializedName("age1")
    @Expose
    public Integer age1;
    @SerializedName("age2")
    @Expose
    public Integer age2;
    @SerializedName("distance")
    @Expose
    public Integer distance;
    @SerializedName("categoryId")
    @Expose
    public Integer categoryId;
}
