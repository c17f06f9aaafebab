/*
 * Renders each hot-goods list item into an item_app_mail_hot_goods row showing its name, a
 * two-decimal price and a thumbnail image.
 */
package com.torroria.ddgt.module.main.mall;

import android.widget.ImageView;

import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.tbmall.library.bean.ShopsHotGoods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;

import java.util.Locale;

public class HotAdapter extends BaseQuickAdapter<ShopsHotGoods.DataBean.ListBean, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.item_app_mail_hot_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsHotGoods.DataBean.ListBean item) {
        helper.setText(R.id.tv_tb_title, item.getGoods_name());
        // The price is formatted in the device locale, for example 12.5 becomes "¥12.50", or
        // "¥12,50" in a locale that uses decimal commas.
        helper.setText(R.id.tv_tb_price, String.format(Locale.getDefault(), "¥%1$.2f", Double.valueOf(item.getDiscount_price())));
        ImageUtil.load((ImageView) helper.getView(R.id.tv_tb_preview), item.getGoods_thumbnail());
        ((ImageView) helper.getView(R.id.tv_tb_preview)).setScaleType(ImageView.ScaleType.FIT_XY);
    }

}
