/*
 * Wraps two carriage-application requests, a paged list and one bid's detail, each sending the
 * logged-in user id. Both turn the response into a RequestResultCallBack call: state "1" is
 * success, any other state fails with the server message, and a null model fails with a fixed
 * message. The list call hands back the whole model, while the detail call unwraps the bid detail
 * bean.
 */
package com.torroria.ddgt.module.carriage_apply;

import com.torroria.ddgt.api.service.CarriageApplyService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.lorvelin.mvp.module.BaseMImpl;

public class CarriageApplyDataController extends BaseMImpl {

    public void getCarriageApplyList(int position, String offset,
                                     final RequestResultCallBack<CarriageApplyListModel> callBack) {
        // Position and page size go as strings; each page asks for 20 rows starting at offset.
        doHttp(
                createService(CarriageApplyService.class).getList(position + "", LoginUserHelper.getUserId(), offset, "20"),
                new BaseResponse<CarriageApplyListModel>() {

                    @Override
                    public void onNext(CarriageApplyListModel model) {
                        if (callBack != null) {
                            if (model != null) {
                                if ("1".equals(model.getState())) {
                                    callBack.onResult(true, model, model.getMessage());
                                } else {
                                    // On failure the list model is still passed through, while the
                                    // detail call below passes null.
                                    callBack.onResult(false, model, model.getMessage());
                                }
                            } else {
                                callBack.onResult(false, null, "获取数据失败");
                            }
                        }
                    }
                }.bindCallBack(callBack)
        );
    }

    public void getCarriageApplyDetail(String id, final RequestResultCallBack<CarriageApplyDetailModel.BidDetailBean> callback) {
        doHttp(
                createService(CarriageApplyService.class).getCarriageApplyDetail(id, LoginUserHelper.getUserId()),
                new BaseResponse<CarriageApplyDetailModel>() {

                    @Override
                    public void onNext(CarriageApplyDetailModel model) {
                        if (callback != null) {
                            if (model != null) {
                                if ("1".equals(model.getState())) {
                                    // Only the bid detail bean reaches the caller; the wrapper's
                                    // message becomes info.
                                    callback.onResult(true, model.getBidDetail(), model.getMessage());
                                } else {
                                    callback.onResult(false, null, model.getMessage());
                                }
                            } else {
                                callback.onResult(false, null, "没有数据");
                            }
                        }
                    }
                }.bindCallBack(callback)
        );
    }
}
