/*
 * Declares the view and presenter callbacks for the car-source list screen. The presenter fetches
 * one page or the car types, and the view receives each result with a success flag and message
 * data.
 */
package com.torroria.ddgt.module.source.source_car;

import com.torroria.ddgt.model.goods.GoodsCarTypeResult;
import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.source.SourceBaseContract;

import java.util.List;

public interface SourceCar1Contract {

    interface V extends SourceBaseContract.V {
        void getDataResult(boolean isSuccess, List<CarSourceList.CarInfo> list, Object msgData);

        void onCarTypeResult(boolean isSuccess, List<GoodsCarTypeResult.CarType> list, Object msgData);
    }

    interface P extends SourceBaseContract.P {

        void getData(int page);

        void carType();
    }
}
