/*
 * Gson model of one bookable activity returned by the API, usable both as an Entity and as a map
 * cluster item. Beyond the mapped fields, it picks a featured image, builds that image's full URL
 * on ApiUtils.BASE_URL, and formats price and age range for display.
 */
package com.weldato.entities;

import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.utility.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

public class Activity extends Entity implements ClusterItem {
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("price")
    @Expose
    public Double price;
    @SerializedName("price_type")
    @Expose
    public Integer price_type;
    @SerializedName("owners")
    @Expose
    public List<ActivityOwner> owners = null;
    @SerializedName("categories")
    @Expose
    public List<Category> categories;
    @SerializedName("images")
    @Expose
    public List<Image> images;

    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("age1")
    @Expose
    public Integer age1;
    @SerializedName("age2")
    @Expose
    public Integer age2;
    @SerializedName("quota")
    @Expose
    public Integer quota;
    @SerializedName("purchased_date_id")
    @Expose
    public Integer purchasedDateId;
    @SerializedName("purchased_hour_id")
    @Expose
    public Integer purchasedHourId;
    @SerializedName("purchase_date")
    @Expose
    public String purchaseDate;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("ticket_no")
    @Expose
    public String ticketNo;
    @SerializedName("activity_owner_id")
    @Expose
    public Integer activity_owner_id;
    @SerializedName("point")
    @Expose
    public Double point;
    @SerializedName("likes_count")
    @Expose
    public Integer likes_count;
    @SerializedName("share_count")
    @Expose
    public Integer share_count;
    @SerializedName("comments_count")
    @Expose
    public Integer comments_count;
    @SerializedName("view_count")
    @Expose
    public Integer view_count;
    @SerializedName("comments")
    @Expose
    public List<Comment> comments = null;

    @SerializedName("dates")
    @Expose
    public List<Date> dates;

    public String snippet;

    /**
     * Returns the first image whose featured flag is 1. Failing that it returns the first image,
     * and for a null or empty list it returns null. Example: flags [0,1,1] return the second
     * image.
     */
    public Image getFeaturedImage(){
        if(images==null)return null;
        for(Image i:images){
            if(i.featured==1)return i;
        }
        if(images.size()>0)return images.get(0);
        return null;
    }


    public Utils.EntityTypes getType() {
        return Utils.EntityTypes.activity;
    }

    /**
     * Gives BASE_URL, a slash and the featured image's img_url, or an empty string when there is
     * no image.
     */
    public String getImageUrl() {
        if(getFeaturedImage()!=null) {
            try {
                return ApiUtils.BASE_URL + "/" + getFeaturedImage().img_url;
            } catch (Exception e) {

            }
        }
        return "";
    }


    /**
     * Both latitude and longitude must be non-null, because unboxing a null Double throws.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return description;
    }

    /**
     * Drops the fraction only when the price is whole: 25.0 gives "25" and 25.5 gives "25.5".
     * price must be non-null.
     */
    public String getPrice() {
        return price - price.intValue() != 0 ? price.toString() : Integer.toString(price.intValue());
    }

    /**
     * Joins age1 and age2 with " - " and adds a fixed suffix, so 3 and 6 give "3 - 6 " plus the
     * suffix; a null age prints as "null".
     */
    public String getAgeRangeText() {
        return age1 + " - " + age2 + " Ya\u015f";
    }
}
