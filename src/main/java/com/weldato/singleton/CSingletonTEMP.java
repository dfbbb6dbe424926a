/*
 * Supplies fixed sample data through a lazily created single instance. On first access it is
 * filled with categories, activities, dashboard and popular-search entries, a mixed suggested
 * list, companies, a survey and a user with children. Each field stays null until its fill method
 * runs, and getInstance runs all of them in a set order before returning the new instance. Setters
 * let callers swap any list or object afterwards, and later getInstance calls return the same
 * instance without refilling.
 */
package com.weldato.singleton;

import com.weldato.entities_temp.Activity_Temp;
import com.weldato.entities_temp.Category_Temp;
import com.weldato.entities_temp.Child;
import com.weldato.entities_temp.Company;
import com.weldato.entities_temp.Entity;
import com.weldato.entities_temp.Survey;
import com.weldato.entities_temp.User;

import java.util.ArrayList;
import java.util.List;

public class CSingletonTEMP {

    private static CSingletonTEMP mInstance = null;

    //temp
    private User mUser = null;
    /**
     * Every list starts null and is assigned only by its fill method or setter. An instance made
     * with new instead of getInstance therefore returns null from each getter.
     */
    private List<Category_Temp> categoryList = null;
    private List<Activity_Temp> activityList = null;
    private List<Activity_Temp> dashboardList = null;
    private List<Activity_Temp> popularSearchList = null;
    private List<Entity> suggestedList = null;
    private List<Company> companyList = null;
    private Survey survey = null;

    /**
     * The fill order matters: fillUser runs last and reads getActivityList. Moving it before
     * fillActivities would hand every child a null activity list.
     */
    public static CSingletonTEMP getInstance() {
        if (mInstance == null) {
            mInstance = new CSingletonTEMP();
            mInstance.fillCategories();
            mInstance.fillActivities();
            mInstance.fillDashboardList();
            mInstance.fillPopularSearchList();
            mInstance.fillSuggestedList();
            mInstance.fillCompanyList();
            mInstance.fillSurvey();
            mInstance.fillUser();
        }

        return mInstance;
    }

