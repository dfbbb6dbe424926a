package com.weldato.fragments.page2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.page2.FragmentMap;
import com.weldato.utility.UtilityFunctions;

/**
 * Info window of a tapped marker: the activity's name and price, or the number of activities at
 * one spot. Tapping it opens the detail or the cluster dialog (FragmentMap).
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context ctx;

    public MapInfoWindowAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        FragmentMap map = FragmentMap.mInstance;
        TextView text = new TextView(ctx);
        text.setTextColor(ctx.getResources().getColor(R.color.black));
        if (map.isClickedCluster) {
            text.setText(map.clickedClusterActivities.size() + " Etkinlik");
        } else {
            Activity activity = map.clickedActivity;
            text.setText(activity.name + "\n" + UtilityFunctions.GetActivityPriceTypeText(activity.price_type) + " ₺ " + activity.getPrice());
        }
        return text;
    }
}
