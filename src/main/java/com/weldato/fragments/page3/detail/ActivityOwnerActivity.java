/*
 * Shows one activity owner's name and picture, then fetches that owner's activities and lists them
 * in two rows, past and upcoming. onCreate takes the owner from the CSingleton
 * selectedActivityOwner and fills the header at once. loadActivities then asks ServerFunctions for
 * the owner's activities, and its callback passes the list held by the singleton to
 * setToListRecyclerview. That method splits and counts the activities, and loadScroll_activities
 * inflates one card per activity. Tapping a card stores that activity as the singleton's
 * selectedActivity and opens DetailActivity.
 */
package com.weldato.fragments.page3.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.entities.ActivityOwner;
import com.weldato.entities.Date;
import com.weldato.retrofitApiService.ApiUtils;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.weldato.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityOwnerActivity extends AppCompatActivity {
    
    @BindView(R.id.imageViewBack) ImageView imageViewBack;  
    @BindView(R.id.textViewBack) TextView textViewBack;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.imageViewCompany) ImageView imageViewCompany; 
    @BindView(R.id.textViewLocation) TextView textViewLocation;  
    @BindView(R.id.textViewCompanyUserName) TextView textViewCompanyUserName;
    @BindView(R.id.textViewCompanyName) TextView textViewCompanyName;
    @BindView(R.id.containerProgressBar) LinearLayout containerProgressBar;
    @BindView(R.id.containerContent) LinearLayout containerContent;  
    @BindView(R.id.textViewCountPast) TextView textViewCountPast;
    @BindView(R.id.textViewCountUpcoming) TextView textViewCountUpcoming;  
    @BindView(R.id.scrollContainerActivitiesPast) LinearLayout scrollContainerActivitiesPast;  
    @BindView(R.id.scrollContainerActivitiesUpcoming) LinearLayout scrollContainerActivitiesUpcoming;  
    
    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared in this
     * class.
     */
    public static ActivityOwnerActivity mInstance;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_owner);
        // Binding has to come before both loads, because they write straight into the bound views.
        ButterKnife.bind(this);
        mInstance = this;
        // The owner comes from shared state rather than the Intent, so selectedActivityOwner must
        // be set before this screen starts.
        ActivityOwner activityOwner = CSingleton.getInstance().selectedActivityOwner;
        loadMainPanel(activityOwner);
        loadActivities(activityOwner);
    }
    
    @OnClick(R.id.imageViewBack)
    void imageViewBack() {
        onBackPressed();
    }
    
    @OnClick(R.id.textViewBack)
    void textViewBack() {
        onBackPressed();
    } 
    
    public void loadMainPanel(ActivityOwner activityOwner) {  
        textViewCompanyName.setText(activityOwner.name);
        // The same image URL goes into both the large picture and the company avatar, and each
        // shows the bluegray color while loading or if loading fails.
        Utils.GetPicasso().load(activityOwner.getImageUrl()).placeholder(R.color.bluegray).error(R.color.bluegray).fit().centerCrop().into(imageView);
        Utils.GetPicasso().load(activityOwner.getImageUrl()).placeholder(R.color.bluegray).error(R.color.bluegray).fit().centerCrop().into(imageViewCompany);
    }
    
    public void loadActivities(ActivityOwner activityOwner) {
        // The result does not come back as a parameter: the callback reads
        // getActivitiesByOwnerList from CSingleton, so that list must be filled before the
        // callback fires.
        ServerFunctions.getActivitiesByOwner(activityOwner.id, new ServerFunctions.OnTaskCompleted() { 
            @Override
            public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                // The progress container is hidden on every outcome, and a failed call also hides
                // the content, which leaves the area empty.
                containerProgressBar.setVisibility(View.GONE);
                if (callFailed || hasError) {
                    containerContent.setVisibility(View.GONE);
                } else {  
                    setToListRecyclerview(CSingleton.getInstance().getActivitiesByOwnerList());
                }
            }
        });
    }
    
    public void setToListRecyclerview(List<Activity> activityList) {
        // An empty list hides the whole content area, so neither count nor row appears.
        if(activityList.isEmpty()){
            containerContent.setVisibility(View.GONE);
        } else {
            containerContent.setVisibility(View.VISIBLE);  
            /* Activities split to upcoming and past */  
            List<Activity> upcomingList = new ArrayList<>();     
            List<Activity> pastList = new ArrayList<>();    
            for (Activity activity: activityList) { 
                // An activity is past only when every one of its dates has past set, and one
                // non-past date makes it upcoming. For example, dates [past, not past] go to
                // upcomingList, while an activity with no dates stays past because nothing clears
                // the flag.
                boolean past = true; 
                for (Date date: activity.dates) {
                    if(!date.past){
                        past = false;
                        break;
                    }
                }
                if(past){ 
                    pastList.add(activity); 
                } else {
                    upcomingList.add(activity);
                }
            } 
            
            /* Load pastList to first scroll */ 
            textViewCountPast.setText("" + pastList.size());
            loadScroll_activities(pastList, scrollContainerActivitiesPast);
            /* Load upcomingList to second scroll */     
            textViewCountUpcoming.setText("" + upcomingList.size());
            loadScroll_activities(upcomingList, scrollContainerActivitiesUpcoming);
        }
    }
    
    public void loadScroll_activities(List<Activity> activityList, LinearLayout linearLayout) { 
        for (Activity activity: activityList) { 
            View view = getLayoutInflater().inflate(R.layout.item_scroll_entity, null);
            TextView textViewActivityName = view.findViewById(R.id.textViewActivityName);
            textViewActivityName.setText(activity.name);
            TextView textViewActivityPrice = view.findViewById(R.id.textViewActivityPrice);
            // The price is shown as the value followed by a fixed symbol.
            textViewActivityPrice.setText(activity.price + "\u20BA");
            TextView textViewActivityDate = view.findViewById(R.id.textViewActivityDate);
            // The date label starts hidden and is shown only when a non-past date exists. It shows
            // the first such date in list order, formatted dd/MM/yyyy from getActivityDate for the
            // activity's price_type.
            textViewActivityDate.setVisibility(View.GONE);
            for (Date date: activity.dates) {
                if(!date.past){
                    String activityDate = new SimpleDateFormat("dd/MM/yyyy").format(date.getActivityDate(activity.price_type));
                    textViewActivityDate.setText(activityDate);
                    textViewActivityDate.setVisibility(View.VISIBLE);  
                    break;
                }
            }
            TextView textViewActivityAge = view.findViewById(R.id.textViewActivityAge);
            // Shows view_count followed by a fixed suffix.
            textViewActivityAge.setText(activity.view_count + " kişi aradı");  
            // The image loads only when the featured image and its img_url are both non-null, from
            // BASE_URL + "/" + img_url; otherwise the layout's own image stays.
            if(activity.getFeaturedImage()!=null && activity.getFeaturedImage().img_url != null){
                ImageView imageViewActivityImage = view.findViewById(R.id.imageViewActivityImage);
                Utils.GetPicasso().load(ApiUtils.BASE_URL+"/"+activity.getFeaturedImage().img_url).placeholder(R.color.bluegray).error(R.color.bluegray).fit().centerCrop().into(imageViewActivityImage);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop activity, so every card opens the
                    // activity it displays.
                    goDetailActivity(activity);
                }
            });
            // Cards are appended, and existing children of the container are not removed first.
            linearLayout.addView(view);
        }
        
    }
    
    public void goDetailActivity(Activity activity) {
        // DetailActivity reads the chosen activity from the singleton, so it is stored before the
        // launch.
        CSingleton.getInstance().selectedActivity = activity;
        Intent intent = new Intent(this, DetailActivity.class);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(ActivityOwnerActivity.this, intent, true,false);
            }
        };
        // A zero delay still queues the launch on the main looper, so it runs after the current
        // click handling returns rather than inside it.
        handler.postDelayed(runnable, 0);
    }
}
