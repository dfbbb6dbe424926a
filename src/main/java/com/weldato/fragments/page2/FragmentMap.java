/*
 * Shows the current search results as clustered markers on a Google Map, and sends taps either to
 * the detail screen or to a dialog listing activities at one spot. initMapView asks the child
 * SupportMapFragment for the map asynchronously. Once the map is ready, the callback sets controls
 * and padding, creates a ClusterManager with MarkerRender, wires the click listeners, adds every
 * activity from the shared search list and fits the camera to them. The tap handlers record state
 * in isClickedCluster, clickedActivity and clickedClusterActivities, and the info-window click
 * handler then reads that state to decide where to go.
 */
package com.weldato.fragments.page2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.weldato.R;
import com.weldato.entities.Activity;
import com.weldato.fragments.BaseFragment;
import com.weldato.fragments.page2.adapter.MapInfoWindowAdapter;
import com.weldato.fragments.page2.dialog.DialogClusterActivities;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.UtilityFunctions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentMap extends BaseFragment {
    /**
     * Lazily created by getInstance; later calls return this same fragment.
     */
    public static FragmentMap mInstance = null;
    public static String mTAG = "FragmentMap";
    public View rootView;
    private ClusterManager < Activity > mClusterManager;
    public SupportMapFragment mapFragment;
    /**
     * Set by the cluster and item click listeners: true means the last tap was on a cluster whose
     * items share one position, false means a single item.
     */
    public boolean isClickedCluster = false;
    public Activity clickedActivity = null;
    public List < Activity > clickedClusterActivities = null;

    public static FragmentMap getInstance() {
        if (mInstance == null)
            mInstance = new FragmentMap();

        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, rootView);

        initMapView();

        return rootView;
    }

    public void initMapView() {
        // The map fragment is looked up by id in the child fragment manager, so the fragment_map
        // layout must contain it under R.id.map.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                googleMap.clear();

                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setZoomGesturesEnabled(true);

                // Bottom padding so the map controls do not overlap the items.
                int paddingPixel = Math.round(UtilityFunctions.convertDpToPixel(52, getActivity()));
                googleMap.setPadding(0, 0, 0, paddingPixel);

                // Created inside the callback because it needs the ready map; the listeners below
                // and the markers added at the end all go through this manager.
                mClusterManager = new ClusterManager < Activity > (getActivity(), googleMap);
                mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener < Activity > () {
                    @Override
                    public boolean onClusterItemClick(Activity activity) {
                        isClickedCluster = false;
                        clickedActivity = activity;

                        // Returning false lets the default marker handling run, which shows the
                        // info window that the info-window listener later reacts to.
                        return false;
                    }
                });
                mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener < Activity > () {
                    @Override
                    public boolean onClusterClick(final Cluster < Activity > cluster) {
                        // Clusters whose items share the same position are shown in the popup dialog.
                        if (allPositionsAreSame(cluster)) {
                            // Zooming cannot split items that share one spot, so their list is
                            // kept for the dialog, and returning false lets the default handling
                            // show the info window.
                            isClickedCluster = true;
                            initClickedClusterItems(cluster);

                            return false;
                        } else {
                            LatLngBounds.Builder builder = LatLngBounds.builder();
                            for (Activity item: cluster.getItems()) {
                                builder.include(item.getPosition());
                            }
                            final LatLngBounds bounds = builder.build();

                            // Other clusters zoom the camera to the bounds of their items with 100
                            // pixels of padding, and returning true consumes the click so no info
                            // window opens.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

                            return true;
                        }
                    }
                });
                googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(getActivity()));
                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        // A single-item tap goes to that activity's detail screen; every other
                        // case, including no earlier tap at all, opens the cluster dialog.
                        if (isClickedCluster == false && clickedActivity != null) {
                            goDetailActivity(clickedActivity);
                        } else {
                            openClusterActivitiesDialog();
                        }
                    }
                });

                MarkerRender clusterRenderer = new MarkerRender(getActivity(), googleMap, mClusterManager);
                mClusterManager.setRenderer(clusterRenderer);

                // Camera-idle events and marker clicks are both forwarded to the ClusterManager,
                // which re-clusters when the zoom changes and calls the cluster and item listeners
                // above.
                googleMap.setOnCameraIdleListener(mClusterManager);
                googleMap.setOnMarkerClickListener(mClusterManager);

                // Stays false when the search list has no items, and then the camera is left where
                // it is, since LatLngBounds.Builder.build throws on an empty builder.
                boolean findBounds = false;

                LatLngBounds.Builder builder = LatLngBounds.builder();

                for (Activity activity: CSingleton.getInstance().getSearchActivityList()) {
                    mClusterManager.addItem(activity);
                    findBounds = true;

                    builder.include(activity.getPosition());
                }

                if (findBounds == false)
                    return;

                final LatLngBounds bounds = builder.build();

                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        });

    }

    // Check whether all activities in the cluster share the same position.
    public boolean allPositionsAreSame(Cluster < Activity > cluster) {
        // Returns true for clusters of zero or one item, since the loop has nothing to compare.
        // Otherwise each later item is compared with the first, and the first mismatch ends the
        // loop.
        boolean equalLatLong = true;
        Activity firstItem = null;

        int i = 0;
        for (Activity item: cluster.getItems()) {
            if (i == 0) {
                firstItem = item;
            } else {
                LatLng firstPosition = firstItem.getPosition();
                LatLng position = item.getPosition();

                // Compare latitude and longitude values.
                if (comparePositions(firstPosition, position) == false) {
                    equalLatLong = false;
                    break;
                }
            }

            i++;
        }

        return equalLatLong;
    }

    private boolean comparePositions(LatLng first, LatLng second) {
        // All four coordinates pass through UtilityFunctions.round with precision 4 and are then
        // compared exactly, so two positions are equal only when every rounded value matches.
        int precision = 4;

        double firstPositionLat = UtilityFunctions.round(first.latitude, precision);
        double firstPositionLng = UtilityFunctions.round(first.longitude, precision);

        double secondPositionLat = UtilityFunctions.round(second.latitude, precision);
        double secondPositionLng = UtilityFunctions.round(second.longitude, precision);

        if (firstPositionLat == secondPositionLat && firstPositionLng == secondPositionLng) {
            return true;
        } else {
            return false;
        }
    }

    public void initClickedClusterItems(Cluster < Activity > cluster) {
        // Replaces the list from any earlier cluster tap with a copy of this cluster's items.
        clickedClusterActivities = new ArrayList < Activity > ();

        for (Activity item: cluster.getItems()) {
            clickedClusterActivities.add(item);
        }
    }

    public void goDetailActivity(Activity activity) {
        // The chosen activity is handed over through the shared CSingleton field and not through
        // the intent, so it must be set before the detail screen starts.
        CSingleton.getInstance().selectedActivity = activity;

        final android.app.Activity a = getActivity();

        final Intent intent = new Intent(a, DetailActivity.class);

        Handler handler = new Handler();
        // A delay of 0 posts the launch to the end of the main thread's message queue, so it runs
        // after the current click handling returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilityFunctions.openActivity(a, intent, true, false);
            }
        }, 0);
    }

    public void openClusterActivitiesDialog() {
        DialogClusterActivities dialog = DialogClusterActivities.newInstance();
        dialog.show(getChildFragmentManager(), DialogClusterActivities.TAG);
    }

    @Override
    public String getFragmentTag() {
        return mTAG;
    }
}
