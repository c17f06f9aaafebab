/*
 * Declares both sides of the invite-friends screen: P starts the invite and invite-code requests,
 * and V receives each outcome through its matching result method.
 */
package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

import okhttp3.RequestBody;

public interface OilCardAccountFriendsContract {
    interface P extends SP {
        void oilCardInviteAccountBookFriends(RequestBody requestBody);

        void getMyInviteCode();
    }

    interface V extends SV {
        void oilCardInviteAccountBookFriendsResult(boolean success, OilCardInviteAccountBookFriendsModel data);

        void getMyInviteCodeResult(boolean success, String code, Object error);
    }
}
