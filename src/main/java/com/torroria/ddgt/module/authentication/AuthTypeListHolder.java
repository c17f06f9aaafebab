/*
 * Binds rows of the authentication type list: every item uses one layout and shows its image,
 * title text and brief.
 */
package com.torroria.ddgt.module.authentication;

import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class AuthTypeListHolder extends BItemView<NormalListBean, SV, SP> {
    /**
     * AuthenticationMainActivity passes null for both the view and the presenter.
     */
    public AuthTypeListHolder(SV SV, SP SP) {
        super(SV, SP);
    }

    @Override
    public boolean isForViewType(NormalListBean item, int position) {
        // Always true, so this single holder serves every row.
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_authentication_type_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<NormalListBean> viewHolder, NormalListBean itemData, int position) {
        viewHolder.setImageResource(R.id.iv, itemData.getImgResId());
        viewHolder.setText(R.id.tv, itemData.getText());
        viewHolder.setText(R.id.brief, itemData.getBrief());
    }
}
