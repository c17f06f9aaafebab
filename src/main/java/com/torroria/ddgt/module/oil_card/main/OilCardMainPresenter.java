/*
 * Serves the oil-card main screen by sending its requests to two data controllers and passing
 * successful results back to the attached view. A WalletDataController handles pay visibility and
 * bank cards, and an OilCardDataController, found by its string tag, handles oil types, card
 * lists, card info, goods detail and recharge orders. Each callback checks that a view is still
 * attached before calling it. A failed request is only logged, so the view's result methods are
 * only ever called with true. The bank-card list is the only request result the presenter keeps
 * between calls, and the working-time checks use a holiday service and the local clock.
 */
package com.torroria.ddgt.module.oil_card.main;

import android.util.Log;

import cn.torroria.mall.library.bean.ProductDetailWrapperResult;

import com.blankj.utilcode.util.TimeUtils;
import com.torroria.ddgt.api.service.OtherService;
import com.torroria.ddgt.entity.CheckHolidayEntity;
import config.APIConfig;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.recharge.PayVisibleResult;
import com.torroria.ddgt.module.oil_card.OilCardDataController;
import com.torroria.ddgt.module.oil_card.model.Carrier;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeResult;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.oil_card.model.PayTypestateResult;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.module.wallet.WalletDataController;
import com.torroria.ddgt.module.wallet.WalletInfoModel;
import com.lorvelin.mvp.presenter.BasePImpl;
import com.lorvelin.util.SimpleNextObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OilCardMainPresenter extends BasePImpl<OilCardMainContract.V> implements OilCardMainContract.P {
    private final String TAG = "OilCardMainPresenter";
    /**
     * The key the oil controller is registered under in the constructor. Every getMImpl lookup
     * uses this same value, so the two must match.
     */
    private final String oilTag = "OilCardDataController";
    private static WalletInfoModel model;

    private List<BindBankCardModel.CpcnBankMessageBean> mBindBankCardList;

    /**
     * Registers the wallet controller as the bound model and the oil controller under oilTag. The
     * request methods below cast them back to these concrete types.
     */
    OilCardMainPresenter(OilCardMainContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
        putMImpl(new OilCardDataController(), oilTag);
    }

    @Override
    public void getPayCost() {
        ((WalletDataController) getBindMImpl()).getPayVisible(new RequestResultCallBack<PayVisibleResult>() {
            @Override
            public void onResult(boolean success, PayVisibleResult model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getPayCostResult(success, model);
                } else {
                    Log.e(TAG, "getPayCost网络错误");
                }
            }
        });
    }

    /**
     * Returns early when no bound model is registered. Otherwise it stores the bank list from a
     * successful response. A failure keeps whatever list was there before.
     */
    @Override
    public void loadBankData() {
        if (getBindMImpl() == null) return;
        ((WalletDataController) getBindMImpl()).getBindBankCardFromZhongJin(new RequestResultCallBack<BindBankCardModel>() {
            @Override
            public void onResult(boolean success, BindBankCardModel bindBankCardEntities, Object o) {
                if (!success) {
                    Log.e(TAG, "loadBankData");
                } else {
                    mBindBankCardList = bindBankCardEntities.getCpcnBankMessage();
                }
                // After any response the list is at least empty. Before the first response
                // arrives, getBindBankCardList still returns null.
                if (mBindBankCardList == null) {
                    mBindBankCardList = new ArrayList<>();
                }
            }
        });
    }

    @Override
    public void getOilType() {

        ((OilCardDataController) getMImpl(oilTag)).getOilType(new RequestResultCallBack<OilCardTypeResult>() {
            @Override
            public void onResult(boolean success, OilCardTypeResult model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getOilTypeResult(success, model);
                } else {
                    Log.e(TAG, "getOilType 网络错误");
                }
            }
        });
    }

    @Override
    public void getPayTypestate() {
        ((OilCardDataController) getMImpl(oilTag)).getPayTypestate(new RequestResultCallBack<PayTypestateResult>() {
            @Override
            public void onResult(boolean success, PayTypestateResult model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getPayTypestateResult(success, model);
                } else {
                    Log.e(TAG, "getPayTypestate 网络错误");
                }
            }
        });
    }

    @Override
    public void getOilCardListData(@NotNull int cardType, int pageNum, String cardName, String oilType, String city) {
        ((OilCardDataController) getMImpl(oilTag)).getOilCardRechargeType(cardType, pageNum, cardName, oilType, city, new RequestResultCallBack<OilCardTypeModel>() {
            @Override
            public void onResult(boolean success, OilCardTypeModel model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getOilCardListDataResult(success, model);
                } else {
                    Log.e(TAG, "getOilCardListData 网络错误");
                }
            }
        });
    }

    @Override
    public void getOilCardType(int cardType, int pageNum, String keyword) {
        ((OilCardDataController) getMImpl(oilTag)).getOilCardType(cardType, pageNum, keyword, new RequestResultCallBack<OilCardTypeModel>() {
            @Override
            public void onResult(boolean success, OilCardTypeModel model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getOilCardTypeResult(success, model);
                } else {
                    Log.e(TAG, "getOilCardListData 网络错误");
                }
            }
        });
    }

    @Override
    public void getOilCardInfo() {
        ((OilCardDataController) getMImpl(oilTag)).getOilCardInfo(LoginUserHelper.getUserId(), new RequestResultCallBack<Carrier>() {
            @Override
            public void onResult(boolean success, Carrier model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getOilCardInfoResult(success, model);
                } else {
                    Log.e(TAG, "getOilCardListData 网络错误");
                }
            }
        });
    }

    /**
     * Returns the same list object that loadBankData stored, not a copy.
     */
    @Override
    public List<BindBankCardModel.CpcnBankMessageBean> getBindBankCardList() {
        return mBindBankCardList;
    }

    @Override
    public void getGoodsDetail(String id) {
        ((OilCardDataController) getMImpl(oilTag)).getGoodsDetail(id, new RequestResultCallBack<ProductDetailWrapperResult>() {
            @Override
            public void onResult(boolean success, ProductDetailWrapperResult model, Object o) {
                if (success) {
                    if (getV() == null) return;
                    getV().getGoodsDetailResult(success, model);
                } else {
                    Log.e(TAG, "getOilCardListData 网络错误");
                }
            }
        });
    }

    /**
     * Shows a loading dialog for the whole request.
     */
    @Override
    public void getOilCardRechargeOrderNumber(String id, String amount) {
        showLoadingDialog();
        ((OilCardDataController) getMImpl(oilTag)).getOilCardRechargeOrderNumber(id, amount, new RequestResultCallBack<OilCardRechargeResult>() {
            @Override
            public void onResult(boolean success, OilCardRechargeResult model, Object o) {
                // Hidden before the view check, so the dialog closes on failure and also when the
                // view has gone.
                hideLoadingDialog();
                if (success) {
                    if (getV() == null) return;
                    getV().oilCardRechargeOrderNumberResult(success, model);
                } else {
                    Log.e(TAG, "getOilCardListData 网络错误");
                }
            }
        });
    }

    /**
     * Asks the holiday service about today's date, formatted as year, month and day digits,
     * against APIConfig.BASE_URL. A loading dialog is shown until the answer or an error arrives.
     */
    @Override
    public void checkIsWorkDay(RequestResultCallBack<CheckHolidayEntity> callBack) {
        showLoadingDialog();
        doHttp(createService(OtherService.class).checkIsHolidayOrWeekday(APIConfig.BASE_URL + "Tools/holiday",
                TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"))), new SimpleNextObserver<CheckHolidayEntity>() {

            @Override
            public void onNext(CheckHolidayEntity holidayEntity) {
                hideLoadingDialog();
                if (callBack != null) {
                    if (holidayEntity != null) {
                        // The success flag passed on is the entity's own isSuccess, not a fixed
                        // true.
                        callBack.onResult(holidayEntity.isSuccess(), holidayEntity, null);
                    } else {
                        // With no entity, the caller gets success and a default entity built from
                        // fixed values instead of null.
                        callBack.onResult(true, new CheckHolidayEntity(10000, 1), null);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the dialog is closed and the
                // caller gets false with no result.
                super.onError(e);
                hideLoadingDialog();
                if (callBack != null) {
                    callBack.onResult(false, null, null);
                }
            }
        });
    }

    /**
     * Compares only the time of day. Formatting now as HH:mm and parsing it back removes the date,
     * so all three values fall on the same day. For example, 12:00 lies between 08:30 and 17:30
     * and gives true.
     */
    @Override
    public boolean checkIsWorkTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentTime = sdf.format(new Date());
            return belongCalendar(sdf.parse(currentTime), sdf.parse("08:30"), sdf.parse("17:30"));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure counts as working time.
            return true;
        }
    }

    /**
     * 判断时间是否在时间段内
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // Both bounds are exclusive. A time of exactly 08:30 gives false because after(begin) is
        // false, and 17:30 gives false because before(end) is false.
        return date.after(begin) && date.before(end);
    }

}
