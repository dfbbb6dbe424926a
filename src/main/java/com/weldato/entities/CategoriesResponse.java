/*
 * Gson reply listing categories under response, with the inherited status and error.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesResponse extends BaseCallResponse {

    @SerializedName("response")
    @Expose
    public List<Category> categories;

}
