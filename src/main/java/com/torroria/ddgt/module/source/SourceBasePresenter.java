/*
 * Drives the source-list screens: it tracks the device location, lets the user pick start and
 * destination cities from a local province, city and district dataset, and builds the filter
 * objects used for list requests. A successful LocationM result is cached in mLocation and pushed
 * to the view as the start city and district. The picker flow records mType in getCityDataSource,
 * loads the dataset once through an observable registered with getNet(), shows the picker, and
 * onOptionsSelect writes the chosen names back and reloads page 1. saveLocation and both filter
 * builders read the cached location and fall back to fixed coordinates until one arrives.
 */
package com.torroria.ddgt.module.source;

import android.view.View;

import cn.torroria.mall.library.model.CityModel;
import cn.torroria.mall.library.model.DistrictModel;
import cn.torroria.mall.library.model.ProvinceModel;
import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.amap.api.location.AMapLocation;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.entity.CarSourceFilterBean;
import com.torroria.ddgt.entity.SourceFilterBean;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.source.SaveLocationBody;
import com.torroria.ddgt.module.location.LocationM;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.RxUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class SourceBasePresenter<V extends SourceBaseContract.V> extends BasePImpl<V> implements SourceBaseContract.P, LocationM.LocationResult {
    /**
     * Last successful location; null until one arrives, and a failed result never overwrites an
     * earlier success.
     */
    protected AMapLocation mLocation;
    protected LocalCityDataSource mCityDataSource;
    /**
     * 0 means the picker is choosing the start address, any other value the destination; set in
     * getCityDataSource and read when the picker returns.
     */
    protected int mType;
    /**
     * Reused across calls; getFilterBean refreshes its fields each time instead of creating a new
     * bean.
     */
    private SourceFilterBean mFilterBean;
    private CarSourceFilterBean mCarSourceFilterBean;

    public SourceBasePresenter(V v) {
        super(v);
        putBindMImpl(new SourceMController());
        // The location controller is registered under the key LOCATION, and getLocationController
        // casts back using the same key, so the two strings must match.
        putMImpl(new LocationM(getContext(), this), "LOCATION");
    }

    LocationM getLocationController() {
        return (LocationM) getMImpl("LOCATION");
    }


    @Override
    public void startLocation() {
        // A fix is requested only while none is cached, so after one success further calls do
        // nothing.
        if (mLocation == null)
            getLocationController().startLocation();
    }

    @Override
    public void getCityDataSource(int type) {
        this.mType = type;
        // The dataset is loaded on first use only; later calls go straight to the picker with the
        // cached data.
        if (mCityDataSource == null) {
            showLoadingDialog();
            getNet().addSubscribe(RxUtil.createObservable(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    mCityDataSource = new LocalCityDataSource().getAllCityData(getContext());
                    // The emitted value is only a signal; the consumer ignores it and reads
                    // mCityDataSource.
                    emitter.onNext(1);
                }
            }, new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    hideLoadingDialog();
                    showVPickView();
                }
            }));
        } else {
            showVPickView();
        }
    }

    @Override
    public void locationResult(boolean isSuccess, AMapLocation aMapLocation, String msg) {
        // A failed or null result leaves any earlier location in place.
        if (isSuccess && aMapLocation != null) {
            this.mLocation = aMapLocation;
        }
        if (getV() != null) {
            // Success also needs a cached location, so a success flag with a null location is
            // reported to the view as a failure with msg.
            if (isSuccess && mLocation != null) {
                getV().setStartAddressText(mLocation.getCity());
                getV().setStartDistrictText(mLocation.getDistrict());
                getV().getLocationResult(true, "定位成功");
            } else {
                getV().getLocationResult(false, msg);
            }
        }
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // The options are indices into the province list, then that province's cities, then that
        // city's districts; for example (2, 0, 1) gives the third province, its first city and
        // that city's second district. mCityDataSource is set by the time the picker opens, since
        // showVPickView shows it only when the dataset is non-null.
        ProvinceModel provinceModel = mCityDataSource.getProvinceList().get(option1);
        CityModel cityModel = provinceModel.getCityList().get(option2);
        DistrictModel districtModel = cityModel.getDistrictList().get(option3);

        if (getV() != null) {
            // type 0 picks the start address, anything else the destination
            if (mType == 0) {
                getV().setStartAddressText(cityModel.getName());
                getV().setStartDistrictText(districtModel.getName());
            } else {
                getV().setArriveAddressText(cityModel.getName());
                getV().setArriveDistrictText(districtModel.getName());
            }
            // The list is reloaded from page 1 so it matches the newly chosen address.
            getV().getDataFromNet(1, true);
        }
    }

    @Override
    public double getLat() {
        if (mLocation != null) {
            return mLocation.getLatitude();
        }
        // Returns 0 when no fix has arrived, unlike the filter builders, which fall back to fixed
        // coordinates.
        return 0;
    }

    @Override
    public double getLng() {
        if (mLocation != null) {
            return mLocation.getLongitude();
        }
        return 0;
    }

    @Override
    public void saveLocation() {
        SaveLocationBody body = new SaveLocationBody();
        if (mLocation != null) {
            body.setCity(mLocation.getCity());
            // Coordinates are sent as strings built by concatenation, so 39.9 becomes "39.9".
            body.setLat(mLocation.getLatitude() + "");
            body.setLon(mLocation.getLongitude() + "");
            body.setDetail(mLocation.getDistrict());
        } else {
            // Without a location, a fixed city and fixed coordinates are sent; the same
            // coordinates are the fallback in both filter builders.
            body.setCity("北京市");
            body.setLat("39.90469");
            body.setLon("116.40717");
            body.setDetail("北京市");
        }
        body.setEqType("2");
        body.setCyzId(LoginUserHelper.getUserId());

        // The request is skipped when there is no bound controller or no view, and the empty
        // callback ignores its result.
        if (getBindMImpl() != null && getV() != null) {
            ((SourceMController) getBindMImpl()).saveLocation(body, new RequestResultCallBack<ResponseInfo>() {
                @Override
                public void onResult(boolean isSuccess, ResponseInfo info, Object extra) {

                }
            });
        }
    }


    private void showVPickView() {
        if (getV() != null && mCityDataSource != null) {
            // The title follows mType: the start-address title for 0, the destination title
            // otherwise.
            String title = mType == 0 ? "选择起始地" : "选择目的地";
            getV().showAddressPickerDialog(title, mCityDataSource);
        }
    }

    protected SourceFilterBean getFilterBean() {
        if (mFilterBean == null) {
            mFilterBean = new SourceFilterBean();
        }
        // Coordinates are refreshed on every call, so a bean built before the first fix gets real
        // coordinates on a later call.
        if (mLocation != null) {
            mFilterBean.setLongitude(mLocation.getLongitude()).setLatitude(mLocation.getLatitude());
        } else {
            mFilterBean.setLongitude(116.40717).setLatitude(39.90469);
        }
        // Without a view only the coordinates change, and the filter fields keep the values from
        // the previous call.
        if (getV() != null) {
            mFilterBean.setStartProvince(getV().getStartProvince()).setStartAddress(getV().getStartAddress()).setStartdistrict(getV().getStartDistrict())
                    .setArriveProvince(getV().getArriveProvince()).setArriveAddress(getV().getArriveAddress()).setArrivedistrict(getV().getArriveDistrict())
                    .setCarType(getV().getCarType()).setCarLength(getV().getCarLength()).setPrice(getV().getPrice()).setSortBy(getV().getSort()).setLabel(getV().getLabel());
        }
        return mFilterBean;
    }

    protected CarSourceFilterBean getCarSouceFilterBean() {
        if (mCarSourceFilterBean == null) {
            mCarSourceFilterBean = new CarSourceFilterBean();
        }
        if (mLocation != null) {
            mCarSourceFilterBean.setLongitude(mLocation.getLongitude());
            mCarSourceFilterBean.setLatitude(mLocation.getLatitude());
        } else {
            mCarSourceFilterBean.setLongitude(116.40717);
            mCarSourceFilterBean.setLatitude(39.90469);
        }
        if (getV() != null) {
            mCarSourceFilterBean.setCarType(getV().getCarType());
            String city = App.getInstance().getCity();
            // The placeholder labels for destination, nationwide and unlimited mean no city
            // filter, so they are sent as an empty string.
            if ("目的地".equals(city) || "全国".equals(city)|| "不限".equals(city)) {
                city = "";
            }
            mCarSourceFilterBean.setArriveAddress(getV().getArriveAddress());
            mCarSourceFilterBean.setStartAddress(getV().getStartAddress());
            mCarSourceFilterBean.setSort(getV().getSort());
            // A null city from App also becomes an empty string, so setCity never receives null.
            if (city == null || city.isEmpty()) {
                city = "";
            }
            mCarSourceFilterBean.setCity(city);
        }
        return mCarSourceFilterBean;
    }
    @Override
    public void destroy() {
        mLocation = null;
        mCityDataSource = null;
        mFilterBean = null;
        super.destroy();
    }
}
