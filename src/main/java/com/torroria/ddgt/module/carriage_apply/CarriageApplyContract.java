/*
 * Declares the carriage-apply list contract: the presenter fetches data for a position, and the
 * view gets back a state flag, a typed result list and info.
 */
package com.torroria.ddgt.module.carriage_apply;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface CarriageApplyContract {
    interface V extends SV {

        <T> void getDataResult(boolean state, List<T> result, Object info);

        int getPosition();
    }

    interface P extends SP {

        void getData(int position);
    }
}
