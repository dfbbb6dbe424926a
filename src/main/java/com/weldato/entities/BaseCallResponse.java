/*
 * Common Gson base for API replies: a numeric status and an error string, which the response
 * classes extend with their own payload.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseCallResponse
{
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("error")
    @Expose
    public String error;
}
