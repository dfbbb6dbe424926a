// Stand-in for Google Maps' SupportMapFragment (play-services-maps, not usable here): a fragment showing a MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lazily makes one MapView, used both as the fragment's view and for getMapAsync.
 */
public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mapView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mapView().getMapAsync(callback);
    }

    private MapView mapView() {
        if (mapView == null)
            mapView = new MapView(getActivity());
        return mapView;
    }
}
