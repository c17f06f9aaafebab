/*
 * Binds a top-bar cell: the title goes into the layout's tv_select_top view, and the bean's check
 * flag sets that view's selected state, which state-list resources can react to.
 */
package com.torroria.ddgt.widget.select_top;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.torroria.ddgt.R;

/**
 * A cell of a list's top bar; a checked cell shows selected.
 */
public class SelectTopHolder extends BItemView<SelectTopBean, SV, SP> {

    public SelectTopHolder(SV view, SP presenter) {
        super(view, presenter);
    }

    @Override
    public boolean isForViewType(SelectTopBean item, int position) {
        // Returning true claims every item, whatever its position.
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<SelectTopBean> holder, SelectTopBean bean, int position) {
        holder.setText(R.id.tv_select_top, bean.getTitle());
        // Set on every bind, so a recycled view drops a previous bean's selection.
        holder.getView(R.id.tv_select_top).setSelected(bean.isCheck());
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_select_top;
    }
}
