/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location): the AMap location SDK only asks its
 * vendor's servers. A fix from Android's LocationManager plus the province, city, district and
 * adcode of the nearest entry of PlaceList; or an error (getErrorCode() != 0) with no fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_PERMISSION = 1;
    public static final int ERROR_CODE_NO_PROVIDER = 2;
    public static final int ERROR_CODE_TIMEOUT = 3;

    private int mErrorCode = LOCATION_SUCCESS;
    private String mErrorInfo = "success";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mAdCode = "";

    AMapLocation(Location fix, boolean withAddress) {
        super(fix);
        PlaceList.Place place = withAddress ? PlaceList.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        if (place != null) {
            mProvince = place.province;
            mCity = place.city;
            mDistrict = place.district;
            mAdCode = place.adcode;
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAdCode() {
        return mAdCode;
    }
}
