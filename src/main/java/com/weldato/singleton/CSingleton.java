/*
 * Keeps the app's in-memory state in one lazily created shared instance: lists of categories,
 * activities, owners, comments, interests, notifications, autocomplete entries and search results,
 * plus the login, several selected-item fields, flags and counters. Getters return the stored list
 * itself and setters replace the reference, so code that mutates a returned list changes what
 * every other caller sees. Two category helpers filter the stored category list into top-level and
 * child groups, and an owner lookup scans the stored owner list.
 */
package com.weldato.singleton;

import com.weldato.entities.Activity;
import com.weldato.entities.ActivityOwner;
import com.weldato.entities.AutoComplete;
import com.weldato.entities.Category;
import com.weldato.entities.Comment;
import com.weldato.entities.Date;
import com.weldato.entities.Image;
import com.weldato.entities.Interest;
import com.weldato.entities.Login;
import com.weldato.entities.NotificationSettings;
import com.weldato.entities.Notifications;

import java.util.ArrayList;
import java.util.List;

public class CSingleton {

    /**
     * Stays null until the first getInstance call. Nothing resets it, so one object serves the
     * rest of the process.
     */
    private static CSingleton mInstance = null;

    public long appStartTime;

    /**
     * Both counters are plain public fields; this class has no methods that read or change them,
     * so any increment or comparison happens in the code that uses them directly.
     */
    public int totalDoneServiceCall = 7;
    public int countDoneServiceCall = 0;

    public boolean isQuickSearchWillBeShow = false;

    public Category selectedCategory = null;
    public Activity selectedActivity = null;
    public boolean mIsGuestBuying = false;
    public Date selectedDate = null;
    public Image selectedImage = null;

    public ActivityOwner selectedActivityOwner = null;

    /**
     * The field starts as an empty list, so the category helpers return empty lists instead of
     * failing before setmCategoryList is called. Setting it to null would make both helpers throw
     * NullPointerException in their for-each loops.
     */
    private List<Category> mCategoryList = new ArrayList<>();
    public List<Activity> mActivityListByCategory = new ArrayList<Activity>();

    private List<AutoComplete> autoCompleteslist = new ArrayList<>();
    private List<Activity> mFeaturedActivityList = new ArrayList<>();
    private List<Activity> mPopularActivityList = new ArrayList<>();
    /**
     * Unlike the lists, the weekly featured activity and the login start null and stay null until
     * set, so Login() returns null before setmLogin runs.
     */
    private Activity mWeeklyFeatured = null;
    private List<Activity> mActivityDetailsList = new ArrayList<>();
    private List<Activity> mActivityByOwnerList = new ArrayList<>();
    private List<ActivityOwner> mActivityOwnerList = new ArrayList<>();
    private List<Comment> mCommentByActivityList = new ArrayList<>();
    private List<Activity> mSearchActivityList = new ArrayList<>();
    private Login mLogin = null;


    private List<Interest> mInterestList = new ArrayList<>();
    private List<Activity> mMyActivityList = new ArrayList<>();
    private List<Notifications> mNotificationsList = new ArrayList<>();
    private List<NotificationSettings> mNotificationSettingsList = new ArrayList<>();

