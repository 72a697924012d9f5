/*
 * Keeps the device's most recent location in one shared instance and turns it into JSON for
 * requests. startLocation seeds the stored location from each enabled provider's last known fix,
 * then asks each provider for one new fix delivered on the main thread. getLocation reads whatever
 * was stored last.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.AppContext;

/**
 * Last known position of the device, sent with login and other requests. startLocation asks for
 * one fresh fix once the location permission is granted.
 */
public final class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * Volatile so that a read on any thread sees the latest fix written by the callbacks.
     */
    private volatile Location last;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    private LocationManager manager() {
        return (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = manager();
        if (manager == null) {
            return;
        }
        try {
            // Only enabled providers are asked. With several, the last one in the list that has a
            // known fix sets the stored location until a fresh fix arrives, and each later fix
            // overwrites the one before.
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null) {
                    last = known;
                }
                manager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        last = location;
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String p) {
                    }

                    @Override
                    public void onProviderDisabled(String p) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no permission: nothing to read
        }
    }

    /** {"latitude": .., "longitude": ..}, or null while no position is known. */
    public JSONObject getLocation() {
        Location location = last;
        if (location == null) {
            return null;
        }
        try {
            return new JSONObject()
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude());
        } catch (JSONException e) {
            // JSONObject.put rejects NaN or infinite coordinates with a JSONException, which is
            // reported here as no location.
            return null;
        }
    }
}
