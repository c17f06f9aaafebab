/*
 * Turns each GoodsService reply into a single RequestResultCallBack call: success with the
 * payload, or failure with a message. The two list calls hand on only the reply's data list, while
 * the publish call hands on the whole reply, even when it failed. Each request goes through doHttp
 * with a BaseResponse that has the callback bound to it.
 */
package com.torroria.ddgt.module.source.publish_goods;

import com.torroria.ddgt.api.service.GoodsService;
import com.torroria.ddgt.http.BaseResponse;
import com.torroria.ddgt.http.RequestResultCallBack;
import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.GoodsModelsResult;
import com.torroria.ddgt.model.goods.GoodsPublishBody;
import com.torroria.ddgt.model.goods.GoodsPublishResult;
import com.lorvelin.mvp.module.BaseMImpl;

import java.util.List;

/**
 * Network model for publishing a goods source: the car-type and goods-type lists the form picks
 * from, and the publish call itself. State "1" is success for all three.
 */
public class PublishGoodsMController extends BaseMImpl {

    public void getCarType(final RequestResultCallBack<List<GoodsCarTypeResult.CarType>> callBack) {
        doHttp(createService(GoodsService.class).getCarType(), new BaseResponse<GoodsCarTypeResult>() {
            @Override
            public void onNext(GoodsCarTypeResult result) {
                // A null callback means no one waits for the answer, so the reply is dropped
                // before any of it is read.
                if (callBack == null) return;
                if (result != null && "1".equals(result.getState())) {
                    callBack.onResult(true, result.getData(), null);
                } else {
                    // A null reply falls back to a fixed failure text; otherwise the server's
                    // message is passed on, and that message may itself be null.
                    callBack.onResult(false, null, result == null ? "获取车型失败" : result.getMessage());
                }
            }
        }.bindCallBack(callBack));
    }

    public void getGoodsModels(final RequestResultCallBack<List<GoodsModelsResult.Model>> callBack) {
        doHttp(createService(GoodsService.class).getGoodsModels(), new BaseResponse<GoodsModelsResult>() {
            @Override
            public void onNext(GoodsModelsResult result) {
                if (callBack == null) return;
                if (result != null && "1".equals(result.getState())) {
                    callBack.onResult(true, result.getData(), null);
                } else {
                    callBack.onResult(false, null, result == null ? "获取货物类型失败" : result.getMessage());
                }
            }
        }.bindCallBack(callBack));
    }

    public void publishGoods(GoodsPublishBody body, final RequestResultCallBack<GoodsPublishResult> callBack) {
        doHttp(createService(GoodsService.class).publishGoods(body), new BaseResponse<GoodsPublishResult>() {
            @Override
            public void onNext(GoodsPublishResult result) {
                if (callBack == null) return;
                if (result != null && "1".equals(result.getState())) {
                    callBack.onResult(true, result, null);
                } else {
                    // Unlike the list calls, the failed reply itself is passed along, so the view
                    // can still read its fields.
                    callBack.onResult(false, result, result == null ? "发布失败" : result.getMessage());
                }
            }
        }.bindCallBack(callBack));
    }
}
