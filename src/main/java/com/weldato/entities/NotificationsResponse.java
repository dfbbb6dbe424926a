/*
 * Adds to BaseCallResponse the list of Notifications that Gson reads from the JSON key "response".
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse extends BaseCallResponse {


        @SerializedName("response")
        @Expose
        public List<Notifications> notifications;


}
