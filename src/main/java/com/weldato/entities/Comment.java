package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// One comment on an activity, as the comments endpoint sends it: the writer's name and photo, the text and stars.
public class Comment extends Member {
    @SerializedName("comment")
    @Expose
    public String comment;
    @SerializedName("stars")
    @Expose
    public int stars;
    @SerializedName("comment_date")
    @Expose
    public String commentDate;
}
