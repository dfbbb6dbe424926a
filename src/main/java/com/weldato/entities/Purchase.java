/*
 * Carries a single activity_id, the only value Gson maps for a purchase.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Purchase {
    @SerializedName("activity_id")
    @Expose
    public Integer activityId;

}
