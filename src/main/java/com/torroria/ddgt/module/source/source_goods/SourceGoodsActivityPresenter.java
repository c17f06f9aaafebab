/*
 * Presenter for the goods-source list screen: it pages through goods sources using the current
 * filter and the logged-in user's id, and it loads the car-type filter options. The constructor
 * registers a PublishGoodsMController under the class's simple name, and carType later fetches it
 * by that key. getData instead casts the separately bound model to SourceMController. After a
 * successful fetch the car-type list is kept in a field, and later carType calls reuse it without
 * a new request.
 */
package com.torroria.ddgt.module.source.source_goods;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.source.SourceBasePresenter;
import com.torroria.ddgt.module.source.SourceMController;
import com.torroria.ddgt.module.source.publish_goods.PublishGoodsMController;
import com.lorvelin.util.CheckUtil;

import java.util.List;

public class SourceGoodsActivityPresenter extends SourceBasePresenter<SourceGoodsActivityContract.V> implements SourceGoodsActivityContract.P {

    /**
     * Key under which the car-type model is stored and looked up; it must match between putMImpl
     * and getMImpl.
     */
    private String TAG = getClass().getSimpleName();

    public SourceGoodsActivityPresenter(SourceGoodsActivityContract.V v) {
        super(v);
        putMImpl(new PublishGoodsMController(), TAG);
    }

    /**
     * Stays null until a successful fetch, so carType requests again after any failure.
     */
    private List<GoodsCarTypeResult.CarType> mCarTypeList;

    @Override
    public void getData(int page) {
        // Skips the request entirely when no model is bound or the view is gone, so no callback
        // fires.
        if (this.getBindMImpl() != null && getV() != null) {

            ((SourceMController) this.getBindMImpl()).getGoodsSource(page, getFilterBean(), LoginUserHelper.getUserId(), new RequestResultCallBack<SourceList>() {
                @Override
                public void onResult(boolean isSuccess, SourceList result, Object object) {
                    if (getV() != null) {
                        // A null result is passed as a null list, so the view must handle null and
                        // not only empty lists.
                        getV().getDataResult(isSuccess, result == null ? null : result.getSources(), object);
                    }
                    // Hides the loading dialog even when the view is gone, so no dialog is left
                    // showing.
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public void carType() {
        // A cached non-null list short-circuits the network call.
        if (mCarTypeList != null) {
            getV().onCarTypeResult(true, mCarTypeList, "");
        } else {
            showLoadingDialog();
            ((PublishGoodsMController) getMImpl(TAG)).getCarType(new RequestResultCallBack<List<GoodsCarTypeResult.CarType>>() {
                @Override
                public void onResult(boolean isSuccess, List<GoodsCarTypeResult.CarType> result, Object object) {
                    hideLoadingDialog();
                    if (getV() != null) {
                        if (isSuccess) {
                            // The cache and result are the same list object, so the reordering
                            // below changes both and index n points to the same element.
                            mCarTypeList = result;
                            if (!CheckUtil.checkListIsEmpty(result)) {
                                // Move the "any car type" entry to the front of the list
                                GoodsCarTypeResult.CarType temp = null;
                                for (int n = 0; n < result.size(); n++) {
                                    // Only the first match moves, for example [A, 车型不限, B] becomes
                                    // [车型不限, A, B]; when nothing matches, the order is kept.
                                    if ("车型不限".equals(result.get(n).getPickerViewText())) {
                                        temp = result.get(n);
                                        mCarTypeList.remove(mCarTypeList.get(n));
                                        break;
                                    }
                                }
                                if (temp != null) {
                                    mCarTypeList.add(0, temp);
                                }
                            }
                        } else {
                            showToast("沒有筛选数据");
                        }
                        // On failure the view still gets a callback with the old cached value,
                        // which is null here.
                        getV().onCarTypeResult(isSuccess, mCarTypeList, object);
                    }
                }
            });
        }
    }
}