    private String mWebSiteAdress = new String();


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new CSingleton();
        }

        return mInstance;
    }

    public List<Category> getmCategoryList() {
        return mCategoryList;
    }

    /**
     * Stores the given list itself, not a copy; both category helpers read whichever list was set
     * last.
     */
    public void setmCategoryList(List<Category> list) {
        this.mCategoryList = list;
    }


    // top-level categories have parent_category 0
    public List<Category> getParentCategoryList() {
        // Builds a new list on each call. The null check must come first, because comparing a null
        // wrapper with the literal 0 unboxes it and throws NullPointerException; categories with
        // no parent value are skipped.
        List<Category> list = new ArrayList<>();
        for (Category category : mCategoryList) {
            if (category.parent_category != null) {
                if (category.parent_category == 0) {
                    list.add(category);
                }
            }
        }

        return list;
    }

    public List<Category> getChildCategoryList(int parentId) {
        // Uses the same null-guarded filter with a caller-given id. For example, parentId 3
        // returns every category whose parent_category is 3, and parentId 0 returns the same set
        // as getParentCategoryList.
        List<Category> list = new ArrayList<>();
        for (Category category : mCategoryList) {
            if (category.parent_category != null) {
                if (category.parent_category == parentId) {
                    list.add(category);
                }
            }
        }

        return list;
    }

    public List<Activity> getmFeaturedActivityList() {
        return mFeaturedActivityList;
    }

    public void setmFeaturedActivityList(List<Activity> mFeaturedActivityList) {
        this.mFeaturedActivityList = mFeaturedActivityList;
    }

    public List<Activity> getmPopularActivityList() {
        return mPopularActivityList;
    }

    public void setmPopularActivityList(List<Activity> mPopularActivityList) {
        this.mPopularActivityList = mPopularActivityList;
    }

    public Activity getmWeeklyFeatured() {
        return mWeeklyFeatured;
    }

    public void setmWeeklyFeatured(Activity mWeeklyFeatured) {
        this.mWeeklyFeatured = mWeeklyFeatured;
    }

    public List<Activity> getActivitiesDetails() {
        return mActivityDetailsList;
    }

    public void setmActivityDetailsList(List<Activity> mActivityDetailsList) {
        this.mActivityDetailsList = mActivityDetailsList;
    }

    public List<Activity> getActivitiesByOwnerList() {
        return mActivityByOwnerList;
    }

    public void setmActivitiesByOwnerList(List<Activity> list) {
        this.mActivityByOwnerList = list;
    }

    public List<ActivityOwner> getActivityOwnerList() {
        return mActivityOwnerList;
    }

    public ActivityOwner getActivityOwnerById(int id) {
        // A linear scan that returns the first owner whose id matches. It returns null when no
        // owner matches or the list is empty.
        for (ActivityOwner activityOwner : mActivityOwnerList)
            if (activityOwner.id == id)
                return activityOwner;
        return null;
    }

    public void setmActivityOwnerList(List<ActivityOwner> mActivityOwnerList) {
        this.mActivityOwnerList = mActivityOwnerList;
    }

    public List<Comment> getCommentsByActivityList() {
        return mCommentByActivityList;
    }


    public void setmCommentByActivityList(List<Comment> mCommentByActivityList) {
        this.mCommentByActivityList = mCommentByActivityList;
    }

    public Login Login() {
        return mLogin;
    }

    public void setmLogin(Login mLogin) {
        this.mLogin = mLogin;
    }

    public List<Interest> getInterestList() {
        return mInterestList;
    }

    public void setmInterestList(List<Interest> mInterestList) {
        this.mInterestList = mInterestList;
    }

    public List<Activity> getmMyActivityList() {
        return mMyActivityList;
    }

    public void setmMyActivityList(List<Activity> list) {
        this.mMyActivityList = list;
    }


    public List<Notifications> getmNotificationsList() {
        return mNotificationsList;
    }

    public void setmNotificationsList(List<Notifications> list) {
        this.mNotificationsList = list;
    }

    public List<NotificationSettings> getmNotificationSettingsList() {
        return mNotificationSettingsList;
    }

    public void setmNotificationSettingsList(List<NotificationSettings> list) {
        this.mNotificationSettingsList = list;
    }


    public List<AutoComplete> getAutoCompleteslist() {
        return autoCompleteslist;
    }

    public void setAutoCompleteslist(List<AutoComplete> autoCompleteslist) {
        this.autoCompleteslist = autoCompleteslist;
    }


    public List<Activity> getSearchActivityList() {
        return mSearchActivityList;
    }

    public void setSearchActivityList(List<Activity> mSearchActivityList) {
        this.mSearchActivityList = mSearchActivityList;
    }

    public String getmWebSiteAdress() {
        return mWebSiteAdress;
    }

    public void setmWebSiteAdress(String mWebSiteAdress) {
        this.mWebSiteAdress = mWebSiteAdress;
    }

}
