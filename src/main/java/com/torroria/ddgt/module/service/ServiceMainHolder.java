/*
 * Binds one service entry per list row: the name, the area joined with the address, a rounded
 * image and a call button. isForViewType accepts every item, so all rows use this holder's layout.
 * Tapping call dials the entry's phone number, or shows a toast when the number is empty.
 */
package com.torroria.ddgt.module.service;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.service.ServiceMainModel;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class ServiceMainHolder extends BItemView<ServiceMainModel.DataEntity, SV, SP> {

    public ServiceMainHolder(SV iv, SP presenter) {
        super(iv, presenter);
    }

    @Override
    public void onBindViewHolder(RViewHolder<ServiceMainModel.DataEntity> holder, final ServiceMainModel.DataEntity model, int positionInAdapter) {
        // A null entry leaves the row's views as they were.
        if (model == null) {
            return;
        }
        holder.setText(R.id.tv_name, model.getCompanyName());
        // Area and address are joined with no separator; Java string concatenation turns a null
        // part into the text null.
        holder.setText(R.id.tv_address, model.getArea() + model.getAddress());
        GlideUtil.loadImgRoundCorners(getContext(), (ImageView) holder.getView(R.id.iv_left), model.getImgUrl(), 6);
        holder.getView(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at click time from the entry captured as a final parameter,
                // so the latest value of that object is used.
                if (!StringUtil.isEmpty(model.getTel())) {
                    PhoneUtils.dial(model.getTel());
                } else {
                    ToastUtils.show("该商家还没有添加电话信息");
                }
            }
        });
    }

    @Override
    public boolean isForViewType(ServiceMainModel.DataEntity item, int positionInAdapter) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_main_service;
    }
}
