package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// One comment on an activity, as the comments endpoint sends it.
public class Comment {
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("surname")
    @Expose
    public String surname;
    @SerializedName("comment")
    @Expose
    public String comment;
    @SerializedName("stars")
    @Expose
    public int stars;
    @SerializedName("comment_date")
    @Expose
    public String commentDate;

    public String getFullName(){
        String fullName="";
        if(name!=null)fullName+=name;
        if(surname!=null)fullName+=" "+surname;
        return fullName;
    }
}
