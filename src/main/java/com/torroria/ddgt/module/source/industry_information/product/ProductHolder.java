/*
 * Fills one list row from a product quote entry: name, update time behind a fixed date label,
 * description and price. It also accepts every item as its own row type.
 */
package com.torroria.ddgt.module.source.industry_information.product;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.source.industry_information.ProductResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class ProductHolder extends BItemView<ProductResult.DataBean, SV, SP> {
    public ProductHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_quotation_layout;
    }

    @Override
    public void onBindViewHolder(RViewHolder<ProductResult.DataBean> holder, ProductResult.DataBean item,
                                 int position) {
        // A null entry returns early, so none of the row's text views are set for that position.
        if (item == null) {
            return;
        }

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, "报价日期:" + item.getUpdate_time());
        holder.setText(R.id.tv_content, item.getDescription());
        holder.setText(R.id.tv_money, item.getPrice());
    }

    @Override
    public boolean isForViewType(ProductResult.DataBean item, int position) {
        return true;
    }
}
