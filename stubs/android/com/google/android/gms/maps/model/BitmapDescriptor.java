// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, not usable here): a marker image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
