// Stand-in for the AMap location SDK (com.amap.api.location, a device SDK), written from the app's calls:
// locates with Android's LocationManager (the newest last known location of the mode's providers) and
// names the city with Geocoder; the listener is called on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = locate();
            if (listener != null) listener.onLocationChanged(result);
            if (!option.onceLocation) handler.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets the listener. */
    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Sets the options. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts locating; the result arrives later on the main thread. */
    public void startLocation() {
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        handler.removeCallbacks(locateTask);
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : option.mode.providers) {
                Location l = manager.getLastKnownLocation(provider);
                if (l == null || (!option.mockEnable && l.isFromMockProvider())) continue;
                if (best == null || l.getTime() > best.getTime()) best = l;
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION, "no location permission");
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_NO_LOCATION, "no location available");
        }
        AMapLocation result = new AMapLocation(best);
        if (option.needAddress) {
            String city = null;
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    // Municipalities have no locality; their name is the admin area.
                    city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                }
            } catch (IOException e) {
                // No geocoder answer: the city stays unknown.
            }
            if (city == null) {
                return new AMapLocation(AMapLocation.ERROR_NO_ADDRESS, "no address for the location");
            }
            result.setCity(city);
        }
        return result;
    }
}
