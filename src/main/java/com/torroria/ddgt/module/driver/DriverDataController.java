/*
 * Wraps the driver-related requests of DriverService and turns each reply into a
 * RequestResultCallBack call. Each method builds its request from plain arguments, from a JSON
 * body, or from a model object. A JSON body comes from ParametersUtil.createJsonBody, which pairs
 * the key array with the values by position. The request is run through doHttp with a BaseResponse
 * whose onNext reports success only when the reply's state equals "1", passing the reply and its
 * message. Any other state gives false with a null payload and the server message, and a null
 * reply gives false with a fixed failure text.
 */
package com.torroria.ddgt.module.driver;

import com.torroria.ddgt.api.service.DriverService;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.module.often_run_route.OftenRunRouteModel;
import com.lorvelin.mvp.module.BaseMImpl;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.StringUtil;

import okhttp3.RequestBody;

public class DriverDataController extends BaseMImpl {
    public DriverDataController() {
    }

    /**
     * 货主获取绑定的司机列表
     */
    public void getBindDriverList(String thisVer, final RequestResultCallBack<DriverListModel> callBack) {
        // Without a logged-in user id the request is never sent and the callback is never called,
        // so the caller gets no result at all.
        String consignorId = LoginUserHelper.getUserId();
        if (StringUtil.isEmpty(consignorId)) {
            return;
        }
        doHttp(createService(DriverService.class).getBindDriverList(thisVer, consignorId), new BaseResponse<DriverListModel>() {
            @Override
            public void onNext(DriverListModel info) {
                if (callBack != null) {
                    if (info != null) {
                        // Writing "1".equals(...) instead of the reverse means a null state counts
                        // as failure rather than throwing.
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 司机绑定，解绑申请
     */
    void mainDriverDoApplyment(boolean isBind, String id, String cyzId, String deputyCyzId, final RequestResultCallBack<ResponseInfo> callBack) {
        String bindType = isBind ? "1" : "2";//1:绑定;2:解绑
        // Keys and values are paired by position, so cyzId is sent as masterCyzId. For example,
        // with isBind false the body carries id, bindType "2", masterCyzId = cyzId and deputyCyzId
        // = deputyCyzId.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"id", "bindType", "masterCyzId", "deputyCyzId"}, id, bindType, cyzId, deputyCyzId);
        doHttp(createService(DriverService.class).mainDriverDoApplyment(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "操作失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 司机申请绑定主司机
     */
    public void subDriverApplyBind(String cyzId, String testCarState, final RequestResultCallBack<ResponseInfo> callBack) {
        // The first argument is sent under "cyzId" and the second, testCarState, under "license".
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"cyzId", "license"}, cyzId, testCarState);
        doHttp(createService(DriverService.class).subDriverApplyBind(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "申请绑定失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 副司机申请解除绑定
     */
    void subDriverUnBind(String id, String cyzId, String deputyCyzId, final RequestResultCallBack<ResponseInfo> callBack) {
        // The key order here differs from mainDriverDoApplyment. With id "7", cyzId "A" and
        // deputyCyzId "B", the body pairs id "7", deputyCyzId "A" and masterCyzId "B".
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"id", "deputyCyzId", "masterCyzId"}, id, cyzId, deputyCyzId);
        doHttp(createService(DriverService.class).subDriverUnBind(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "解除绑定失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 获取用户常跑路线列表
     */
    public void getOftenRunRouteList(String thisVer, final RequestResultCallBack<OftenRunRouteModel> callBack) {
        // Unlike getBindDriverList, this call needs no logged-in user id and sends only thisVer.
        doHttp(createService(DriverService.class).getOftenRunRouteList(thisVer), new BaseResponse<OftenRunRouteModel>() {
            @Override
            public void onNext(OftenRunRouteModel info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "获取数据失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 删除常跑线路 http请求
     */
    public void deleteOftenRunRouteById(String lineId, final RequestResultCallBack<ResponseInfo> callBack) {
        // The body holds a single pair, lineId mapped to the given id.
        RequestBody requestBody = ParametersUtil.createJsonBody(new String[]{"lineId"}, lineId);
        doHttp(createService(DriverService.class).deleteOftenRunRouteById(requestBody), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "删除失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }

    /**
     * 新增常跑路线 http请求
     */
    public void addNewOftenRunRoute(OftenRunRouteModel.Data  data, final RequestResultCallBack<ResponseInfo> callBack) {
        // The route object goes to the service call as it is; no JSON body is built here.
        doHttp(createService(DriverService.class).addNewOftenRunRoute(data), new BaseResponse<ResponseInfo>() {
            @Override
            public void onNext(ResponseInfo info) {
                if (callBack != null) {
                    if (info != null) {
                        if ("1".equals(info.getState())) {
                            callBack.onResult(true, info, info.getMessage());
                        } else {
                            callBack.onResult(false, null, info.getMessage());
                        }
                    } else {
                        callBack.onResult(false, null, "添加路线失败");
                    }
                }
            }
        }.bindCallBack(callBack));
    }
}
