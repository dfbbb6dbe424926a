/*
 * Gson reply whose response payload is a single string, plus the inherited status and error.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralResponse extends BaseCallResponse {


    @SerializedName("response")
    @Expose
    public String response;
}
