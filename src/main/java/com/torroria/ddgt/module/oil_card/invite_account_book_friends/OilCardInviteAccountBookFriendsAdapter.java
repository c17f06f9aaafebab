/*
 * Renders each invite-friend entry as a row with the friend's name and an invite button labelled
 * with the entry's status text. Taps on that button are reported as child clicks through the
 * adapter rather than as row clicks.
 */
package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;

public class OilCardInviteAccountBookFriendsAdapter extends BaseQuickAdapter<OilCardInviteAccountBookFriendsModel.DataBean, BaseViewHolder> {

    OilCardInviteAccountBookFriendsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCardInviteAccountBookFriendsModel.DataBean data) {
        if (data == null) return;
        helper.setText(R.id.name, data.getName());
        helper.addOnClickListener(R.id.btn_invite);
        TextView tv = helper.getView(R.id.btn_invite);
        tv.setText(data.getStatusDes());
    }

}
