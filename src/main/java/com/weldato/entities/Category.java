/*
 * Gson model of a category, treated as an Entity. Its image URL is the API base URL, a slash and
 * img_url, with no null check. id is a primitive int, so a missing id reads as 0.
 */
package com.weldato.entities;

import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.utility.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category extends Entity {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("img_url")
    @Expose
    public String img_url;
    @SerializedName("parent_category")
    @Expose
    public Integer parent_category;//üst kategori id

    @Override
    public Utils.EntityTypes getType() {
        return Utils.EntityTypes.category;
    }

    @Override
    public String getImageUrl() {
       return  ApiUtils.BASE_URL+"/"+img_url;
    }
}
