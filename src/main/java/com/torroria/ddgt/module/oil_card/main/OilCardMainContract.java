/*
 * Pairs a screen interface V with a presenter interface P for the oil-card main screen. Most P
 * requests report back through a matching V callback with a success flag and a result, for example
 * getOilType to getOilTypeResult. A few do not: checkIsWorkDay answers through the callback it is
 * given, while getBindBankCardList and checkIsWorkTime return their values directly.
 */
package com.torroria.ddgt.module.oil_card.main;

import cn.torroria.mall.library.bean.ProductDetailWrapperResult;

import com.torroria.ddgt.entity.CheckHolidayEntity;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.module.oil_card.model.Carrier;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeResult;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.oil_card.model.PayTypestateResult;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OilCardMainContract {
    /**
     * Callbacks the presenter calls once a request finishes. Each takes a success flag plus the
     * parsed result.
     */
    interface V extends SV {
        void getPayCostResult(boolean success, PayVisibleResult model);

        void getOilTypeResult(boolean isSuccess, OilCardTypeResult result);

        void getPayTypestateResult(boolean isSuccess, PayTypestateResult result);

        void getOilCardListDataResult(boolean isSuccess, OilCardTypeModel result);

        void getOilCardTypeResult(boolean isSuccess, OilCardTypeModel result);

        void getOilCardInfoResult(boolean isSuccess, Carrier result);

        void getGoodsDetailResult(boolean isSuccess, ProductDetailWrapperResult result);

        void oilCardRechargeOrderNumberResult(boolean isSuccess, OilCardRechargeResult result);

        void onError();
    }

    /**
     * Requests the screen makes. Most are asynchronous and answer through V.
     */
    interface P extends SP {
        void getPayCost();

        /**
         * Has no V callback. It only fills the list that getBindBankCardList returns later.
         */
        void loadBankData();

        void getOilType();

        void getPayTypestate();

        void getOilCardListData(@NotNull int cardType, int pageNum, String cardName, String oilType, String city);

        void getOilCardType(int cardType, int pageNum, String keyword);

        void getOilCardInfo();

        List<BindBankCardModel.CpcnBankMessageBean> getBindBankCardList();

        void getGoodsDetail(String id);

        void getOilCardRechargeOrderNumber(String id, String amount);

        /**
         * Reports through the given callback instead of V, so the caller chooses what to do with
         * the result.
         */
        void checkIsWorkDay(RequestResultCallBack<CheckHolidayEntity> callBack);

        /**
         * Synchronous check against the device's clock. It makes no network call.
         */
        boolean checkIsWorkTime();
    }
}
