/*
 * Declares the record-list contract: P requests one type of invite records, and V receives the
 * success flag, the list and any error object.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import java.util.List;

public interface OilCardInviteRecordContract {
    interface P extends SP {
        void getOilCardInviteRecordList(String type);
    }

    interface V extends SV {
        void getOilCardInviteRecordListResult(boolean success, List<OilCardInviteRecordModel.DataBean> data, Object error);
    }
}
