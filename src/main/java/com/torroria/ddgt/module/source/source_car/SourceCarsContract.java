/*
 * Deprecated contract pairing the car-source list view, which receives one page of entries with a
 * success flag and an error, with the presenter that requests a page by number.
 */
package com.torroria.ddgt.module.source.source_car;

import com.torroria.ddgt.model.source.CarSourceList;
import com.torroria.ddgt.module.source.SourceBaseContract;

import java.util.List;

@Deprecated
public interface SourceCarsContract {

  interface V extends SourceBaseContract.V {

    void getDataResult(boolean success, List<CarSourceList.CarInfo> list, Object error);
  }

  interface P extends SourceBaseContract.P {
    void getData(int page);
  }
}
