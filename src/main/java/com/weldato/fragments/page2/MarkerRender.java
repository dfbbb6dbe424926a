/*
 * Draws the map's clustered activities: each single item gets a fixed point icon, and any group of
 * more than one item is shown as a cluster bubble.
 */
package com.weldato.fragments.page2;

import android.content.Context;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerRender extends DefaultClusterRenderer < Activity > {
    private final Context mContext;

    public MarkerRender(Context context, GoogleMap map, ClusterManager < Activity > clusterManager) {
        super(context, map, clusterManager);

        mContext = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(Activity item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster < Activity > cluster) {
        // Two or more items already form a cluster, so even a pair of nearby activities is merged
        // into one bubble.
        return cluster.getSize() > 1;
    }
}
