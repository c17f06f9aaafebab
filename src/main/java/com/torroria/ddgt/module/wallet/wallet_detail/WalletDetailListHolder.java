/*
 * Binds one wallet transaction row: it picks a title and icon from the deal type, shows the signed
 * amount in 元, colors it by the amount's sign, and formats the creation time. Every item uses this
 * one layout.
 */
package com.torroria.ddgt.module.wallet.wallet_detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.DateTimeUtils;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class WalletDetailListHolder extends BItemView<WalletDetailListModel.DataBean, SV, SP> {
    WalletDetailListHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public boolean isForViewType(WalletDetailListModel.DataBean item, int position) {
        // Returns true for every item, so this binder handles all rows.
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_wallet_detail_list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RViewHolder<WalletDetailListModel.DataBean> holder, WalletDetailListModel.DataBean item, int position) {
        if (item == null) {
            return;
        }
        TextView money = holder.getView(R.id.money);
        ImageView iv = holder.getView(R.id.iv);
        String title;
        // This default icon is kept only for the 提现 case, since every other listed type sets its
        // own icon.
        int iconId = R.mipmap.ic_wallet_detail_1;
        // Types 2 through 6 have their own title and icon; type 1 and any unlisted value show as
        // 提现 with the default icon.
        switch (item.getDealType()) {
            case 3:
                title = "充值";
                iconId = R.mipmap.ic_wallet_detail_2;
                break;
            case 2:
                title = "在线支付";
                iconId = R.mipmap.ic_wallet_detail_3;
                break;
            case 4:
                title = "收款";
                iconId = R.mipmap.ic_wallet_detail_4;
                break;
            case 5:
                title = "返现";
                iconId = R.mipmap.ic_wallet_detail_5;
                break;
            case 6:
                title = "退款";
                iconId = R.mipmap.ic_wallet_detail_6;
                break;
            default:
                title = "提现";
                break;
        }
        iv.setImageResource(iconId);
        holder.setText(R.id.title, title);
        // The sign comes from inOut, not from the amount: 1 gives "-" and any other value gives
        // "+".
        money.setText((item.getInOut() == 1 ? "-" : "+") + item.getDealMoney() + "元");
        // The color depends on the amount itself: #ffa13d when it is above zero, and #ff3333 for
        // zero or below, whatever the inOut sign.
        if (item.getDealMoney() > 0) {
            money.setTextColor(Color.parseColor("#ffa13d"));
        } else {
            money.setTextColor(Color.parseColor("#ff3333"));
        }
        // If formatting the time throws, the error is only printed and the time view keeps
        // whatever text it already had.
        try {
            holder.setText(R.id.time, DateTimeUtils.format(item.getCreateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
