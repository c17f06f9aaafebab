/*
 * Pairs the invite screen's presenter and view: each of the presenter's two requests answers
 * through the matching result method on the view, which carries a success flag.
 */
package com.torroria.ddgt.module.oil_card.invite;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface OilCardInviteContract {

    interface P extends SP {

        /**
         * 获取油卡邀请统计人数
         */
        void getOilCardInvitedPeopleCount();

        void getMyInviteCode();
    }

    interface V extends SV {

        /**
         * 获取油卡邀请统计人数结果
         */
        void getOilCardInvitedPeopleCountResult(boolean success, OilCardInvitePeopleCountModel data);
        void getMyInviteCodeResult(boolean success, String inviteCode, Object failReason);
    }

}
