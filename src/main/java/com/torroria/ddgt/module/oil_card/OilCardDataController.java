/*
 * Wraps the OilService endpoints used by the oil-card features. Each method builds the request
 * with createService, runs it through doHttp, and gives it a BaseResponse whose onNext turns the
 * parsed body into one onResult(success, data, error) call. onResult is called only when the
 * callback is non-null. A null body is reported as a failure with a fixed network-failure message.
 * What counts as success differs by endpoint: state "0", state "1", a numeric state of 1,
 * isSuccess(), statu 0, or simply any non-null body. bindCallBack also hands the same callback to
 * the response object.
 */
package com.torroria.ddgt.module.oil_card;

import cn.torroria.mall.library.bean.ProductDetailWrapperResult;

import com.torroria.ddgt.api.service.OilService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.module.oil_card.invite.OilCardInvitePeopleCountModel;
import com.torroria.ddgt.module.oil_card.invite_account_book_friends.OilCardInviteAccountBookFriendsModel;
import com.torroria.ddgt.module.oil_card.invite_record.OilCardInviteRecordModel;
import com.torroria.ddgt.module.oil_card.model.Carrier;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeBody;
import com.torroria.ddgt.module.oil_card.model.OilCardRechargeResult;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeModel;
import com.torroria.ddgt.module.oil_card.model.OilCardTypeResult;
import com.torroria.ddgt.module.oil_card.model.PayTypestateResult;
import com.torroria.ddgt.module.oil_card.recharge_record.OilCardRechargeRecordModel;
import com.lorvelin.mvp.module.BaseMImpl;

import okhttp3.RequestBody;

