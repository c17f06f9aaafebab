/*
 * Loads and edits a shipper's company authentication data, mediating between a view and a
 * UserDataController bound in the constructor. getAuthenticationData fetches the saved record,
 * stores it through the base class and pushes its text and images to the view by numeric type
 * codes. getCityDataSource loads the region tree once and opens a picker; onOptionsSelect writes
 * the chosen region into the current bean. setNewAuthBean copies form fields into that bean and
 * must run before doAuthentication, which submits it. Each of these methods picks the update bean
 * or the new bean through checkOwnerHasAuthUpdateData.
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

public class AuthShipperCompanyInfoPresenter extends BaseAuthenticationPresenter<AuthShipperCompanyInfoContract.V>
        implements AuthShipperCompanyInfoContract.P {
    /**
     * Region tree cached after the first load; it is null until then and again after destroy, so
     * the next picker request loads it again.
     */
    private LocalCityDataSource mCityDataSource;

    AuthShipperCompanyInfoPresenter(AuthShipperCompanyInfoContract.V view, Object host) {
        super(view, host);
        // Every request below casts the bound model to UserDataController, so it must be this
        // type.
        putBindMImpl(new UserDataController());
    }

    @Override
    public void getAuthenticationData() {
        if (getBindMImpl() != null) {
            ((UserDataController) getBindMImpl()).ownerGetUserInfoAndAuthenticationInfo(new RequestResultCallBack<OwnerUserInfoResponseModel>() {
                @Override
                public void onResult(boolean success, OwnerUserInfoResponseModel entity, Object msg) {
                    // The loading dialog is hidden before any branch, so it also closes on
                    // failure.
                    hideLoadingDialog();
                    if (success) {
                        if (getV() != null) {
                            OwnerUserInfoDb ownerUserInfoDb = entity.getFbzInfo();

                            if (ownerUserInfoDb != null) {
                                // The fetched record is kept through a static setter on the base
                                // class, so it is shared state that outlives this presenter
                                // instance.
                                BaseAuthenticationPresenter.setUpdateOwnerBean(ownerUserInfoDb);

                                // Type codes pick the target field on the view: 20 business name,
                                // 12 business number, 10 legal name, 11 ID number and 13 location;
                                // all are shown as editable.
                                getV().showText(true, 20, ownerUserInfoDb.getBusinessName());
                                getV().showText(true, 12, ownerUserInfoDb.getBusinessNumber());
                                getV().showText(true, 10, ownerUserInfoDb.getName());
                                getV().showText(true, 11, ownerUserInfoDb.getIdCard());
                                // The location line joins province, address and district with no
                                // separator; onOptionsSelect stores the city name in address, so
                                // province A, city B and district C show as "ABC".
                                getV().showText(true, 13, ownerUserInfoDb.getProvince() + ownerUserInfoDb.getAddress()
                                        + ownerUserInfoDb.getDistrict());

                                // Picture codes follow the same scheme, one code per stored image
                                // URL; no model is passed because isUrl is true.
                                getV().showPicture(1, true, ownerUserInfoDb.getPhotoUrl(), null);
                                getV().showPicture(8, true, ownerUserInfoDb.getBusinessImage(), null);
                                getV().showPicture(9, true, ownerUserInfoDb.getTrustInstrument(), null);
                                getV().showPicture(4, true, ownerUserInfoDb.getIdImage(), null);
                                getV().showPicture(5, true, ownerUserInfoDb.getIdImgBackside(), null);

                            }
                        }
                    } else {
                        // "" + msg turns a null message into the text "null" instead of failing.
                        showToast("" + msg);
                    }
                }
            });

        }
    }

    @Override
    public void setNewAuthBean() {
        // Without a view there are no inputs to copy, so the bean is left unchanged.
        if (getV() == null) return;
        if (checkOwnerHasAuthUpdateData()) {
            // The business name is read from the view's getUserName, while the legal person's name
            // comes from getLegalName.
            getOwnerUpdateAuthBean().setIdCard(getV().getLegalNumber());
            getOwnerUpdateAuthBean().setName(getV().getLegalName());
            getOwnerUpdateAuthBean().setBusinessName(getV().getUserName());
            getOwnerUpdateAuthBean().setBusinessNumber(getV().getBusinessCardNumber());
        } else {
            getOwnerNewDAuthBean().setBusinessNumber(getV().getBusinessCardNumber());
            getOwnerNewDAuthBean().setBusinessName(getV().getUserName());
            getOwnerNewDAuthBean().setIdCard(getV().getLegalNumber());
            getOwnerNewDAuthBean().setName(getV().getLegalName());
        }
    }

    @Override
    public void getCityDataSource() {
        // On the first call a loading dialog is shown, the data source is built inside an
        // observable registered with getNet(), and the consumer opens the picker once the value 1
        // is emitted; later calls reuse the cache and open the picker at once.
        if (mCityDataSource == null) {
            showLoadingDialog();
            getNet().addSubscribe(
                    RxUtil.createObservable(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            // The emitted value only signals completion; the data source itself is
                            // handed over through the field.
                            mCityDataSource = new LocalCityDataSource().getAllCityWithoutNoData(getContext());
                            emitter.onNext(1);
                        }
                    }, new Consumer<Integer>() {
                        @Override
                        public void accept(Integer o) throws Exception {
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
        // The bean is chosen the same way as in setNewAuthBean, so that method must run first for
        // the form values to be included.
        OwnerUserInfoDb bean;
        if (checkOwnerHasAuthUpdateData()) {
            bean = getOwnerUpdateAuthBean();
        } else {
            bean = getOwnerNewDAuthBean();
        }
        bean.setType(0); // 企业: UserDataController sends the company keys
        showLoadingDialog();
        ((UserDataController) getBindMImpl()).ownerUpdateAuthenticationInfo(bean, new RequestResultCallBack<ResponseInfo>() {
            @Override
            public void onResult(boolean isSuc, ResponseInfo entity, Object msg) {
                hideLoadingDialog();
                // The server message is toasted on both success and failure; the view then decides
                // what to do with the outcome.
                showToast("" + msg);
                if (getV() != null) {
                    getV().doAuthenticationResult(isSuc, msg);
                }
            }
        });
    }


    private void showVPickView() {
        // Both checks are needed: the view may be gone when the load finishes, and the cache is
        // null before the first load.
        if (getV() != null && mCityDataSource != null) {
            getV().showAddressPickerDialog("选择经营所在地", mCityDataSource);
        }
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Picker indexes are nested: options1 picks the province, options2 a city inside it and
        // options3 a district inside that city; for example 2,0,1 reads getProvinceList().get(2),
        // getCityList().get(2).get(0) and getDistrictList().get(2).get(0).get(1).
        if (mCityDataSource != null) {
            if (checkOwnerHasAuthUpdateData()) {
                getOwnerUpdateAuthBean().setProvince(mCityDataSource.getProvinceList().get(options1).getName());
                // The city name goes into the address field, which matches how
                // getAuthenticationData joins province, address and district for display.
                getOwnerUpdateAuthBean().setAddress(mCityDataSource.getCityList().get(options1).get(options2).getName());
                getOwnerUpdateAuthBean().setDistrict(mCityDataSource.getDistrictList().get(options1).get(options2).get(options3).getName());
            } else {
                getOwnerNewDAuthBean().setProvince(mCityDataSource.getProvinceList().get(options1).getName());
                getOwnerNewDAuthBean().setAddress(mCityDataSource.getCityList().get(options1).get(options2).getName());
                getOwnerNewDAuthBean().setDistrict(mCityDataSource.getDistrictList().get(options1).get(options2).get(options3).getName());
            }

            // The display text is the three names joined without separators and marked as not
            // editable.
            getV().showText(false, 13, mCityDataSource.getProvinceList().get(options1).getName()
                    + mCityDataSource.getCityList().get(options1).get(options2).getName()
                    + mCityDataSource.getDistrictList().get(options1).get(options2).get(options3).getName());

        }
    }

    @Override
    public void destroy() {
        // The cached tree is dropped before the base teardown, so any later picker request loads
        // it again.
        mCityDataSource = null;
        super.destroy();
    }
}
