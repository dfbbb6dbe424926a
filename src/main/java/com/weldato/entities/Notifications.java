/*
 * Holds one notification record that Gson reads from JSON. Each field is tied to its JSON key
 * through @SerializedName and @Expose.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {


    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("notification")
    @Expose
    public String notification;
    @SerializedName("activity_id")
    @Expose
    public Integer activityId;
    @SerializedName("send_date")
    @Expose
    public String sendDate;
    @SerializedName("received")
    @Expose
    public Integer received;


}
