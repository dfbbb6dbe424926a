/*
 * Gson reply that wraps one Login object under response, with the inherited status and error.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseCallResponse {
    @SerializedName("response")
    @Expose
    public Login login;
}
