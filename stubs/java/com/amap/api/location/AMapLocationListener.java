/*
 * Stand-in for AMap's location listener (com.amap.api.location): the AMap location SDK only asks its
 * vendor's servers. See AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
