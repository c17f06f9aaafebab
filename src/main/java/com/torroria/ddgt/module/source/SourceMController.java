/*
 * Sends the goods-source and car-source HTTP requests through GoodsService and turns each response
 * into a callback carrying a success flag, data and a message. Each method builds its call with
 * createService and passes it to doHttp with a BaseResponse whose onNext decides success; the
 * caller's callback is attached through bindCallBack. The success rules differ: the list queries
 * accept any response, the goods detail checks numeric states, and most other calls require the
 * string state "1", passing either the server's message or a fixed text on failure. Some methods
 * that need the logged-in user return without any request or callback when the user id is empty.
 */
package com.torroria.ddgt.module.source;

import com.torroria.ddgt.api.service.GoodsService;
import com.torroria.ddgt.entity.CarSourceFilterBean;
import com.torroria.ddgt.entity.SourceFilterBean;
import com.torroria.ddgt.event.CancelSourceEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.model.source.CarDetail;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.model.source.SaveLocationBody;
import com.torroria.ddgt.model.source.SourceDetailList;
import com.torroria.ddgt.module.source.source_detail.SourceDetailModel;
import com.torroria.ddgt.module.source.source_detail.SourceDetailOwnerModel;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.util.StringUtil;

import java.util.List;

import okhttp3.RequestBody;

