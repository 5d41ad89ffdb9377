// Stand-in for the AMap location SDK (com.amap.api.location, a device SDK), written from the app's calls:
// one location result; the app reads the error code (0 on success), the error text and the city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No provider has a location. */
    public static final int ERROR_NO_LOCATION = 1;
    /** The app may not read the location. */
    public static final int ERROR_NO_PERMISSION = 2;
    /** A location was found but no city for it. */
    public static final int ERROR_NO_ADDRESS = 3;

    private int errorCode;
    private String errorInfo = "success";
    private String city;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** Error code, 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Error text. */
    public String getErrorInfo() {
        return errorInfo;
    }

    /** City name. */
    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }
}
