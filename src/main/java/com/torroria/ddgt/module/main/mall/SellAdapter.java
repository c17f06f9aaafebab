/*
 * Adapter for the hot shop list on the mall home screen: each row shows the shop's picture,
 * stretched to fill its image view.
 */
package com.torroria.ddgt.module.main.mall;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.tbmall.library.bean.HomeSellResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.ddgt.R;

import java.util.List;

public class SellAdapter extends BaseQuickAdapter<HomeSellResult.DataBean.ListBean, BaseViewHolder> {


    /**
     * Package-private constructor; it fixes the row layout, and the list is filled later through
     * addData.
     */
    SellAdapter() {
        super(R.layout.item_tb_mail_hot_sell);
    }

    public SellAdapter(int layoutResId, @Nullable List<HomeSellResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSellResult.DataBean.ListBean item) {
        // Rows are recycled, so the image load and the scale type are applied again each time an
        // item is bound.
        ImageUtil.load((ImageView) helper.getView(R.id.tv_tb_store), item.getShowPic());
        ((ImageView) helper.getView(R.id.tv_tb_store)).setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
