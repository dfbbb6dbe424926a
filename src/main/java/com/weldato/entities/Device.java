/*
 * Gson model of a device record: its id and member id, a device name, model, manufacturer, a
 * version string, platform, app version, push token and device id. Every field is nullable.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("member_id")
    @Expose
    public Integer member_id;
    @SerializedName("devicename")
    @Expose
    public String devicename;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("manufacturer")
    @Expose
    public String manufacturer;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("platform")
    @Expose
    public String platform;
    @SerializedName("appversion")
    @Expose
    public String appversion;
    @SerializedName("pushtoken")
    @Expose
    public String pushtoken;
    @SerializedName("deviceId")
    @Expose
    public String deviceId;
}
