/*
 * Gson shape of a reply listing activities under the response key, with status and error
 * inherited.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiesResponse extends BaseCallResponse {
    @SerializedName("response")
    @Expose
    public List<Activity> activities;


}
