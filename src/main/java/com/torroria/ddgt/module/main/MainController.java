/*
 * Model for the main screen. It issues version and banner requests through MainService with
 * doHttp, then turns each response into a success or failure passed to the caller's callback. A
 * null body becomes a failure with a fixed message, and a server rejection passes along the
 * server's message.
 */
package com.torroria.ddgt.module.main;

import com.torroria.ddgt.api.service.MainService;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.torroria.ddgt.model.other.VersionResult;
import com.lorvelin.mvp.module.BaseMImpl;

public class MainController extends BaseMImpl {
  public void getVersion(RequestResultCallBack<VersionResult.VersionBean> callBack) {
    // The request always passes "1". On the reply, a state of "1" counts as success and hands over
    // the version bean. Any other state reports failure with the server message.
    doHttp(createService(MainService.class).getVersion("1"), new BaseResponse<VersionResult>() {
      @Override public void onNext(VersionResult versionResult) {
        // With no callback the response is dropped.
        if (callBack == null) return;
        if (versionResult == null) {
          callBack.onResult(false, null, "获取失败");
          return;
        }
        if ("1".equals(versionResult.getState())) {
          callBack.onResult(true, versionResult.getVersion(), null);
        } else {
          callBack.onResult(false, null, versionResult.getMessage());
        }
      }
    }.bindCallBack(callBack));
  }

  public void getBanner(int type, RequestResultCallBack<MainDriverModel> callBack) {
    // Passes type straight to the service. Success is decided by the model's isSuccess, and on
    // success the whole model is delivered.
    doHttp(createService(MainService.class).getBanner(type), new BaseResponse<MainDriverModel>() {
      @Override public void onNext(MainDriverModel model) {
        if (callBack == null) return;
        if (model == null) {
          callBack.onResult(false, null, "获取失败");
          return;
        }
        if (model.isSuccess()) {
          callBack.onResult(true, model, null);
        } else {
          callBack.onResult(false, null, model.getMessage());
        }
      }
    }.bindCallBack(callBack));
  }
}
