/*
 * Holds one sample activity for the temporary data set. Only its type tag and image URL are
 * exposed.
 */
package com.weldato.entities_temp;

import com.weldato.utility.Utils;

// Sample activity for CSingletonTEMP.
public class Activity_Temp extends Entity {

    private String name, imageUrl, date;
    private float price;
    private int likeCount, commentCount, shareCount;

    public Activity_Temp(String name, float price, String imageUrl, int likeCount, int commentCount, int shareCount, String date) {
        this.name = name;
        this.price = price;
        this.imageUrl = imageUrl;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.date = date;
    }

    /**
     * The fixed activity tag lets code holding an Entity tell this apart from a category.
     */
    public Utils.EntityTypes getType() {
        return Utils.EntityTypes.activity;
    }

    /**
     * The only accessor for the stored values besides the type.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
