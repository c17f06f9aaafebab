/*
 * Binds one NormalListBean row of a recycler list, showing an optional icon, a text label and a
 * divider from the item_mine_fragment layout. isForViewType accepts every item, so a list using
 * this holder has a single row style. The only state is a flag that decides whether the final row
 * keeps its divider.
 */
package com.torroria.ddgt.module.public_use;

import com.torroria.ddgt.R;
import com.torroria.ddgt.entity.NormalListBean;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class NormalResourceListHolder extends BItemView<NormalListBean, SV, SP> {

    /**
     * When false, the last adapter row hides its divider. The two-argument constructor leaves it
     * false.
     */
    private boolean mShowDividerLastPosition;

    public NormalResourceListHolder(SV v, SP p) {
        super(v, p);
    }

    public NormalResourceListHolder(SV v, SP p, boolean showDividerLastPosition) {
        super(v, p);
        mShowDividerLastPosition = showDividerLastPosition;
    }

    @Override
    public boolean isForViewType(NormalListBean item, int position) {
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<NormalListBean> holder, NormalListBean normalListBean, int position) {
        if (normalListBean == null) {
            return;
        }
        // An image resource id of 0 means no icon, so the view is hidden and setImageResource is
        // skipped.
        holder.setVisible(R.id.iv, normalListBean.getImgResId() != 0);
        if (normalListBean.getImgResId() != 0) {
            holder.setImageResource(R.id.iv, normalListBean.getImgResId());
        }
        holder.setText(R.id.tv, normalListBean.getText());
        // Example: with 5 items, position 4 is the last row, so its divider shows only when the
        // flag is true. Positions 0 to 3 always show it.
        holder.setVisible(R.id.divider, mShowDividerLastPosition || holder.getAdapterPosition() != sAdapter.getItemCount() - 1);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_mine_fragment;
    }
}
