/*
 * Declares the view and presenter pair for the goods-source list screen: the presenter loads car
 * types and source pages and reports back through the two view callbacks.
 */
package com.torroria.ddgt.module.source.source_goods;

import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.source.SourceBaseContract;

import java.util.List;

public interface SourceGoodsActivityContract {

    interface V extends SourceBaseContract.V {
        /**
         * Delivered after carType; a successful, non-empty list opens the car-type filter popup.
         */
        void onCarTypeResult(boolean success, List<GoodsCarTypeResult.CarType> list, Object error);

        void getDataResult(boolean success, List<SourceList.Source> list, Object error);
    }

    interface P extends SourceBaseContract.P {
        /**
         * 获取筛选车型
         */
        void carType();

        /**
         * 获取货源数据
         *
         * @param page 页码
         */
        void getData(int page);
    }
}
