/*
 * Gson model of an image path with a featured flag. getFullyImageUrl returns the base URL, a slash
 * and img_url, or an empty string when img_url is null or empty.
 */
package com.weldato.entities;

import com.weldato.retrofitApiService.ApiUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {


    @SerializedName("img_url")
    @Expose
    public String img_url;
    @SerializedName("featured")
    @Expose
    public int featured;

    public String getFullyImageUrl(){
        return img_url!=null && !img_url.isEmpty()?ApiUtils.BASE_URL+"/"+img_url:"";
    }
}
