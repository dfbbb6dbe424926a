/*
 * Wraps each API endpoint in a static method. Every method builds a Retrofit call and hands it to
 * call() with two lambdas: one picks the wanted field out of the response body, and one stores it,
 * mostly in CSingleton. call() enqueues the request and reports the outcome through
 * OnTaskCompleted only after any store has happened. Authenticated endpoints read the token from
 * the login that Login() stores, so they need a prior login to send a non-null token. The Retrofit
 * service is built lazily once and shared by all calls.
 */
package com.weldato.retrofitApiService;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.GsonBuilder;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.weldato.MainActivity;
import com.weldato.entities.BaseCallResponse;
import com.weldato.entities.Device;
import com.weldato.entities.Interest;
import com.weldato.entities.Member;
import com.weldato.entities.NotificationSettings;
import com.weldato.entities.SearchRequest;
import com.weldato.singleton.CSingleton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Calls to the API server: store the answer in CSingleton, then call back (false, false, "") on success, (false, true, error) on refusal, (true, true, message) on failure.
public class ServerFunctions {

    /**
     * callFailed is true when no usable reply arrived; hasError is true for any outcome other than
     * success; message carries the error text, or is empty on success.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted(boolean callFailed, boolean hasError, String message);
    }

    /**
     * Extracts the part of a response body that a call stores or checks.
     */
    private interface Payload<T, P> {
        P of(T body);
    }

    /**
     * Receives the extracted value, and only on success.
     */
    private interface Setter<P> {
        void set(P value);
    }

    /**
     * Built on the first api() call and reused after that.
     */
    private static ApiService apiService;