public class SourceMController extends BaseMImpl {
    /**
     * 货源列表
     *
     * @param page
     * @param bean 选择-展示对象
     * @param callBack
     */
    public void getGoodsSource(int page, SourceFilterBean bean, String carOwnerId, final RequestResultCallBack<SourceList> callBack) {
        // Sort, order, car type and car length are each passed twice in a row, filling two
        // parameters of the service method each; bean must not be null.
        doHttp(createService(GoodsService.class).getGoodsSourceList(
                page, bean.getRows(),
                bean.getLongitude(), bean.getLatitude(), bean.getUseFilter(),
                bean.getStartProvince(), bean.getStartAddress(), bean.getStartdistrict(),
                bean.getArriveProvince(), bean.getArriveAddress(), bean.getArrivedistrict(),
                bean.getSortBy(), bean.getSortBy(),
                bean.getOrderby(), bean.getOrderby(),
                bean.getCarType(), bean.getCarType(), bean.getCarLength(), bean.getCarLength(),
                bean.getPrice(), bean.getLabel(),
                carOwnerId
        ), new BaseResponse<SourceList>() {
            @Override
            public void onNext(SourceList sourceList) {
                // Whatever list reaches onNext, null included, is reported as success.
                if (callBack != null)
                    callBack.onResult(true, sourceList, null);
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取货源详情
     *
     * @param sourceId
     * @param callBack
     */
    public void getGoodsSourceDetail(String sourceId, final RequestResultCallBack<SourceDetailModel> callBack) {
        // The user id is sent even when empty; this method has no login check.
        String userId = LoginUserHelper.getUserId();

        doHttp(createService(GoodsService.class).getGoodsSourceDetail(userId, sourceId), new BaseResponse<SourceDetailModel>() {
            @Override
            public void onNext(SourceDetailModel response) {
                if (callBack != null) {
                    // Only states 0 and 3 count as success; a null response or, for example, state
                    // 1 gives false with a fixed failure text.
                    if (response != null && (response.getState() == 0 || 3 == response.getState())) {
                        callBack.onResult(true, response, null);
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取货源详情列表
     *
     * @param page
     * @param callBack
     */
    public void getSourceDetailList(int page, final RequestResultCallBack<SourceDetailList> callBack) {
        String userId = LoginUserHelper.getUserId();
        // With no user there is neither a request nor a callback, so a caller waiting on the
        // callback hears nothing.
        if (StringUtil.isEmpty(userId)) {
            return;
        }

        // The page size is fixed at 10 and sent as a string.
        doHttp(createService(GoodsService.class).getSourceDetailList(userId, page, "10"), new BaseResponse<SourceDetailList>() {
            @Override
            public void onNext(SourceDetailList response) {
                if (callBack != null) {
                    if (response != null) {
                        // A response without rows is a failure, but the response object is still
                        // passed to the callback, unlike the null-response case.
                        if (response.getRows() != null) {
                            callBack.onResult(true, response, "");
                        } else {
                            callBack.onResult(false, response, "服务器走丢了");
                        }
                    } else {
                        callBack.onResult(false, null, "服务器走丢了");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 货主货源管理-查看货源详情
     *
     * @param sourceId 货源id
     * @param callBack
     */
    public void ownerGetGoodsSourceDetail(String sourceId, final RequestResultCallBack<SourceDetailOwnerModel> callBack) {
        doHttp(createService(GoodsService.class).ownerGetGoodsSourceDetail(sourceId), new BaseResponse<SourceDetailOwnerModel>() {
            @Override
            public void onNext(SourceDetailOwnerModel response) {
                if (callBack != null) {
                    // Success needs the response's req part to be present, not just a response.
                    if (response != null && response.getReq() != null) {
                        callBack.onResult(true, response, null);
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 货主货源管理-取消货源
     *
     * @param sourceId
     * @param callBack
     */
    public void ownerCancelGoodsSource(String sourceId, final RequestResultCallBack<ResponseInfo> callBack) {
        String userId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }

        doHttp(createService(GoodsService.class).ownerCancelGoodsSource(sourceId, userId), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null) {
                        // The cancel event is posted before the callback and only within the
                        // callBack != null branch, so a call made with a null callback posts no
                        // event.
                        if ("1".equals(response.getState())) {
                            EventBusUtil.post(new CancelSourceEvent());
                            callBack.onResult(true, response, null);
                        } else {
                            // On any state other than "1", the server's own message is forwarded
                            // as the failure text.
                            callBack.onResult(false, null, response.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "取消失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 货主货源管理-修改货源
     *
     * @param sourceId 货源id
     * @param callBack
     */
    public void ownerModifyGoodsSource(String sourceId, final RequestResultCallBack<ResponseInfo> callBack) {
        if (StringUtil.isEmpty(LoginUserHelper.getUserId())) {
            return;
        }
        RequestBody body = ParametersUtil.createJsonBody(null);

        doHttp(createService(GoodsService.class).ownerModifyGoodsSource(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    // A null response and a non-"1" state both end in the same fixed failure text.
                    if (response != null && "1".equals(response.getState())) {
                        callBack.onResult(true, response, null);
                    } else {
                        callBack.onResult(false, null, "修改失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 货主货源管理-选他承运
     * @param sourceId 货源id
     * @param callBack
     */
    public void ownerChooseDriverToCarriage(String sourceId, final RequestResultCallBack<ResponseInfo> callBack) {
        doHttp(createService(GoodsService.class).ownerChooseDriverToCarriage(sourceId), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo response) {
                if (callBack != null) {
                    if (response != null && "1".equals(response.getState())) {
                        callBack.onResult(true, response, null);
                    } else {
                        callBack.onResult(false, null, "选他承运失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 查询车源
     *
     * @param page
     * @param bean     选择-展示对象
     * @param callBack
     */
    public void getCarSource(int page, CarSourceFilterBean bean, String driverId, final RequestResultCallBack<CarSourceList> callBack) {
        // The page size is fixed at 20, two parameters are the constant "1", an empty string fills
        // the slot after car type, and the coordinates are converted to strings.
        doHttp(createService(GoodsService.class).getCarSource(
                bean.getStartAddress(), bean.getArriveAddress(), bean.getCarType(), "", driverId,
                bean.getCity(), page, 20, "1", "1", bean.getLongitude() + "", bean.getLatitude() + "",
                bean.getSort(), bean.getOrder()
        ), new BaseResponse<CarSourceList>() {
            @Override
            public void onNext(CarSourceList sourceList) {
                if (callBack != null)
                    callBack.onResult(true, sourceList, null);
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取车源详情
     *
     * @param sourceId
     * @param callBack
     */
    public void getSourceCarDetail(String sourceId, String userId, final RequestResultCallBack<CarDetail> callBack) {

        // Unlike getGoodsSourceDetail, the caller supplies the user id here.
        doHttp(createService(GoodsService.class).getSourceCarDetail(sourceId, userId), new BaseResponse<CarDetail>() {
            @Override
            public void onNext(CarDetail result) {
                if (callBack != null) {
                    if (result != null) {
                        // When the state is not "1", the server's message is passed as the failure.
                        if ("1".equals(result.getState())) {
                            callBack.onResult(true, result, null);
                        } else {
                            callBack.onResult(false, null, result.getMessage());
                        }
                    } else {
                        // A null result gives a fixed network-failure text instead of a server
                        // message.
                        callBack.onResult(false, null, "网络跑丢了哟");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 司机位置上传
     *
     * @param body     请求体
     * @param callBack
     */
    public void saveLocation(SaveLocationBody body, final RequestResultCallBack<ResponseInfo> callBack) {
        // The body is sent unchanged; the presenter fills in the city, coordinates, equipment type
        // and user id.
        doHttp(createService(GoodsService.class).saveLocation(body), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo result) {
                if (callBack != null) {
                    if (result != null) {
                        if ("1".equals(result.getState())) {
                            callBack.onResult(true, result, null);
                        } else {
                            // Same contract as the car detail call: a state other than "1" gives a
                            // false flag, null data and the server's message.
                            callBack.onResult(false, null, result.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "网络跑丢了哟");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 按起始地查询货源列表
     *
     * @param code
     * @param callBack
     */
    public void querySourceListByCodeOrStartAddress(int page, SourceFilterBean bean, String code, final RequestResultCallBack<List<SourceList.Source>> callBack) {
        // Only the start address, row count and coordinates are taken from bean, so the other
        // filter fields do not affect this query.
        doHttp(createService(GoodsService.class).querySourceListByCodeOrStartAddress(bean.getStartAddress(), page, bean.getRows(), bean.getLongitude(), bean.getLatitude()), new BaseResponse<List<SourceList.Source>>() {
            @Override
            public void onNext(List<SourceList.Source> result) {
                if (callBack != null) {
                    // The list is reported as success even when it is null or empty.
                    callBack.onResult(true, result, null);
                }
            }
        }.bindCallBack(callBack));
    }
}
