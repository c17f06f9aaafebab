/*
 * Fetches one page of goods sources for the search screen. It calls
 * SourceMController.querySourceListByCodeOrStartAddress with the page number, the filter bean and
 * the logged-in user id, and the callback forwards the success flag, list and error to the view's
 * getDataResult.
 */
package com.torroria.ddgt.module.source.source_goods_search;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.source.SourceBasePresenter;
import com.torroria.ddgt.module.source.SourceMController;

import java.util.List;

public class SourceGoodsSearchPresenter extends SourceBasePresenter<SourceGoodsSearchContract.V> implements SourceGoodsSearchContract.P {

    public SourceGoodsSearchPresenter(SourceGoodsSearchContract.V view) {
        super(view);
    }

    @Override
    public void getData(int pageNum) {
        // Without a bound model or view the method returns, and no result callback reaches the
        // view.
        if (getBindMImpl() == null || getV() == null) {
            return;
        }
        ((SourceMController) getBindMImpl())
                .querySourceListByCodeOrStartAddress(pageNum, getFilterBean(), LoginUserHelper.getUserId(),
                        new RequestResultCallBack<List<SourceList.Source>>() {
                    @Override
                    public void onResult(boolean isSuccess, List<SourceList.Source> data, Object error) {
                        // The view is checked again because it can detach while the request is in
                        // flight.
                        if (getV() != null) {
                            getV().getDataResult(isSuccess, data == null ? null : data, error);
                        }
                    }
                });
    }
}
