/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location): the AMap location SDK only asks its
 * vendor's servers, and no run may send traffic off this machine. It hands on to Android's
 * LocationManager (GPS and/or network by the option's mode, updates every interval) and reports each
 * fix, with the place of the nearest PlaceList entry, on the main thread. The freshest last-known fix
 * is reported at once. Missing permission, no enabled provider, or no fix within the option's
 * timeout is reported as an error location.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each startLocation first stops the previous run, and only there reads the mode, interval and
 * timeout from the current option; isNeedAddress is read again at each fix. Everything reaches the
 * listener through posts to, or updates on, the main looper. The flags mStarted and mGotFix,
 * cleared by stopLocation and set by the first fix, drop posts that land after a stop and keep the
 * timeout and the cached last-known fix from following a live one.
 */
public class AMapLocationClient {

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;
    private boolean mGotFix;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            if (mStarted && !mGotFix) {
                deliver(new AMapLocation(AMapLocation.ERROR_CODE_TIMEOUT, "no location fix in time"));
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void startLocation() {
        stopLocation();
        mStarted = true;
        mGotFix = false;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            AMapLocationClientOption.AMapLocationMode mode = mOption.getLocationMode();
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors
                    && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            postError(AMapLocation.ERROR_CODE_NO_PROVIDER, "no location provider is enabled");
            return;
        }
        Location last = null;
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, Math.max(mOption.getInterval(), 0), 0f,
                        mSystemListener, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(mSystemListener);
            postError(AMapLocation.ERROR_CODE_NO_PERMISSION, "location permission is missing");
            return;
        }
        if (last != null) {
            final Location fix = last;
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (mStarted && !mGotFix) deliverFix(fix);
                }
            });
        }
        if (mOption.getHttpTimeOut() > 0) {
            mMain.postDelayed(mTimeout, mOption.getHttpTimeOut());
        }
    }

    public void stopLocation() {
        mStarted = false;
        mMain.removeCallbacks(mTimeout);
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(mSystemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void deliverFix(Location fix) {
        if (!mStarted) {
            return;
        }
        mGotFix = true;
        mMain.removeCallbacks(mTimeout);
        deliver(new AMapLocation(fix, mOption.isNeedAddress()));
    }

    private void postError(final int code, final String info) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted) deliver(new AMapLocation(code, info));
            }
        });
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener listener = mListener;
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
