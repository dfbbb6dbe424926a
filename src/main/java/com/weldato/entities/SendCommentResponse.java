/*
 * Extends BaseCallResponse with the plain string that Gson reads from the JSON key "response".
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCommentResponse extends BaseCallResponse {

    @SerializedName("response")
    @Expose
    public String response;

}
