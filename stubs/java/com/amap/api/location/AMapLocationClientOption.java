/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api.location): the AMap location SDK only
 * asks its vendor's servers. See AMapLocationClient for how each setting is used.
 */
package com.amap.api.location;

/**
 * A plain holder of settings: the purpose is stored but read by nothing in AMapLocationClient, and
 * a null mode makes the client ask for both GPS and network.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network positioning only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors,
        /** GPS and network. */
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn,
        Transport,
        Sport
    }

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose mLocationPurpose;
    private long mInterval = 2000;
    private long mHttpTimeOut = 30000;
    private boolean mNeedAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        mLocationPurpose = purpose;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) {
        mHttpTimeOut = timeOut;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return mLocationMode;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return mLocationPurpose;
    }

    public long getInterval() {
        return mInterval;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
