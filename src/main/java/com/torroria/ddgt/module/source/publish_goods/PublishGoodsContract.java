/*
 * Declares the two sides of the goods publishing screen. The presenter loads the wallet balance,
 * car types, goods models and city data, and it sends the publish request. The view receives each
 * result with a success flag plus a payload or message, and it fills in the start and arrival
 * address fields.
 */
package com.torroria.ddgt.module.source.publish_goods;

import cn.torroria.mall.library.ui.address.picker.LocalCityDataSource;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.GoodsModelsResult;
import com.torroria.ddgt.model.goods.GoodsPublishBody;
import com.torroria.ddgt.model.goods.GoodsPublishResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface PublishGoodsContract {
    /**
     * Most result methods carry a success flag first, and a trailing Object holds the message that
     * goes with the payload.
     */
    interface V extends SV {
        void setBalanceText(boolean isSuccess, String data);

        void onCarTypeResult(boolean isSuccess, List<GoodsCarTypeResult.CarType> data,
                             Object object);

        void onGoodsModelsResult(boolean success, List<GoodsModelsResult.Model> models,
                                 Object object);

        void onPublishGoodsResult(boolean success, GoodsPublishResult data, Object object);

        void setStartAddressText(String address);

        void setArriveAddressText(String address);

        void setStartProvince(String name);

        /**
         * City and area reach the view as separate strings, both for the start and for the arrival
         * district.
         */
        void setStartDistrictText(String cityText, String areaText);

        void setArriveProvince(String name);

        void setArriveDistrictText(String cityText, String areaText);

        void showBalanceFail();

        void showOpenWallet();

        void showAddressPickerDialog(String cityText, LocalCityDataSource localCityDataSource);
    }

    /**
     * The presenter also receives option picker selections, since it extends the picker's
     * OnOptionsSelectListener.
     */
    interface P extends SP, OnOptionsSelectListener {

        void getWalletInfo(GoodsPublishBody body);

        void getCarType();

        void getGoodsModels();

        /**
         * The same body type is passed to getWalletInfo and publishGoods.
         */
        void publishGoods(GoodsPublishBody body);

        void getCityDataSource(int type);
    }
}