    public User getmUser() {
        return mUser;
    }

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }

    public List<Category_Temp> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category_Temp> categoryList) {
        this.categoryList = categoryList;
    }

    public List<Activity_Temp> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Activity_Temp> activityList) {
        this.activityList = activityList;
    }

    public List<Activity_Temp> getDashboardList() {
        return dashboardList;
    }

    public void setDashboardList(List<Activity_Temp> dashboardList) {
        this.dashboardList = dashboardList;
    }

    public List<Activity_Temp> getPopularSearchList() {
        return popularSearchList;
    }

    public void setPopularSearchList(List<Activity_Temp> popularSearchList) {
        this.popularSearchList = popularSearchList;
    }

    public List<Entity> getSuggestedList() {
        return suggestedList;
    }

    public void setSuggestedList(List<Entity> suggestedList) {
        this.suggestedList = suggestedList;
    }

    public List<Company> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<Company> companyList) {
        this.companyList = companyList;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    private void fillUser() {
        mUser = new User();
        mUser.setName("Deneme Kullanıcı");

        // All three children get the same activityList reference from getActivityList rather than
        // separate lists.
        List<Child> childList = new ArrayList<>();
        childList.add(new Child("Çucuk 1", getActivityList()));
        childList.add(new Child("Çucuk 2", getActivityList()));
        childList.add(new Child("Çucuk 3", getActivityList()));

        mUser.setChildList(childList);
    }

    private void fillCategories() {
        // Builds eight categories that share one image. The third argument rises by five per
        // entry, from 10 to 45.
        categoryList = new ArrayList<>();
        categoryList.add(new Category_Temp("Yakındaki", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 10));
        categoryList.add(new Category_Temp("Spor", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 15));
        categoryList.add(new Category_Temp("Dans", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 20));
        categoryList.add(new Category_Temp("Sanat", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 25));
        categoryList.add(new Category_Temp("Eğitim", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 30));
        categoryList.add(new Category_Temp("Müzik", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 35));
        categoryList.add(new Category_Temp("Gezi", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 40));
        categoryList.add(new Category_Temp("Futbol", "http://wallpaperswide.com/download/android_4_4_mountains-wallpaper-1280x768.jpg", 45));
    }

    private void fillActivities() {
        // Four activities with the same float value and image. The three integer arguments each
        // rise by five from one entry to the next, for example 30, 40, 50 and then 35, 45, 55.
        activityList = new ArrayList<>();
        activityList.add(new Activity_Temp("Gezi 1", 150F, "http://wallpaperswide.com/download/road_yellow_sunlight-wallpaper-1280x768.jpg", 30, 40, 50, "09.01.2018"));
        activityList.add(new Activity_Temp("Gezi 2", 150F, "http://wallpaperswide.com/download/road_yellow_sunlight-wallpaper-1280x768.jpg", 35, 45, 55, "09.02.2018"));
        activityList.add(new Activity_Temp("Gezi 3", 150F, "http://wallpaperswide.com/download/road_yellow_sunlight-wallpaper-1280x768.jpg", 40, 50, 60, "09.03.2018"));
        activityList.add(new Activity_Temp("Gezi 4", 150F, "http://wallpaperswide.com/download/road_yellow_sunlight-wallpaper-1280x768.jpg", 45, 55, 65, "09.04.2018"));
    }

    private void fillDashboardList() {
        // Three entries whose float argument goes 150, 250, 350 and whose three integer arguments
        // each rise by ten per entry. All share one image and one date string.
        dashboardList = new ArrayList<>();
        dashboardList.add(new Activity_Temp("Dashboard 1", 150F, "http://wallpaperswide.com/download/observatory-wallpaper-1280x768.jpg", 30, 140, 170, "09.01.2018"));
        dashboardList.add(new Activity_Temp("Dashboard 2", 250F, "http://wallpaperswide.com/download/observatory-wallpaper-1280x768.jpg", 40, 150, 180, "09.01.2018"));
        dashboardList.add(new Activity_Temp("Dashboard 3", 350F, "http://wallpaperswide.com/download/observatory-wallpaper-1280x768.jpg", 50, 160, 190, "09.01.2018"));
    }

    private void fillPopularSearchList() {
        // Uses the same numbers as the dashboard list and differs only in titles and image.
        popularSearchList = new ArrayList<>();
        popularSearchList.add(new Activity_Temp("Popular Search 1", 150F, "http://wallpaperswide.com/download/girl_trip-wallpaper-1280x768.jpg", 30, 140, 170, "09.01.2018"));
        popularSearchList.add(new Activity_Temp("Popular Search 2", 250F, "http://wallpaperswide.com/download/girl_trip-wallpaper-1280x768.jpg", 40, 150, 180, "09.01.2018"));
        popularSearchList.add(new Activity_Temp("Popular Search 3", 350F, "http://wallpaperswide.com/download/girl_trip-wallpaper-1280x768.jpg", 50, 160, 190, "09.01.2018"));
    }

    private void fillSuggestedList() {
        // Alternates activities and categories in one List<Entity>, so both Activity_Temp and
        // Category_Temp must be Entity types. Code that needs fields specific to either type has
        // to check each element's runtime type. The entries reuse values from fillActivities and
        // fillCategories but are new objects.
        suggestedList = new ArrayList<>();
        suggestedList.add(new Activity_Temp("Gezi 1", 150F, "http://wallpaperswide.com/download/sailboat_holiday_summer-wallpaper-1280x768.jpg", 30, 40, 50, "09.01.2018"));
        suggestedList.add(new Category_Temp("Dans", "http://wallpaperswide.com/download/sailboat_holiday_summer-wallpaper-1280x768.jpg", 20));
        suggestedList.add(new Activity_Temp("Gezi 2", 150F, "http://wallpaperswide.com/download/sailboat_holiday_summer-wallpaper-1280x768.jpg", 35, 45, 55, "09.02.2018"));
        suggestedList.add(new Category_Temp("Sanat", "http://wallpaperswide.com/download/sailboat_holiday_summer-wallpaper-1280x768.jpg", 25));
    }


    private void fillCompanyList() {
        // Seven companies, differing only in their numbered titles and all using the same image.
        companyList = new ArrayList<>();
        companyList.add(new Company("Şirket 1", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 2", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 3", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 4", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 5", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 6", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
        companyList.add(new Company("Şirket 7", "https://pbs.twimg.com/profile_images/852814742515208192/1WXAnnZQ_400x400.jpg"));
    }

    private void fillSurvey() {
        // One question with four plain option strings, stored on the survey as a list in insertion
        // order.
        survey = new Survey();
        survey.setQuestion("Anket sorusu burada sorulacak ?");
        List<String> optionList = new ArrayList<>();
        optionList.add("option1");
        optionList.add("option2");
        optionList.add("option3");
        optionList.add("option4");
        survey.setOptionList(optionList);
    }
}
