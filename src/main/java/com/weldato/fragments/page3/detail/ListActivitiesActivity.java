/*
 * Lists the activities of the category in CSingleton's selectedCategory in a RecyclerView,
 * switching between a progress container, an empty container and the list. An id of -1 takes the
 * popular list the singleton already holds and sends no request. Any other id starts
 * ServerFunctions.getActivitiesByCategory and, on success, reads the list from the singleton's
 * mActivityListByCategory. setToListRecyclerview then shows the empty container for an empty list
 * or installs the adapter.
 */
package com.weldato.fragments.page3.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.page3.detail.adapter.AdapterActivities;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;

import java.util.List;

public class ListActivitiesActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.containerProgressBar) LinearLayout containerProgressBar;
    @BindView(R.id.containerEmpty) LinearLayout containerEmpty;
    public static ListActivitiesActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listactivities);
        ButterKnife.bind(this);
        mInstance = this;
        // Example: a selectedCategory.id of -1 skips the network call; an id of 5 waits for the
        // callback, and until it arrives the views keep their visibility from the layout.
        if( CSingleton.getInstance().selectedCategory.id == -1 ){
            containerProgressBar.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setToListRecyclerview(CSingleton.getInstance().getmPopularActivityList());
        }else{
            ServerFunctions.getActivitiesByCategory(CSingleton.getInstance().selectedCategory.id, new ServerFunctions.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(boolean callFailed, boolean hasError, String message) {
                    // A failed call and an error reported by the server both show the empty
                    // container; the message is not displayed.
                    if(callFailed || hasError){// error
                        containerProgressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        containerEmpty.setVisibility(View.VISIBLE);
                    }else{
                        containerProgressBar.setVisibility(View.GONE);
                        containerEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The callback carries no list, so mActivityListByCategory must already
                        // hold this category's results when success is reported.
                        setToListRecyclerview(CSingleton.getInstance().mActivityListByCategory);
                    }
                }
            });
        }
    }

    /**
     * Callers make the list visible before calling; for an empty list this method overrides that
     * and shows the empty container instead, and a null list throws at isEmpty.
     */
    public void setToListRecyclerview(List<Activity> activityList) {
        if(activityList.isEmpty()){
            containerProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setAdapter(AdapterActivities.newInstance(this, activityList));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
