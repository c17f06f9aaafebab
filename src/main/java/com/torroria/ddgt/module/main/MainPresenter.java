/*
 * Presenter for the main screen. It binds a MainController as its model, forwards the version
 * result to the view while one is attached, and in the same call fetches the service phone number
 * into SettingConfigHelper.
 */
package com.torroria.ddgt.module.main;

import com.torroria.ddgt.api.service.OtherService;
import com.torroria.ddgt.entity.ServiceTelNumberBean;
import com.torroria.ddgt.helper.SettingConfigHelper;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.other.VersionResult;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.mvp.presenter.BasePImpl;

public class MainPresenter extends BasePImpl<MainContract.V> implements MainContract.P {
  public MainPresenter(MainContract.V view) {
    super(view);
    // getVersion casts getBindMImpl to MainController, which relies on this binding.
    putBindMImpl(new MainController());
  }

  @Override
  public void getVersion() {
    ((MainController) getBindMImpl()).getVersion(new RequestResultCallBack<VersionResult
        .VersionBean>() {
      @Override
      public void onResult(boolean success, VersionResult.VersionBean result, Object extra) {
        // The view may already be detached when the reply arrives, so the result is dropped then.
        if (getV() != null) {
          getV().getVersionResult(success, result, extra);
        }
      }
    });

    // Runs right after the version request is issued, without waiting for its result.
    getServiceTelNumber();
  }

  // 获取服务电话号码
  private void getServiceTelNumber() {
    doHttp(createService(OtherService.class).getServiceTelNumber("1"),
        new BaseResponse<ServiceTelNumberBean>() {
      @Override
      public void onNext(ServiceTelNumberBean model) {
        // A missing or unsuccessful reply keeps the previously stored number.
        if (model == null || !model.isSuccess())
          return;
        String serviceTelNumber = model.getServiceTel();

        if (!StringUtil.isEmpty(serviceTelNumber)) {
          SettingConfigHelper.setServiceTelNumber(serviceTelNumber);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Errors are only completed, so the view is never told about them.
        onComplete();
      }
    });
  }
}
