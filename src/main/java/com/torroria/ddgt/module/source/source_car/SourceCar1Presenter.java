/*
 * Loads one page of car-source entries and the car-type filter options for the car-source screen,
 * and passes each result back to the bound view. getData goes through the controller bound by the
 * base presenter, sending the page, the shared filter bean and the logged-in user id. carType
 * instead uses a PublishGoodsMController, which the constructor registers under TAG. After the
 * first successful car-type load the list is cached in mCarTypeList, so later calls answer from
 * memory without a request or a loading dialog.
 */
package com.torroria.ddgt.module.source.source_car;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.source.SourceBasePresenter;
import com.torroria.ddgt.module.source.SourceMController;
import com.torroria.ddgt.module.source.publish_goods.PublishGoodsMController;
import com.lorvelin.util.CheckUtil;

import java.util.List;

public class SourceCar1Presenter extends SourceBasePresenter<SourceCar1Contract.V> implements SourceCar1Contract.P {
    /**
     * Key under which the constructor registers the car-type controller; carType looks the
     * controller up with this same key, so the two uses must stay equal.
     */
    private String TAG = "PublishGoodsMController";
    private List<GoodsCarTypeResult.CarType> mCarTypeList;

    public SourceCar1Presenter(SourceCar1Contract.V v) {
        super(v);
        // 注册发布货源控制器
        putMImpl(new PublishGoodsMController(), TAG);
    }

    @Override
    public void getData(int page) {
        // With no bound controller or no view, no request is sent, no callback fires and no
        // loading dialog is hidden.
        if (getBindMImpl() == null || getV() == null) return;
        ((SourceMController) getBindMImpl()).getCarSource(page,
                getCarSouceFilterBean(), LoginUserHelper.getUserId(),
                new RequestResultCallBack<CarSourceList>() {
                    @Override
                    public void onResult(boolean success, CarSourceList result, Object error) {
                        if (getV() != null) {
                            // 把数据透传到 View
                            getV().getDataResult(success, result != null ? result.getList() : null, error);
                        }
                        // Runs whether or not the view is still attached, so the loading dialog is
                        // closed on every response.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void carType() {
        // Cache hit: answers at once with success and an empty error string, with no dialog and no
        // request.
        if (mCarTypeList != null) {
            getV().onCarTypeResult(true, mCarTypeList, "");
            return;
        }
        showLoadingDialog();
        ((PublishGoodsMController) getMImpl(TAG)).getCarType(new RequestResultCallBack<List<GoodsCarTypeResult.CarType>>() {
            @Override
            public void onResult(boolean success, List<GoodsCarTypeResult.CarType> result, Object error) {
                hideLoadingDialog();
                if (getV() != null) {
                    if (success) {
                        // mCarTypeList now refers to the same list the controller returned, so the
                        // reordering below changes that list in place.
                        mCarTypeList = result;
                        GoodsCarTypeResult.CarType carType = null;
                        // Moves the first entry whose picker text is "车型不限" to index 0; e.g. [A,
                        // B, 车型不限, C] becomes [车型不限, A, B, C]. The loop stops at the first match,
                        // so only one entry moves.
                        if (!CheckUtil.checkListIsEmpty(result)) {
                            for (int x = 0; x < result.size(); x++) {
                                if ("车型不限".equals(result.get(x).getPickerViewText())) {
                                    carType = result.get(x);
                                    mCarTypeList.remove(mCarTypeList.get(x));
                                    break;
                                }
                            }
                            if (carType != null) {
                                mCarTypeList.add(0, carType);
                            }
                        }
                    } else {
                        // On failure the cache stays null, so the view receives a null list and
                        // the next call sends the request again.
                        showToast("沒有筛选数据");
                    }
                    getV().onCarTypeResult(success, mCarTypeList, error);
                }
            }
        });
    }
}
