/*
 * Gson reply listing interests under response, with the inherited status and error.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterestResponse extends BaseCallResponse {
    @SerializedName("response")
    @Expose
    public List<Interest> interests;
}
