/*
 * Binds one row of the frequently-run route list, showing the start and arrive addresses and
 * routing taps to the view or the presenter. A delete tap on a row missing either address reports
 * success straight to the view's deleteLineResult without any server call. On a complete row it
 * opens a confirm dialog, and only the confirming action sends the row id to the presenter. A tap
 * on either address asks the view to pick an address for that position, with true for the start
 * and false for the arrival.
 */
package com.torroria.ddgt.module.often_run_route;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.ddgt.R;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

public class OftenRunRouteHolder extends BItemView<OftenRunRouteModel.Data, OftenRunRouteContract.V, OftenRunRouteContract.P> {

    OftenRunRouteHolder(OftenRunRouteContract.V v, OftenRunRouteContract.P p) {
        super(v, p);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_often_run_route_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<OftenRunRouteModel.Data> holder, final OftenRunRouteModel.Data data, final int position) {
        // With any of these missing, nothing is set on the row and no click listener is attached.
        if (data == null || mView == null || mPresenter == null) return;
        holder.setText(R.id.startLocation, data.getStartAddress());
        holder.setText(R.id.endLocation, data.getArriveAddress());

        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with an empty start or arrive address is taken to be unsaved, so no
                // confirmation or request is needed to drop it.
                if (data.checkIsEmpty()) {
                    mView.deleteLineResult(true, position, null);
                } else {
                    DialogUtil.showDialogRedTextNoTitle
                            (getContext(), "删除后无法恢复，是否删除该路线？", "取消",
                                    "删除", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    // Index 1 is treated as the "删除" action; any other index only
                                    // dismisses the dialog.
                                    if (index == 1) {
                                        // The position captured at bind time is passed along so
                                        // the view's result callback can find the row again.
                                        mPresenter.deleteLine(position, data.getId());
                                    }
                                }
                            });
                }
            }
        });

        holder.setOnClickListener(R.id.startLocation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.selectAddress(position, true);
            }
        });
        holder.setOnClickListener(R.id.endLocation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.selectAddress(position, false);
            }
        });
    }

    @Override
    public boolean isForViewType(OftenRunRouteModel.Data item, int position) {
        // Every item uses this single layout.
        return true;
    }
}
