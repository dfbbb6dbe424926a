/*
 * Logged-in member as the API returns it: every Member field plus a token, interests, purchases,
 * children and invoince address fields. setMember copies the Member fields over from another
 * Member and leaves the Login-only fields untouched.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Login extends Member {

    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("interests")
    @Expose
    public List<Interest> interests = null;
    @SerializedName("purchases")
    @Expose
    public List<Purchase> purchases = null;
    @SerializedName("children")
    @Expose
    public List<Child> children = null;

    @SerializedName("invoinceAddressType")
    @Expose
    public Integer invoinceAddressType;
    @SerializedName("invoinceAddress")
    @Expose
    public String invoinceAddress;
    @SerializedName("invoinceProvince")
    @Expose
    public String invoinceProvince;
    @SerializedName("invoinceDistrict")
    @Expose
    public String invoinceDistrict;
    @SerializedName("invoincePostCode")
    @Expose
    public String invoincePostCode;

    /**
     * Copies references one field at a time, and a null m throws NullPointerException. A field
     * added to Member must also be added here, or it will not be copied.
     */
    public void setMember(Member m){
        this.id=m.id;
        this.name=m.name;
        this.surname=m.surname;
        this.password=m.password;
        this.tckimlik_no=m.tckimlik_no;
        this.email=m.email;
        this.gender=m.gender;
        this.dateofbirth=m.dateofbirth;
        this.address=m.address;
        this.country=m.country;
        this.location=m.location;
        this.phonenumber=m.phonenumber;
        this.photo=m.photo;
        this.last_pw_change_date=m.last_pw_change_date;
        this.user_type=m.user_type;
        this.email_verification=m.email_verification;
        this.phoneVerification=m.phoneVerification;
        this.logoRefCode=m.logoRefCode;
        this.vergiNo=m.vergiNo;
        this.vergiDairesi=m.vergiDairesi;
        this.faturaAdresi=m.faturaAdresi;
        this.rememberCode=m.rememberCode;
        this.facebook_id=m.facebook_id;
        this.login_token=m.login_token;
    }
}
