/*
 * Drives the shipper personal-info authentication screen: it loads the owner's record from the
 * server, fills the view's numbered text and picture slots, copies typed values and picked
 * addresses into a bean held by the base presenter, and submits that bean. setUpdateOwnerBean
 * stores the loaded record in the base presenter. Every later write and the submit pick the update
 * bean or the new bean with the same checkOwnerHasAuthUpdateData test, so edits and submission
 * stay on one bean. Province, city and district data is loaded once, cached in a field, and
 * resolved against the picker's three indexes.
 */
package com.torroria.ddgt.module.authentication.shipper;

import android.view.View;

import cn.torroria.mall.library.model.CityModel;
import cn.torroria.mall.library.model.DistrictModel;
import cn.torroria.mall.library.model.ProvinceModel;
import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.torroria.ddgt.db.OwnerUserInfoDb;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.authentication.base.BaseAuthenticationPresenter;
import com.torroria.ddgt.module.login_register.UserDataController;
import com.torroria.ddgt.module.main.OwnerUserInfoResponseModel;
import com.lorvelin.util.RxUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AuthShipperPersonalInfoPresenter extends BaseAuthenticationPresenter<AuthShipperPersonalInfoContract.V>
        implements AuthShipperPersonalInfoContract.P {

    /**
     * Cached province/city/district tree; null until the first getCityDataSource load has run, and
     * set back to null in destroy.
     */
    private LocalCityDataSource mCityDataSource;

    /**
     * Package-private; the view and net object go to the base presenter, and a UserDataController
     * is registered as the model that the request methods below cast getBindMImpl() to.
     */
    AuthShipperPersonalInfoPresenter(AuthShipperPersonalInfoContract.V v, Object net) {
        super(v, net);
        putBindMImpl(new UserDataController());
    }

    /**
     * 获取认证资料信息
     */
    @Override
    public void getAuthenticationData() {
        // Without a bound model there is nothing to call, so the request is skipped silently.
        if (getBindMImpl() == null) {
            return;
        }
        ((UserDataController) getBindMImpl()).ownerGetUserInfoAndAuthenticationInfo(new RequestResultCallBack<OwnerUserInfoResponseModel>() {
            @Override
            public void onResult(boolean state, OwnerUserInfoResponseModel data, Object info) {
                // Dismissed before the state check, so a failed request also clears the loading
                // dialog.
                hideLoadingDialog();
                if (state) {
                    if (getV() == null) {
                        return;
                    }
                    // A response without shipper info ends the callback before any bean is stored
                    // or any slot is filled.
                    if (data.getFbzInfo() == null) {
                        return;
                    }
                    OwnerUserInfoDb fbzInfo = data.getFbzInfo();
                    //把服务器数据方法BaseAuthenticationPresenter以便后面更新使用
                    setUpdateOwnerBean(fbzInfo);
                    getV().showText(true, 10, fbzInfo.getName());
                    getV().showText(true, 11, fbzInfo.getIdCard());
                    // Address text is province, then the stored address field, then district,
                    // joined with no separator; onOptionsSelect writes the picked city name into
                    // that address field, so a new pick is shown in the same order.
                    getV().showText(true, 13,
                            fbzInfo.getProvince() + fbzInfo.getAddress() + fbzInfo.getDistrict());
                    getV().showPicture(1, true, fbzInfo.getPhotoUrl(), null);
                    getV().showPicture(3, true, fbzInfo.getDangerCertificationImg(), null);
                    getV().showPicture(4, true, fbzInfo.getIdImage(), null);
                    getV().showPicture(5, true, fbzInfo.getIdImgBackside(), null);

                } else {
                    // On failure info carries the message; concatenating with an empty string
                    // turns whatever object arrives into text for the toast.
                    showToast(info + "");
                }
            }
        });
    }

    /**
     * 通过界面数据设置BaseAuthenticationPresenter对应bean的相关数据
     */
    @Override
    public void setNewAuthBean() {
        if (getV() == null) {
            return;
        }
        // The same test is used in onOptionsSelect and doAuthentication, so name and ID number
        // land in the bean that is later submitted.
        if (checkOwnerHasAuthUpdateData()) {
            getOwnerUpdateAuthBean().setName(getV().getUserName());
            getOwnerUpdateAuthBean().setIdCard(getV().getIdCardNumber());
        } else {
            getOwnerNewDAuthBean().setName(getV().getUserName());
            getOwnerNewDAuthBean().setIdCard(getV().getIdCardNumber());
        }
    }

    /**
     * 获取省市区信息
     */
    @Override
    public void getCityDataSource() {
        // The first call builds the city data through an observable from RxUtil, registers it with
        // getNet(), and opens the picker from the consumer; later calls reuse the cache and open
        // the picker at once.
        if (mCityDataSource == null) {
            showLoadingDialog();
            getNet().addSubscribe(RxUtil.createObservable(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // The field is assigned before onNext, so when accept runs, showVPickView
                    // finds it set; the emitted 1 is only a signal.
                    mCityDataSource = new LocalCityDataSource().getAllCityWithoutNoData(getContext());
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
    public void doAuthentication() {
        // Chooses the same bean that setNewAuthBean and onOptionsSelect filled.
        OwnerUserInfoDb updateBean = checkOwnerHasAuthUpdateData() ? getOwnerUpdateAuthBean() : getOwnerNewDAuthBean();
        updateBean.setType(1); // 个人: UserDataController sends the personal keys
        showLoadingDialog();
        ((UserDataController) getBindMImpl())
                .ownerUpdateAuthenticationInfo(updateBean, new RequestResultCallBack<ResponseInfo>() {
                    @Override
                    public void onResult(boolean state, ResponseInfo data, Object info) {
                        // The loading dialog and toast come first; only the result call needs the
                        // view.
                        hideLoadingDialog();
                        showToast(info + "");
                        if (getV() == null) {
                            return;
                        }
                        getV().doAuthenticationResult(state, info);
                    }
                });
    }

    /**
     * 显示选择地址dialog
     */
    private void showVPickView() {
        if (getV() == null) {
            return;
        }
        // Null here means the data has not been loaded or destroy has cleared it.
        if (mCityDataSource == null) {
            return;
        }
        getV().showAddressPickerDialog("选择经营所在地", mCityDataSource);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (mCityDataSource == null) {
            return;
        }
        // options1 indexes the province list, options2 that province's city list and options3 that
        // city's district list, so the indexes must come from a picker built on this same data
        // source; the city name is stored through setAddress.
        if (checkOwnerHasAuthUpdateData()) {
            getOwnerUpdateAuthBean().setProvince(
                    mCityDataSource.getProvinceList().get(options1).getName());
            getOwnerUpdateAuthBean().setAddress(
                    mCityDataSource.getCityList().get(options1).get(options2).getName());
            getOwnerUpdateAuthBean().setDistrict(
                    mCityDataSource.getDistrictList().get(options1).get(options2).get(options3).getName());
        } else {
            getOwnerNewDAuthBean().setProvince(
                    mCityDataSource.getProvinceList().get(options1).getName());
            getOwnerNewDAuthBean().setAddress(
                    mCityDataSource.getCityList().get(options1).get(options2).getName());
            getOwnerNewDAuthBean().setDistrict(
                    mCityDataSource.getDistrictList().get(options1).get(options2).get(options3).getName());
        }
        // Echoes the pick into text slot 13, the slot getAuthenticationData fills, e.g. picks
        // (0,1,2) show province[0] + city[0][1] + district[0][1][2] as one string.
        getV().showText(false, 13,
                mCityDataSource.getProvinceList().get(options1).getName() +
                        mCityDataSource.getCityList().get(options1).get(options2).getName() +
                        mCityDataSource.getDistrictList().get(options1)
                                .get(options2).get(options3).getName());
    }

    @Override
    public void destroy() {
        // Releases the cached city tree before the base teardown.
        mCityDataSource = null;
        super.destroy();
    }
}
