/*
 * Contract between an order list page and its presenter: the view gives its tab position and
 * receives results, and the presenter fetches pages.
 */
package com.torroria.ddgt.module.order;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface OrderBaseListContract {
    interface V extends SV {

        int getPosition();

        <T> void getDataResult(boolean success, List<T> data, Object obj);
    }

    interface P extends SP {

        void getData(int page);
    }
}