public class OilCardDataController extends BaseMImpl {
    /**
     * 卡类型
     */
    public void getOilType(final RequestResultCallBack<OilCardTypeResult> callBack) {
        // A state of "0" means success. Any other state still returns the body, with its message
        // passed as the error.
        doHttp(createService(OilService.class).getOilType(),
                new BaseResponse<OilCardTypeResult>() {
                    @Override
                    public void onNext(OilCardTypeResult mOilCardTypeResult) {
                        if (callBack != null) {
                            if (mOilCardTypeResult != null) {
                                if ("0".equals(mOilCardTypeResult.getState())) {
                                    callBack.onResult(true, mOilCardTypeResult, null);
                                } else
                                    callBack.onResult(false, mOilCardTypeResult, mOilCardTypeResult.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 支付类型状态
     */
    public void getPayTypestate(final RequestResultCallBack<PayTypestateResult> callBack) {
        // No state is checked here, so any non-null body is reported as success.
        doHttp(createService(OilService.class).getPayTypestate(),
                new BaseResponse<PayTypestateResult>() {
                    @Override
                    public void onNext(PayTypestateResult payTypestateResult) {
                        if (callBack != null) {
                            if (payTypestateResult != null) {
                                callBack.onResult(true, payTypestateResult, null);
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取油卡充值卡列表
     */
    public void getOilCardRechargeType(int p, int pageNo, String lat, String lng, String search,
                                       final RequestResultCallBack<OilCardTypeModel> callBack) {
        // p, pageNo, lat and lng are forwarded to the service; success again means state "0".
        doHttp(createService(OilService.class).getOilCardRechargeType(p, pageNo, lat, lng),
                new BaseResponse<OilCardTypeModel>() {
                    @Override
                    public void onNext(OilCardTypeModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if ("0".equals(model.getState()))
                                    callBack.onResult(true, model, null);
                                else
                                    callBack.onResult(false, model, model.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取油卡类型列表
     */
    public void getOilCardType(int p, int pageNo, String type,
                               final RequestResultCallBack<OilCardTypeModel> callBack) {
        // type selects the card category to list, and success is judged by state "0".
        doHttp(createService(OilService.class).getOilCardType(p, pageNo, type),
                new BaseResponse<OilCardTypeModel>() {
                    @Override
                    public void onNext(OilCardTypeModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if ("0".equals(model.getState()))
                                    callBack.onResult(true, model, null);
                                else
                                    callBack.onResult(false, model, model.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取卡运商信息
     */
    public void getOilCardInfo(String id,
                               final RequestResultCallBack<Carrier> callBack) {
        // This endpoint signals success with state "1" rather than "0".
        doHttp(createService(OilService.class).getOilCardInfo(id),
                new BaseResponse<Carrier>() {
                    @Override
                    public void onNext(Carrier carrier) {
                        if (callBack != null) {
                            if (carrier != null) {
                                if ("1".equals(carrier.getState()))
                                    callBack.onResult(true, carrier, null);
                                else
                                    callBack.onResult(false, carrier, carrier.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取产品详情
     */
    public void getGoodsDetail(String id,
                               final RequestResultCallBack<ProductDetailWrapperResult> callBack) {
        // The state here is numeric and compared to 1.
        doHttp(createService(OilService.class).getGoodsDetail(id),
                new BaseResponse<ProductDetailWrapperResult>() {
                    @Override
                    public void onNext(ProductDetailWrapperResult productDetailWrapperResult) {
                        if (callBack != null) {
                            if (productDetailWrapperResult != null) {
                                if (productDetailWrapperResult.getState() == 1)
                                    callBack.onResult(true, productDetailWrapperResult, null);
                                else
                                    callBack.onResult(false, productDetailWrapperResult,
                                            productDetailWrapperResult.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 确认充值，获取订单号
     */
    public void getOilCardRechargeOrderNumber(String goods_id, String message,
                                              final RequestResultCallBack<OilCardRechargeResult> callBack) {
        // The request body combines the caller's goods id and message with the mall permission as
        // app type and the logged-in user id.
        OilCardRechargeBody body = new OilCardRechargeBody();
        body.setAppType(LoginUserHelper.getMallPermission());
        body.setUsers(LoginUserHelper.getUserId());
        body.setGoods_id(goods_id);
        body.setMessage(message);
        doHttp(createService(OilService.class).getOilCardRechargeOrderNumber(body),
                new BaseResponse<OilCardRechargeResult>() {
                    @Override
                    public void onNext(OilCardRechargeResult mOilCardRechargeResult) {
                        if (callBack != null) {
                            if (mOilCardRechargeResult != null) {
                                // The result object decides success itself through isSuccess().
                                if (mOilCardRechargeResult.isSuccess())
                                    callBack.onResult(true, mOilCardRechargeResult, null);
                                else
                                    callBack.onResult(false, mOilCardRechargeResult, mOilCardRechargeResult.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 获取油卡充值记录列表
     */
    public void getOilCardRechargeRecordList(String pageNo,
                                             final RequestResultCallBack<OilCardRechargeRecordModel> callBack) {
        // The page number is passed as a String; success means state "0".
        doHttp(createService(OilService.class).getOilCardRechargeRecordList(pageNo),
                new BaseResponse<OilCardRechargeRecordModel>() {
                    @Override
                    public void onNext(OilCardRechargeRecordModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if ("0".equals(model.getState())) {
                                    callBack.onResult(true, model, null);
                                } else
                                    callBack.onResult(false, model, model.getMessage());
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 查询已邀请人数
     * userId
     */
    public void getOilCardInvitedPeopleCount(String userId,
                                             final RequestResultCallBack<OilCardInvitePeopleCountModel> callBack) {
        // The caller supplies the user id here, unlike getOilCardInviteRecordList, which reads it
        // from LoginUserHelper.
        doHttp(createService(OilService.class).getOilCardInvitedPeopleCount(userId),
                new BaseResponse<OilCardInvitePeopleCountModel>() {
                    @Override
                    public void onNext(OilCardInvitePeopleCountModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                // No state field is checked, so any non-null body counts as
                                // success.
                                callBack.onResult(true, model, null);
                            } else {
                                callBack.onResult(false, model, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 邀请通讯录好友
     */
    public void oilCardInviteAccountBookFriends(RequestBody body,
                                                final RequestResultCallBack<OilCardInviteAccountBookFriendsModel> callBack) {
        // The caller builds the request body; any non-null response is treated as success.
        doHttp(createService(OilService.class).oilCardInviteAccountBookFriends(body),
                new BaseResponse<OilCardInviteAccountBookFriendsModel>() {
                    @Override
                    public void onNext(OilCardInviteAccountBookFriendsModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                callBack.onResult(true, model, null);
                            } else {
                                callBack.onResult(false, model, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    /**
     * 邀请记录
     */
    public void getOilCardInviteRecordList(String p,
                                           final RequestResultCallBack<OilCardInviteRecordModel> callBack) {
        // Uses the logged-in user's id, with p as the page.
        doHttp(createService(OilService.class).getOilCardInviteRecordList(LoginUserHelper.getUserId(), p),
                new BaseResponse<OilCardInviteRecordModel>() {
                    @Override
                    public void onNext(OilCardInviteRecordModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                // statu 0 means success. On failure the error argument is null, so
                                // callers must read any detail from the returned model.
                                if (model.getStatu() == 0) {
                                    callBack.onResult(true, model, null);
                                } else
                                    callBack.onResult(false, model, null);
                            } else {
                                callBack.onResult(false, null, "网络请求失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

}
