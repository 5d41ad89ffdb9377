// Stand-in for the AMap location SDK (com.amap.api.location, a device SDK), written from the app's calls:
// the location options the app sets.
package com.amap.api.location;

import android.location.LocationManager;

import java.util.Arrays;
import java.util.List;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Satellite and network positions, whichever is newest. */
        Hight_Accuracy(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER);

        final List<String> providers;

        AMapLocationMode(String... providers) {
            this.providers = Arrays.asList(providers);
        }
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress = true;
    long interval = 2000;
    boolean mockEnable = true;

    /** Sets the location mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    /** Locates once only. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Looks up the address (city) of the location. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Milliseconds between locations when not locating once. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Accepts locations from mock providers. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }
}
