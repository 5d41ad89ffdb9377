// Stand-in for the AMap location SDK (com.amap.api.location, a device SDK), written from the app's calls:
// the listener that receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
