/*
 * Fetches banner, menu and goods-source data through two model controllers registered in the
 * constructor. Each result is passed to the view only if the view is still attached. For
 * getSource, the request filter is built from the current device location and the view's chosen
 * start area. One SourceFilterBean instance is reused and overwritten on every getSource call.
 */
package com.torroria.ddgt.module.main.driver;

import com.torroria.ddgt.app.App;
import com.torroria.ddgt.entity.SourceFilterBean;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.torroria.ddgt.module.main.MainController;
import com.torroria.ddgt.module.source.SourceMController;
import com.lorvelin.mvp.presenter.BasePImpl;

import java.util.ArrayList;

public class MainDriverPresenter extends BasePImpl<MainDriverContract.V>
    implements MainDriverContract.P {
  private SourceFilterBean mFilterBean;
  private String TAG = "SourceMController";

  public MainDriverPresenter(MainDriverContract.V v) {
    super(v);
    putBindMImpl(new MainController());
    // TAG is the key later passed to getMImpl to retrieve this controller, so both uses must share
    // the same value.
    putMImpl(new SourceMController(), TAG);
  }

  @Override
  public void getBanner() {
    ((MainController) getBindMImpl()).getBanner(5, new RequestResultCallBack<MainDriverModel>() {
      @Override
      public void onResult(boolean success, MainDriverModel data, Object extra) {
        // The result arrives asynchronously, and the view may have detached by then, so delivery
        // is skipped rather than dereferencing null.
        if (getV() != null) {
          getV().getBannerResult(success, data);
        }
      }
    });
  }

  @Override
  public void getMeun() {
    ((MainController) getBindMImpl()).getBanner(2, new RequestResultCallBack<MainDriverModel>() {
      @Override
      public void onResult(boolean success, MainDriverModel data, Object extra) {
        if (getV() != null) {
          getV().getMeunResult(success, data);
        }
      }
    });
  }

  @Override
  public void getSource() {
    ((SourceMController) getMImpl(TAG))
        .getGoodsSource(1, getFilterBean(), LoginUserHelper.getUserId(),
            new RequestResultCallBack<SourceList>() {
              @Override
              public void onResult(boolean success, SourceList data, Object extra) {
                if (getV() != null) {
                  // A null payload becomes an empty list, so the view always receives a non-null
                  // list even when success is false.
                  getV().getSucrceResult(success, data != null ? data.getSources() : new ArrayList<>(), extra);
                }
              }
            });
  }

  /**
   * The bean is created on the first call only. Later calls reset rows and coordinates and, when a
   * view is attached, every filter field. With no view, the start fields keep whatever the
   * previous call set.
   */
  protected SourceFilterBean getFilterBean() {
    if (mFilterBean == null) {
      mFilterBean = new SourceFilterBean();
    }
    mFilterBean.setRows(10);
    if (App.getInstance().getLocation() != null) {
      mFilterBean.setLongitude(App.getInstance().getLocation().getLongitude())
          .setLatitude(App.getInstance().getLocation().getLatitude());
    } else {
      mFilterBean
          // 默认北京 天安门坐标
          .setLongitude(116.40717)
          .setLatitude(39.90469);
    }
    if (getV() != null) {
      // Arrival, car type, car length, price and label are set to empty strings on every call, so
      // only the start area narrows the search.
      mFilterBean
          // 要把MFilterBean和V层联系起来, 保存数据
          .setStartProvince(getV().getStartProvince())
          .setStartAddress(getV().getStartAddress())
          .setStartdistrict(getV().getStartDistrict())

          .setArriveProvince("")
          .setArriveAddress("")
          .setArrivedistrict("")

          // 车型
          .setCarType("")
          // 车长
          .setCarLength("")
          // 价格
          .setPrice("")
          // 货源类型
          .setLabel("");
    }
    return mFilterBean;
  }
}
