/*
 * Gson model of a member's notification settings: three nullable Integer values named first,
 * second and third, keyed by member_id.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {
    @SerializedName("member_id")
    @Expose
    public Integer member_id;
    @SerializedName("notification_setting_first")
    @Expose
    public Integer notificationSettingFirst;
    @SerializedName("notification_setting_second")
    @Expose
    public Integer notificationSettingSecond;
    @SerializedName("notification_setting_third")
    @Expose
    public Integer notificationSettingThird;
}
