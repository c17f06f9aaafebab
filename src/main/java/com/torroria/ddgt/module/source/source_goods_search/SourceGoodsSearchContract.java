/*
 * Declares the goods-search presenter and view pair. The presenter fetches a numbered page, and
 * the view receives a success flag, the list and a message.
 */
package com.torroria.ddgt.module.source.source_goods_search;

import com.torroria.ddgt.model.goods.SourceList;
import com.torroria.ddgt.module.source.SourceBaseContract;

import java.util.List;

public interface SourceGoodsSearchContract {

    interface P extends SourceBaseContract.P {

        void getData(int page);
    }

    interface V extends SourceBaseContract.V {

        void getDataResult(boolean success, List<SourceList.Source> data, Object msg);
    }
}
