/*
 * Declares the server's REST endpoints as a Retrofit interface. Each method maps to a path
 * relative to the base URL and returns a Call, which the caller executes or enqueues to get the
 * response parsed into the given type. Three request encodings are used: JSON bodies via @Body,
 * form fields via @FormUrlEncoded with @Field, and multipart uploads via @Multipart with @Part.
 * Endpoints that need a session pass the token as the x-access-token header on each call, since
 * nothing here stores it.
 */
package com.weldato.retrofitApiService;

import com.weldato.entities.ActivitiesResponse;
import com.weldato.entities.ActivityOwnerResponse;
import com.weldato.entities.AutoCompleteResponse;
import com.weldato.entities.CategoriesResponse;
import com.weldato.entities.CommentResponse;
import com.weldato.entities.Device;
import com.weldato.entities.GeneralResponse;
import com.weldato.entities.InterestResponse;
import com.weldato.entities.LoginResponse;
import com.weldato.entities.Member;
import com.weldato.entities.NotificationSettings;
import com.weldato.entities.NotificationSettingsResponse;
import com.weldato.entities.NotificationsResponse;
import com.weldato.entities.SearchRequest;
import com.weldato.entities.SendCommentResponse;
import com.weldato.entities.UploadImageResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    @GET("getPopularActivites")
    Call<ActivitiesResponse> getPopularActivities();

    /**
     * The whole Member object is serialized as the JSON body, so any field set on it is sent along
     * with the token header.
     */
    @POST("me")
    Call<GeneralResponse> MemberUpdate(@Header("x-access-token") String token, @Body Member member);

    @GET("categories")
    Call<CategoriesResponse> getCategories();

    @POST("register")
    Call<GeneralResponse> Register(@Body Member member);

    @POST("deviceData")
    Call<GeneralResponse> DeviceData(@Body Device device);

    @POST("registerWithSocial")
    Call<GeneralResponse> RegisterWithSocial(@Body Member member);

    /**
     * A null member_id is left out of the form body by Retrofit rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("checkNotificationSettings")
    Call<NotificationSettingsResponse> CheckNotificationSettings(@Header("x-access-token") String token, @Field("member_id") Integer member_id);

    @POST("updateNotificationSettings")
    Call<GeneralResponse> UpdateNotificationSettings(@Header("x-access-token") String token, @Body NotificationSettings notificationSettings);

    /**
     * No token header is sent here. Each element of interestIds goes out as a separate part named
     * int, converted by the configured converter.
     */
    @Multipart
    @POST("interests")
    Call<GeneralResponse> SendInterests(@Part("id") Integer id, @Part("int") List<Integer> interestIds);

    /**
     * The member id is sent as the uid form field, even though the Java parameter is named
     * member_id.
     */
    @FormUrlEncoded
    @POST("myActivities")
    Call<ActivitiesResponse> MyActivities(@Header("x-access-token") String token, @Field("uid") String member_id);

    @FormUrlEncoded
    @POST("myNotifications")
    Call<NotificationsResponse> MyNotifications(@Field("device_id") String device_id, @Field("member_id") String member_id);

    @GET("featured")
    Call<ActivitiesResponse> getFeaturedActivities();

    @GET("weeklyFeatured")
    Call<ActivitiesResponse> getWeeklyFeatured();

    /**
     * The id is inserted into the path URL-encoded; this method takes a String while the category,
     * owner-activities and comments lookups take an int.
     */
    @GET("activities/{id}")
    Call<ActivitiesResponse> getActivitiesById(@Path("id") String Id);

    @GET("categories/{id}")
    Call<ActivitiesResponse> getActivitiesByCategory(@Path("id") int Id);

    @GET("activityOwners")
    Call<ActivityOwnerResponse> getActivityOwners();

    @GET("activityOwners/{id}")
    Call<ActivityOwnerResponse> getActivityOwnersById(@Path("id") String Id);

    @GET("interests")
    Call<InterestResponse> getInterests();

    @GET("activitiesByOwner/{id}")
    Call<ActivitiesResponse> getActivitiesByOwner(@Path("id") int Id);

    /**
     * Email and password go as the form fields email and pass. Login, Register, RegisterWithSocial
     * and ResetForgottenPassword take no token header.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> Login(@Field("email") String email, @Field("pass") String password);

    @FormUrlEncoded
    @POST("resetForgottenPassword")
    Call<GeneralResponse> ResetForgottenPassword(@Field("email") String email);

    /**
     * Each MultipartBody.Part in the list carries its own name and filename, so several images can
     * go in one request. activityId and userId travel as extra named parts.
     */
    @Multipart
    @POST("uploadActivityImages")
    Call<UploadImageResponse> UploadActivityImage(@Header("x-access-token") String token, @Part List<MultipartBody.Part> file, @Part("activityId") Integer activityId, @Part("userId") Integer userId);

    /**
     * The same upload shape as UploadActivityImage, but with exactly one file part.
     */
    @Multipart
    @POST("uploadProfilePhoto")
    Call<UploadImageResponse> UploadProfilePhoto(@Header("x-access-token") String token, @Part MultipartBody.Part file, @Part("userId") Integer userId);

    /**
     * The double rating is form-encoded through its string form; for example, 4.5 is sent as 4.5.
     */
    @FormUrlEncoded
    @POST("comments")
    Call<SendCommentResponse> SendComment(@Header("x-access-token") String token, @Field("actId") String actId, @Field("userId") String userId, @Field("comment") String comment, @Field("stars") double stars);

    @GET("comments/{id}")
    Call<CommentResponse> getCommentsByActivity(@Path("id") int Id);

    @GET("autoCompliteForSearch")
    Call<AutoCompleteResponse> getAutoCompliteForSearch();

    /**
     * The filters travel as a JSON body built from SearchRequest.
     */
    @POST("search")
    Call<ActivitiesResponse> Search(@Body SearchRequest searchRequest);

    @FormUrlEncoded
    @POST("changeEmail")
    Call<GeneralResponse> ChangeEmail(@Field("id") String userId, @Field("email") String email);

    /**
     * The current email and password are sent with the new password, plus the token header.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<GeneralResponse> ChangePassword(@Header("x-access-token") String token, @Field("email") String email, @Field("pass") String password, @Field("newpass") String newpassword);

    /**
     * An overload that posts to the same search path with no request body.
     */
    @POST("search")
    Call<ActivitiesResponse> Search( );

    /**
     * type is an Integer form field. The sender's email and name go as from_email and from_name.
     */
    @FormUrlEncoded
    @POST("sendFeedback")
    Call<GeneralResponse> SendFeedback(@Header("x-access-token") String token, @Field("type") Integer type, @Field("from_email") String email, @Field("from_name") String name, @Field("message") String message);

    @GET("webSiteAdress")
    Call<GeneralResponse> webSiteAdress();

}
