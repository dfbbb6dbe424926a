/*
 * Gson model of an activity's owner. getImageUrl puts the API base URL and a slash before the
 * photo path, and returns null only if building that string throws.
 */
package com.weldato.entities;

import com.weldato.retrofitApiService.ApiUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityOwner {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("about")
    @Expose
    public String about;

    public String getImageUrl() {
        try {
            return ApiUtils.BASE_URL +"/"+ photo;
        } catch (Exception e) {
            return null;
        }
    }
}
