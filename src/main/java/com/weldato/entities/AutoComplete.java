/*
 * Gson model of one autocomplete suggestion, which holds only a name.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoComplete {
    @SerializedName("name")
    @Expose
    public String name;
}
