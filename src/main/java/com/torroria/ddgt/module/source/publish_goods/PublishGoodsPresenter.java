/*
 * Drives the publish-goods screen: it loads the goods and car type lists and the place data for
 * the picker, writes the picked load or unload point into the view, and publishes. Publishing is a
 * chain: getWalletInfo checks the wallet and only then calls publishGoods. getWalletInfo shows no
 * loading dialog itself but closes it on each early exit, and the publish answer closes it at the
 * end. mType and mCityDataSource are shared by getCityDataSource and onOptionsSelect, so the
 * picker must be opened through getCityDataSource before a selection arrives.
 */
package com.torroria.ddgt.module.source.publish_goods;

import android.view.View;

import cn.torroria.mall.library.model.CityModel;
import cn.torroria.mall.library.model.DistrictModel;
import cn.torroria.mall.library.model.ProvinceModel;
import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.GoodsModelsResult;
import com.torroria.ddgt.model.goods.GoodsPublishBody;
import com.torroria.ddgt.model.goods.GoodsPublishResult;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.util.List;

/**
 * Publishing a goods source: the goods and car type lists, the province/city/district picker of the
 * load and unload points, and the publish itself after the wallet is checked (opened, and its
 * balance covers the freight, unit price times weight).
 */
public class PublishGoodsPresenter extends BasePImpl<PublishGoodsContract.V> implements PublishGoodsContract.P {

    /**
     * Key under which the wallet controller is registered and then looked up again in
     * getWalletInfo.
     */
    private static final String WALLET = "WALLET";
    private LocalCityDataSource mCityDataSource;
    /**
     * Which point the open picker fills: 0 is the load point and any other value the unload point.
     * getCityDataSource sets it and onOptionsSelect reads it.
     */
    private int mType;

    public PublishGoodsPresenter(PublishGoodsContract.V v) {
        super(v);
        putBindMImpl(new PublishGoodsMController());
        putMImpl(new WalletDataController(), WALLET);
    }

    private PublishGoodsMController getController() {
        return getBindMImpl();
    }

    @Override
    public void getWalletInfo(final GoodsPublishBody body) {
        ((WalletDataController) getMImpl(WALLET)).getWalletInfo(new RequestResultCallBack<WalletInfoModel>() {
            @Override
            public void onResult(boolean isSuccess, WalletInfoModel info, Object object) {
                if (getV() == null) return;
                if (!isSuccess || info == null) {
                    hideLoadingDialog();
                    getV().setBalanceText(false, object == null ? "钱包信息获取失败" : object.toString());
                    return;
                }
                // Only walletState 1 lets the publish go on; any other state sends the user to
                // open the wallet.
                if (info.getWalletState() != 1) {
                    hideLoadingDialog();
                    getV().showOpenWallet();
                    return;
                }
                getV().setBalanceText(true, String.valueOf(info.getAmount()));
                // Freight is unit price times weight, e.g. price "120.5" and weight "2" give
                // 241.0. A null or unparsable price or weight makes it 0, so the check below then
                // passes unless the balance is negative.
                double total;
                try {
                    total = Double.parseDouble(body.getPrice()) * Double.parseDouble(body.getWeight());
                } catch (Exception e) {
                    total = 0;
                }
                // A balance equal to the freight is enough (241.0 against 241.0 goes on); only a
                // strictly smaller balance stops the publish.
                if (info.getAmount() < total) {
                    hideLoadingDialog();
                    getV().showBalanceFail();
                    return;
                }
                publishGoods(body);
            }
        });
    }

    @Override
    public void getCarType() {
        showLoadingDialog();
        getController().getCarType(new RequestResultCallBack<List<GoodsCarTypeResult.CarType>>() {
            @Override
            public void onResult(boolean isSuccess, List<GoodsCarTypeResult.CarType> list, Object object) {
                hideLoadingDialog();
                if (getV() != null) getV().onCarTypeResult(isSuccess, list, object);
            }
        });
    }

    @Override
    public void getGoodsModels() {
        showLoadingDialog();
        getController().getGoodsModels(new RequestResultCallBack<List<GoodsModelsResult.Model>>() {
            @Override
            public void onResult(boolean isSuccess, List<GoodsModelsResult.Model> list, Object object) {
                hideLoadingDialog();
                if (getV() != null) getV().onGoodsModelsResult(isSuccess, list, object);
            }
        });
    }

    @Override
    public void publishGoods(GoodsPublishBody body) {
        getController().publishGoods(body, new RequestResultCallBack<GoodsPublishResult>() {
            @Override
            public void onResult(boolean isSuccess, GoodsPublishResult result, Object object) {
                hideLoadingDialog();
                // A failure that carries a message is shown as a toast here, in addition to being
                // passed to the view.
                if (!isSuccess && object != null) showToast(object.toString());
                if (getV() != null) getV().onPublishGoodsResult(isSuccess, result, object);
            }
        });
    }

    /**
     * type 0 picks the load point, 1 the unload point; the place list is read once (a small asset,
     * read in place as the region picker reads it).
     */
    @Override
    public void getCityDataSource(int type) {
        this.mType = type;
        // The place list is built on the first open and reused on every later open of either
        // picker.
        if (mCityDataSource == null) {
            mCityDataSource = new LocalCityDataSource().getAllCityData(getContext());
        }
        if (getV() != null) {
            getV().showAddressPickerDialog(type == 0 ? "选择装货点" : "选择卸货点", mCityDataSource);
        }
    }

    /**
     * Province and city are handed over first: the district setter opens the address search with
     * them (the city name limits that search).
     */
    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // The indices refer to lists inside mCityDataSource, so getCityDataSource must have run
        // first; these lookups run before the view check.
        ProvinceModel province = mCityDataSource.getProvinceList().get(option1);
        CityModel city = province.getCityList().get(option2);
        DistrictModel district = city.getDistrictList().get(option3);
        if (getV() == null) return;
        if (mType == 0) {
            getV().setStartProvince(province.getName());
            getV().setStartAddressText(city.getName());
            getV().setStartDistrictText(district.getName(), city.getName());
        } else {
            getV().setArriveProvince(province.getName());
            getV().setArriveAddressText(city.getName());
            getV().setArriveDistrictText(district.getName(), city.getName());
        }
    }
}
