/*
 * Gson model of a member profile: identity, contact and address, verification flags, tax and
 * invoice data, and Facebook and login identifiers. Every field is nullable. getFullName joins
 * name and surname and skips any null part.
 */
package com.weldato.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member{
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("surname")
    @Expose
    public String surname;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("tckimlik_no")
    @Expose
    public String tckimlik_no;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("dateofbirth")
    @Expose
    public String dateofbirth;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("phonenumber")
    @Expose
    public String phonenumber;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("last_pw_change_date")
    @Expose
    public String last_pw_change_date;
    /**
     * user_type and the two verification flags are Integers, so a missing key leaves them null
     * instead of 0.
     */
    @SerializedName("user_type")
    @Expose
    public Integer user_type;
    @SerializedName("email_verification")
    @Expose
    public Integer email_verification;
    @SerializedName("phone_verification")
    @Expose
    public Integer phoneVerification;//integer
    /**
     * Several Java names differ from their JSON keys, for example logoRefCode for logo_ref_code;
     * the SerializedName value is what Gson reads.
     */
    @SerializedName("logo_ref_code")
    @Expose
    public String logoRefCode;

    @SerializedName("vergi_no")
    @Expose
    public String vergiNo;
    @SerializedName("vergi_dairesi")
    @Expose
    public String vergiDairesi;
    @SerializedName("fatura_adresi")
    @Expose
    public String faturaAdresi;
    @SerializedName("remember_code")
    @Expose
    public String rememberCode;
    @SerializedName("facebook_id")
    @Expose
    public String facebook_id;
    @SerializedName("login_token")
    @Expose
    public String login_token;

    /**
     * Example: name "A" and surname "B" give "A B"; a null name gives " B" with a leading space;
     * if both are null the result is an empty string.
     */
    public String getFullName(){
        String fullName="";
        if(name!=null)fullName+=name;
        if(surname!=null)fullName+=" "+surname;
        return fullName;
    }

}
