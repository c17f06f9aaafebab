package com.torroria.ddgt.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl;
import com.lorvelin.net.NetImpl;
import com.torroria.ddgt.http.interceptor.BaseInterceptor;
import com.torroria.ddgt.module.location.LocationM;

import org.litepal.LitePal;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The application: start-up work of the libraries and the device's last known position and city.
 */
public class App extends Application implements LocationM.LocationResult {
    private static App sInstance;

    private LocationM mLocationM;
    private AMapLocation mLocation;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        ToastUtils.init(this);
        LitePal.initialize(this);
        ARouter.init(this);
        NetImpl.setInterceptor(new BaseInterceptor());
        Apollo.init(ApolloBinderGeneratorImpl.instance(), AndroidSchedulers.mainThread(), this);
        mLocationM = new LocationM(this, this);
        mLocationM.startLocation();
    }

    @Override
    public void locationResult(boolean success, AMapLocation aMapLocation, String failReason) {
        if (success) {
            mLocation = aMapLocation;
        }
    }

    /**
     * The last position found, or null while none was found. Asking again starts a new search (the
     * first one fails while the location permission is not yet granted).
     */
    public AMapLocation getLocation() {
        if (mLocation == null && mLocationM != null) {
            mLocationM.startLocation();
        }
        return mLocation;
    }

    public String getCity() {
        AMapLocation location = getLocation();
        return location == null ? null : location.getCity();
    }

    public double getLon() {
        AMapLocation location = getLocation();
        return location == null ? 0 : location.getLongitude();
    }

    public double getLat() {
        AMapLocation location = getLocation();
        return location == null ? 0 : location.getLatitude();
    }
}
