/*
 * Requests one owner's car detail through a SourceMController bound in the constructor, sending
 * the logged-in user id with the cyzId, and forwards the response to the view.
 */
package com.torroria.ddgt.module.source.source_car_detail;

import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.source.CarDetail;
import com.torroria.ddgt.module.source.SourceMController;
import com.lorvelin.mvp.presenter.BasePImpl;

public class SourceCarDetailPresenter extends BasePImpl<SourceCarDetailContract.V> implements SourceCarDetailContract.P {
    public SourceCarDetailPresenter(SourceCarDetailContract.V v) {
        super(v);
        // 绑定控制器
        putBindMImpl(new SourceMController());
    }

    @Override
    public void getSourceCarDetail(String cyzId) {
        ((SourceMController) getBindMImpl()).getSourceCarDetail(LoginUserHelper.getUserId(), cyzId,new RequestResultCallBack<CarDetail>() {
            @Override
            public void onResult(boolean success, CarDetail result, Object error) {
                // Nothing is delivered once the view is detached. On success the error is replaced
                // with null; on failure it is passed through together with whatever result
                // arrived.
                if (getV() != null) {
                    if (success) {
                        getV().getSourceCarDetailResult(success, result, null);
                    } else {
                        getV().getSourceCarDetailResult(success, result, error);
                    }
                }
            }
        });
    }
}
