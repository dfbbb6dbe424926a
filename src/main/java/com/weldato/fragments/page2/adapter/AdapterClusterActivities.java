package com.weldato.fragments.page2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.weldato.entities.Activity;
import com.weldato.fragments.page3.detail.adapter.AdapterActivities;

import java.util.List;

/**
 * Rows of the activities that share one spot on the map; a row opens the detail.
 */
public class AdapterClusterActivities {

    public static RecyclerView.Adapter<?> newInstance(Context ctx, List<Activity> items) {
        return AdapterActivities.newInstance(ctx, items);
    }
}
