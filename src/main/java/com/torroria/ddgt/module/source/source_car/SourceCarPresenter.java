/*
 * Deprecated presenter that fetches one page of car-source entries through the controller bound by
 * the base presenter. It sends the page, the shared filter bean and the logged-in user id, and
 * hands the resulting list back to the view. Unlike SourceCar1Presenter it never hides the loading
 * dialog, so the view must do that itself.
 */
package com.torroria.ddgt.module.source.source_car;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.source.SourceBasePresenter;
import com.torroria.ddgt.module.source.SourceMController;

@Deprecated
public class SourceCarPresenter extends SourceBasePresenter<SourceCarsContract.V>
    implements SourceCarsContract.P {
  public SourceCarPresenter(SourceCarsContract.V v) {
    super(v);
  }

  @Override
  public void getData(int page) {
    // With no controller or no view, no request is sent and the view gets no callback.
    if (getBindMImpl() == null || getV() == null) return;
    ((SourceMController) getBindMImpl())
        .getCarSource(
            page, getCarSouceFilterBean(), LoginUserHelper.getUserId(),
            new RequestResultCallBack<CarSourceList>() {
              @Override
              public void onResult(boolean success, CarSourceList result, Object error) {
                // A response with no body passes a null list along with the success flag.
                if (getV() != null) {
                  // 把数据透传到 View
                  getV()
                      .getDataResult(success, result != null ? result.getList() : null, error);
                }
              }
            });
  }
}
