/*
 * Binds each menu item into a grid cell by loading its image as a circle and setting its name
 * text.
 */
package com.torroria.ddgt.module.main.driver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.main_driver.MainDriverModel;
import com.torroria.ddgt.util.GlideUtil;

public class MainDriverAdapter extends BaseQuickAdapter<MainDriverModel.DataBean, BaseViewHolder> {
    public MainDriverAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDriverModel.DataBean item) {
        // A null item returns early, so that cell's views are left as they were from the last
        // bind.
        if (item == null) {
            return;
        }
        GlideUtil.loadCircleImg(mContext, (QMUIRadiusImageView) helper.getView(R.id.iv_portrait), item.getImgUrl());

        helper.setText(R.id.tv_name, item.getName());
    }
}
