/*
 * Binds one warranty record into a list row. It fills the type, status, policy number, premium,
 * plate and dates, and colors the status text by the record's state string. The three colors are
 * resolved from resources when the holder is created. destroy drops them, after which status
 * coloring is skipped.
 */
package com.torroria.ddgt.module.insurance;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.model.warranty.WarrantyListResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class WarrantyListHolder extends BItemView<WarrantyListResult.Warranty, SV, SP> {
    /**
     * Resolved at field initialization, so getContext() must already return a context when the
     * constructor runs. Order matters: blue, then red, then the secondary color.
     */
    private int[] colorArr = new int[]{ContextCompat.getColor(getContext(), R.color.c_app_blue), ContextCompat.getColor(getContext(), R.color.red), ContextCompat.getColor(getContext(), R.color.colorSecondPrimary)};

    WarrantyListHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public boolean isForViewType(WarrantyListResult.Warranty item, int type) {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_warranty_list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RViewHolder<WarrantyListResult.Warranty> holder, WarrantyListResult.Warranty item, int position) {
        if (item == null) {
            return;
        }
        TextView tvType = holder.getView(R.id.tv_type),
                tvStatus = holder.getView(R.id.tv_status),
                tvWarrantyNum = holder.getView(R.id.tv_warranty_num),
                tvMoney = holder.getView(R.id.tv_money),
                tvEndTime = holder.getView(R.id.tv_end_time),
                tvCarWarrantyNum = holder.getView(R.id.tv_car_warranty_num),
                tvStartTime = holder.getView(R.id.tv_start_time);
        // colorArr is null after destroy, so this guard keeps a late bind from failing and leaves
        // the status text in its current color.
        if (colorArr != null && colorArr.length == 3) {
            // State "0" gets the first color and "2" the second. Any other value, such as "1",
            // falls to the third.
            switch (item.getState()) {
                case "0":
                    tvStatus.setTextColor(colorArr[0]);
                    break;
                case "2":
                    tvStatus.setTextColor(colorArr[1]);
                    break;
                default:
                    tvStatus.setTextColor(colorArr[2]);
            }
        }
        tvType.setText(item.getTypeDes());
        tvStatus.setText(item.getStateDes());
        tvWarrantyNum.setText(item.getApplyPolicyNo());
        // The premium is shown with the yuan unit appended, so a premium of 120 reads "120元".
        tvMoney.setText(item.getTotalActualPremium() + "元");
        tvEndTime.setText(item.getInsuranceEndDate());
        tvCarWarrantyNum.setText(item.getLicensePlate());
        // The start-time view shows the begin date after a fixed Chinese label meaning creation
        // time.
        tvStartTime.setText("创建时间：" + item.getInsuranceBeginDate());
    }

    @Override
    public void destroy() {
        // Releases the color table before the base class tears down.
        colorArr = null;
        super.destroy();
    }
}
