/*
 * Holds one sample category with a name, image URL and activity count.
 */
package com.weldato.entities_temp;

import com.weldato.utility.Utils;

// Sample category for CSingletonTEMP.
public class Category_Temp extends Entity {

    private String name, imageUrl;
    private int activityCount;

    public Category_Temp(String name, String imageUrl, int activityCount) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.activityCount = activityCount;
    }

    /**
     * Always reports the category tag, so Entity users can branch on it.
     */
    public Utils.EntityTypes getType() {
        return Utils.EntityTypes.category;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
