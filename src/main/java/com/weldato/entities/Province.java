/*
 * Gson model that pairs a numeric plaka and an il string with its ilceleri list.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Province {
    @SerializedName("plaka")
    @Expose
    public int plaka;
    @SerializedName("il")
    @Expose
    public String il;
    /**
     * Stays null when the JSON has no ilceleri key, so readers must check for null.
     */
    @SerializedName("ilceleri")
    @Expose
    public List<String> ilceleri = null;
}
