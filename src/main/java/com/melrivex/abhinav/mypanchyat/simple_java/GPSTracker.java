package com.melrivex.abhinav.mypanchyat.simple_java;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location from the GPS or the network provider.
 */
public class GPSTracker {
    private final Context context;

    public GPSTracker(Context context) {
        this.context = context;
    }

    /**
     * Returns null when neither provider has a location, or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }
}
