/*
 * Wraps an AMap location client that reports fixes to a LocationResult callback given at
 * construction. The constructor configures the client and initialises the map SDK. startLocation
 * begins locating, and onLocationChanged hands the callback either a new fix or a failure message
 * and then stops the client. destroyAllTask stops and destroys the client, after which start and
 * stop do nothing.
 */
package com.torroria.ddgt.module.location;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapsInitializer;
import com.torroria.ddgt.model.city.UserLocationModel;
import com.torroria.ddgt.util.AdcodeUtil;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.util.RxUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class LocationM extends BaseMImpl implements AMapLocationListener {
    /**
     * Last fix passed to the callback; a later fix with the same latitude and longitude is
     * dropped.
     */
    protected AMapLocation mLocation = null;
    protected AMapLocationClient mLocationClient = null;//AMapLocationClient类是定位SDK的核心类，其主要作用是发起一次定位或开始连续定位，设置定位回调监听等。
    protected AMapLocationClientOption mLocationOption = null;//设置定位模式 期望定位精度 设置定位间隔 设置网络请求超时时间 设置接收取首次定位优化 设置定位是否需要设备方向 获取位置描述等等属性
    protected Context mContext;
    public LocationResult callBack;
    private long lng;//经度
    private long lat;//纬度

    public LocationM(Context context, LocationResult result) {
        mContext = context;
        callBack = result;
        initLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置定位的回调
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        
        // A separate option object that carries only the sign-in purpose is applied to the client
        // before mLocationOption is set on it below.
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        //设置定位场景为签到
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //给定位客户端设置定位场景参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(clientOption);
        }
        /*
         * 设置定位模式
         * AMapLocationMode.Battery_Saving，低功耗模式，只会使用网络定位（Wi-Fi和基站定位）；
         * AMapLocationMode.Device_Sensors，仅用设备定位模式，不支持室内环境的定位。
         * AMapLocationMode.Hight_Accuracy，高精度模式，同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(30000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //初始化地图
        try {
            // initialize declares RemoteException; a failure is only printed, so construction
            // still completes with the client configured.
            MapsInitializer.initialize(mContext);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Null after destroyAllTask, so calling start or stop then does nothing.
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }

    /**
     * 关闭定位
     */
    public void stopLocation() {
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a usable fix. Any other code gives the callback a fixed failure
            // message and logs the SDK's code and info.
            if (aMapLocation.getErrorCode() == 0) {
                if (mLocation != null) {
                    // Exact double comparison: a fix at identical coordinates returns before
                    // stopLocation, so the client keeps running until a moved fix or an error
                    // arrives.
                    if (aMapLocation.getLatitude() == mLocation.getLatitude() && aMapLocation.getLongitude() == mLocation.getLongitude()) {
                        return;
                    }
                }

                mLocation = aMapLocation;
                if (callBack != null) {
                    callBack.locationResult(true, aMapLocation, null);
                }
            } else {
                if (callBack != null) {
                    callBack.locationResult(false, null, "定位失败,请稍后重试");
                }
                Log.e("---------AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            // Runs after both success and failure, so each start ends after one reported result; a
            // null location skips it and leaves the client running.
            stopLocation();
        }
    }

    @Override
    public void destroyAllTask() {
        // Stops locating before onDestroy, then drops the client and option so the null guards in
        // startLocation and stopLocation turn later calls into no-ops.
        stopLocation();
        mLocation = null;
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        mLocationClient = null;
        mLocationOption = null;
        super.destroyAllTask();
    }

    public interface LocationResult {
        public void locationResult(boolean success, AMapLocation aMapLocation, String failReason);
    }

    private void queryCurrentCity(final AMapLocation location) {
        getNet().addSubscribe(RxUtil.createObservable(new ObservableOnSubscribe<UserLocationModel>() {
            @Override
            public void subscribe(ObservableEmitter<UserLocationModel> e) throws Exception {
                AdcodeUtil.getCityAdcode(location.getAdCode());
                UserLocationModel first = new UserLocationModel().getModelFirst();
                // Emits only when a stored UserLocationModel exists; otherwise the stream stays
                // silent.
                if (first != null) {
                    if (e != null) {
                        e.onNext(first);
                    }
                }
            }
        }).subscribe(new Consumer<UserLocationModel>() {
            @Override
            public void accept(UserLocationModel userLocationModel) throws Exception {
            }
        }));
    }

}