    private static ApiService api() {
        if (apiService == null)
            apiService = new Retrofit.Builder().baseUrl(ApiUtils.MAIN_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                    .build().create(ApiService.class);
        return apiService;
    }

    private static String token() {
        // Null when nobody is logged in; authenticated calls then send a null token.
        return CSingleton.getInstance().Login() == null ? null : CSingleton.getInstance().Login().token;
    }

    /** A missing payload counts as a refusal, so nothing stores null. */
    private static <T extends BaseCallResponse, P> void call(Call<T> call, final Payload<T, P> payload, final Setter<P> setter, final OnTaskCompleted done) {
        // The request runs asynchronously; enqueue returns at once, and a callback fires later.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Retrofit gives a null body for non-2xx replies. A 500 therefore reports (true,
                // true, "HTTP 500").
                T body = response.body();
                P value = body == null ? null : payload.of(body);
                if (body == null) {
                    done.onTaskCompleted(true, true, "HTTP " + response.code());
                } else if (body.status != 1 || value == null) {
                    done.onTaskCompleted(false, true, body.error);
                } else {
                    // Storing before notifying lets the callback read the fresh value from
                    // CSingleton.
                    setter.set(value);
                    done.onTaskCompleted(false, false, "");
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Network errors and parse failures arrive here; the throwable's text becomes the
                // message.
                done.onTaskCompleted(true, true, t.toString());
            }
        });
    }

    /**
     * Setter for calls whose reply field only needs to be present to count as success.
     */
    private static <P> void nothing(P value) {
    }

    private static MultipartBody.Part filePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }


    public static void getCategories(OnTaskCompleted done) {
        call(api().getCategories(), r -> r.categories, CSingleton.getInstance()::setmCategoryList, done);
    }

    public static void getFeaturedActivities(OnTaskCompleted done) {
        call(api().getFeaturedActivities(), r -> r.activities, CSingleton.getInstance()::setmFeaturedActivityList, done);
    }

    public static void getPopularActivities(OnTaskCompleted done) {
        call(api().getPopularActivities(), r -> r.activities, CSingleton.getInstance()::setmPopularActivityList, done);
    }

    public static void getWeeklyFeatured(OnTaskCompleted done) {
        // Keeps only the first activity; an empty list stores null. A reply of three activities
        // stores the first.
        call(api().getWeeklyFeatured(), r -> r.activities,
                list -> CSingleton.getInstance().setmWeeklyFeatured(list.isEmpty() ? null : list.get(0)), done);
    }

    public static void getActivityOwners(OnTaskCompleted done) {
        call(api().getActivityOwners(), r -> r.activityOwners, CSingleton.getInstance()::setmActivityOwnerList, done);
    }

    public static void getAutoCompliteForSearch(OnTaskCompleted done) {
        call(api().getAutoCompliteForSearch(), r -> r.list, CSingleton.getInstance()::setAutoCompleteslist, done);
    }


    public static void SendDeviceData(OnTaskCompleted done) {
        // MainActivity.mInstance must already be set, as it supplies the package manager and
        // content resolver.
        Context context = MainActivity.mInstance;
        Device device = new Device();
        device.devicename = Build.DEVICE;
        device.model = Build.MODEL;
        device.manufacturer = Build.MANUFACTURER;
        device.version = Build.VERSION.RELEASE;
        device.platform = "android";
        try {
            // If the version lookup throws, appversion stays unset and the request is still sent.
            device.appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        OSPermissionSubscriptionState state = OneSignal.getPermissionSubscriptionState();
        // No OneSignal state leaves pushtoken null.
        device.pushtoken = state == null ? null : state.getSubscriptionStatus().getUserId();
        device.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // member_id is null when logged out, so a device can be registered before any login.
        device.member_id = CSingleton.getInstance().Login() == null ? null : CSingleton.getInstance().Login().id;
        call(api().DeviceData(device), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void webSiteAdress(OnTaskCompleted done) {
        call(api().webSiteAdress(), r -> r.response, CSingleton.getInstance()::setmWebSiteAdress, done);
    }


    public static void Login(String email, String password, OnTaskCompleted done) {
        // The stored login is what token() and several setters here later read.
        call(api().Login(email, password), r -> r.login, CSingleton.getInstance()::setmLogin, done);
    }

    public static void Register(Member member, OnTaskCompleted done) {
        call(api().Register(member), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void RegisterWithSocial(Member member, OnTaskCompleted done) {
        call(api().RegisterWithSocial(member), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void MemberUpdate(Member member, OnTaskCompleted done) {
        call(api().MemberUpdate(token(), member), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void changePassword(String email, String oldPassword, String newPassword, OnTaskCompleted done) {
        call(api().ChangePassword(token(), email, oldPassword, newPassword), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void ResetForgottenPassword(String email, OnTaskCompleted done) {
        call(api().ResetForgottenPassword(email), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void CheckNotificationSettings(Integer memberId, OnTaskCompleted done) {
        call(api().CheckNotificationSettings(token(), memberId), r -> r.notificationSettings, CSingleton.getInstance()::setmNotificationSettingsList, done);
    }

    public static void UpdateNotificationSettings(NotificationSettings settings, OnTaskCompleted done) {
        call(api().UpdateNotificationSettings(token(), settings), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void getInterests(OnTaskCompleted done) {
        call(api().getInterests(), r -> r.interests, CSingleton.getInstance()::setmInterestList, done);
    }

    /** Sends the ids of the chosen interests; on success Login() holds them. */
    public static void SendInterests(Integer memberId, final List<Interest> interests, OnTaskCompleted done) {
        List<Integer> ids = new ArrayList<>();
        for (Interest interest : interests) ids.add(interest.id);
        // On success the login's interests become the passed list. Login() must still be non-null
        // when the reply arrives.
        call(api().SendInterests(memberId, ids), r -> r.response, saved -> CSingleton.getInstance().Login().interests = interests, done);
    }

    /** type is the third argument; the sender's name is the logged-in member's. */
    public static void SendFeedback(int unused, String email, int type, String message, OnTaskCompleted done) {
        // With no login, the sender name is null.
        String name = CSingleton.getInstance().Login() == null ? null : CSingleton.getInstance().Login().getFullName();
        call(api().SendFeedback(token(), type, email, name, message), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void UploadProfilePhoto(File file, Integer userId, OnTaskCompleted done) {
        call(api().UploadProfilePhoto(token(), filePart("file", file), userId), r -> r.response,
                photo -> CSingleton.getInstance().Login().photo = photo, done);
    }

    /**
     * Sent without a token, keyed by device and member ids.
     */
    public static void MyNotifications(String deviceId, String memberId, OnTaskCompleted done) {
        call(api().MyNotifications(deviceId, memberId), r -> r.notifications, CSingleton.getInstance()::setmNotificationsList, done);
    }

    public static void MyActivities(String memberId, OnTaskCompleted done) {
        call(api().MyActivities(token(), memberId), r -> r.activities, CSingleton.getInstance()::setmMyActivityList, done);
    }


    public static void getActivitiesById(String id, OnTaskCompleted done) {
        call(api().getActivitiesById(id), r -> r.activities, CSingleton.getInstance()::setmActivityDetailsList, done);
    }

    public static void getActivitiesByCategory(int categoryId, OnTaskCompleted done) {
        // Assigns the field directly instead of going through a setter.
        call(api().getActivitiesByCategory(categoryId), r -> r.activities, list -> CSingleton.getInstance().mActivityListByCategory = list, done);
    }

    public static void getActivitiesByOwner(Integer ownerId, OnTaskCompleted done) {
        call(api().getActivitiesByOwner(ownerId), r -> r.activities, CSingleton.getInstance()::setmActivitiesByOwnerList, done);
    }

    public static void Search(SearchRequest searchRequest, OnTaskCompleted done) {
        call(api().Search(searchRequest), r -> r.activities, CSingleton.getInstance()::setSearchActivityList, done);
    }

    public static void UploadActivityImage(List<File> files, Integer activityId, int userId, OnTaskCompleted done) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // All files share the part name "files"; an empty list sends no file parts.
        for (File file : files) parts.add(filePart("files", file));
        call(api().UploadActivityImage(token(), parts, activityId, userId), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void SendComment(String activityId, String userId, String comment, int stars, OnTaskCompleted done) {
        call(api().SendComment(token(), activityId, userId, comment, stars), r -> r.response, ServerFunctions::nothing, done);
    }

    public static void getCommentsByActivity(Integer activityId, OnTaskCompleted done) {
        // Stored comments replace the previous list for any activity.
        call(api().getCommentsByActivity(activityId), r -> r.comments, CSingleton.getInstance()::setmCommentByActivityList, done);
    }
}
