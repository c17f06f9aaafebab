/*
 * Renders one driver row of the binding list and handles its bind actions. The row's content and
 * buttons depend on the logged-in driver's role, read once at construction, and on the entry's
 * apply state. Each visible button shares one listener that chooses a confirmation dialog by the
 * button's own text. Confirming calls the presenter passed in, cast to MyDriverListContract.P, so
 * that presenter must implement that interface.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.driver.DriverListModel;
import com.torroria.ddgt.module.driver.MyDriverListContract;
import com.torroria.ddgt.util.GlideUtil;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

/**
 * Describe:绑定车辆的holder
 */
public class BindCarListHolder extends BItemView<DriverListModel.DataBean, SV, SP> {
    /**
     * Role of the logged-in driver; 1 (main driver) selects the deputy fields and the
     * accept/reject buttons. It stays 1 when no driver info is stored.
     */
    private Integer mRoleType = 1;

    BindCarListHolder(SV mView, SP mPresenter) {
        super(mView, mPresenter);
        if (LoginUserHelper.getDriverInfo() != null)
            mRoleType = LoginUserHelper.getDriverInfo().getMasterDriver(); //司机端 车主角色 1-主驾
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_driver_sub_list;
    }

    @Override
    public void onBindViewHolder(RViewHolder<DriverListModel.DataBean> holder, final DriverListModel.DataBean bean, final int position) {
        //绑定数据
        ImageView imageView = holder.getView(R.id.iv);
        GlideUtil.loadPortrait(getContext(), imageView, bean.getDeputyHeadPortrait());
        // Role 1 shows the deputy's name and phone; any other role shows the car owner's.
        if (mRoleType == 1) { // 主驾
            holder.setText(R.id.user_name, bean.getDeputyName());
            holder.setText(R.id.phone, bean.getDeputyTel());
        } else {
            holder.setText(R.id.user_name, bean.getCarOwner());
            holder.setText(R.id.phone, bean.getTel());
        }
        QMUIRoundButton btn = holder.getView(R.id.btn); //根据不同申请状态这里显示不同按钮
        QMUIRoundButton btn2 = holder.getView(R.id.btn2);
        TextView status = holder.getView(R.id.status);
        // btn2 shows only for a main driver on a pending (state 1) entry; the switch below sets it
        // again in each branch.
        ViewUtil.setVisibility(btn2, mRoleType == 1 && bean.getApplyState() == 1);
        // Every branch sets the visibility of all three views, because a recycled row may still
        // carry the previous entry's state. Example: state 3 for role 2 shows only the status
        // text, reading 被拒绝.
        switch (bean.getApplyState()) {
            case 1:
                if (1 == mRoleType) {
                    btn.setText("同意绑定");
                    btn2.setText("拒绝绑定");
                    ViewUtil.setVisibility(btn, true);
                    ViewUtil.setVisibility(btn2, true);
                    ViewUtil.setVisibility(status, false);
                } else {
                    status.setText("申请中");
                    ViewUtil.setVisibility(btn, false);
                    ViewUtil.setVisibility(btn2, false);
                    ViewUtil.setVisibility(status, true);
                }
                break;
            case 2:
                btn.setText("解除绑定");
                ViewUtil.setVisibility(btn, true);
                ViewUtil.setVisibility(btn2, false);
                ViewUtil.setVisibility(status, false);
                break;
            case 3:
                if (1 == mRoleType) {
                    status.setText("已拒绝");
                } else {
                    status.setText("被拒绝");
                }
                ViewUtil.setVisibility(btn, false);
                ViewUtil.setVisibility(btn2, false);
                ViewUtil.setVisibility(status, true);
                break;
            default:
                ViewUtil.setVisibility(btn, false);
                ViewUtil.setVisibility(btn2, false);
                ViewUtil.setVisibility(status, false);
                break;
        }

        //点击事件
        btn.setOnClickListener(null);
        // Listeners from the row's previous binding are cleared before new ones capture this bean
        // and position.
        btn2.setOnClickListener(null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hint = "是否继续？", nText = "再想想？", yText = "确定？";
                boolean red = false;
                // The action comes from the tapped button's label, so these cases must match the
                // texts set above and the cases in showDialog. Example: tapping 拒绝绑定 gives hint
                // 确定拒绝绑定该司机？, confirm text 立即拒绝 and red=true.
                final String action = ((TextView) v).getText().toString().trim();
                switch (action) {
                    case "同意绑定":
                        hint = "确定绑定该司机？";
                        nText = "再想想";
                        yText = "立即绑定";
                        red = false;
                        break;
                    case "解除绑定":
                        hint = "确定解除与该司机的绑定？";
                        yText = "立即解除";
                        nText = "再想想";
                        red = true;
                        break;
                    case "拒绝绑定":
                        hint = "确定拒绝绑定该司机？";
                        yText = "立即拒绝";
                        nText = "再想想";
                        red = true;
                        break;
                }
                showDialog(((TextView) v).getText().toString().trim(), hint, nText, yText, bean, position, red);
            }
        };
        btn.setOnClickListener(listener);
        btn2.setOnClickListener(listener);
    }

    /**
     * Reject and unbind get a red-title dialog, accept a plain one. Only index 1 calls the
     * presenter; any other index just closes. Accept and reject run only for role 1; unbind runs
     * for any role.
     */
    private void showDialog(final String action, String hint, String nText, String yText, final DriverListModel.DataBean item,
                            final int position, boolean red) {
        if (red) {
            DialogUtil.showDialogRedTextTitle(getContext(), hint, nText, yText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        switch (action) {
                            case "拒绝绑定":
                                if (1 == mRoleType) {
                                    ((MyDriverListContract.P) mPresenter).mainDriverDoApplyment(false, item, position);
                                }
                                break;
                            case "解除绑定":
                                if (1 == mRoleType) {
                                    ((MyDriverListContract.P) mPresenter).subDriverUnBind(item, position);
                                } else {
                                    ((MyDriverListContract.P) mPresenter).subDriverUnBind(item, position);
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            DialogUtil.showDialogTitle(getContext(), hint, nText, yText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        switch (action) {
                            case "同意绑定":
                                if (1 == mRoleType) {
                                    ((MyDriverListContract.P) mPresenter).mainDriverDoApplyment(true, item, position);
                                }
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Every entry uses this single row layout.
     */
    @Override
    public boolean isForViewType(DriverListModel.DataBean item, int position) {
        return true;
    }

}
