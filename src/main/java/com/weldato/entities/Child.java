package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// A member's child, from the login response.
public class Child {
    @SerializedName("name")
    @Expose
    public String name;
}
