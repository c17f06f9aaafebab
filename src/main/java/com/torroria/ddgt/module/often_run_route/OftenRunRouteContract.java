/*
 * Pairs the route screen's view, which shows results, hands over its row list and opens address
 * picking, with a presenter that loads, deletes and saves rows; each result callback gets a
 * success flag and a message object.
 */
package com.torroria.ddgt.module.often_run_route;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface OftenRunRouteContract {
    interface V extends SV {
        void getDataResult(boolean isSuccess, List<OftenRunRouteModel.Data> data, Object msg);

        void deleteLineResult(boolean isSuccess, int position, Object msg);

        void addNewLineResult(boolean isSuccess, Object msg);

        List<OftenRunRouteModel.Data> getListData();

        void selectAddress(int position, boolean isStart);
    }

    interface P extends SP {
        void getData();

        void deleteLine(int position, String id);

        void checkAndAddNewLine();
    }
}
