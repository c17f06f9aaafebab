/*
 * Renders one row of the driver binding list and turns taps on its two buttons into presenter
 * requests after the user confirms them in a dialog. The constructor reads the logged-in driver's
 * role once. That role decides whose name, phone and portrait the row shows, and which buttons or
 * status text appear for each apply state. A tap reads the tapped button's current label and uses
 * it to choose the dialog text. After the user confirms, the same label selects the presenter
 * call. The labels set in onBindViewHolder must therefore match the cases in the click lambda and
 * in showDialog exactly.
 */
package com.torroria.ddgt.module.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.util.GlideUtil;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.lorvelin.widget.util.DialogUtil;

public class MyDriverListHolder extends BItemView<DriverListModel.DataBean, SV, SP> {
    /**
     * Defaults to 1 when no driver info is stored, and it is read only in the constructor, so a
     * holder keeps whatever role it saw when it was created.
     */
    private Integer mRoleType = 1;

    public MyDriverListHolder(SV v, SP p) {
        super(v, p);
        if (LoginUserHelper.getDriverInfo() != null) {
            //角色标识（1=主驾驶，2=副驾驶）,1的时候获取副驾驶，2的时候获取主驾驶
            mRoleType = LoginUserHelper.getDriverInfo().getMasterDriver();
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_driver_sub_list;
    }

    @Override
    public boolean isForViewType(DriverListModel.DataBean item, int position) {
        // Single item type: every row in the list is bound by this holder.
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<DriverListModel.DataBean> holder, DriverListModel.DataBean item, int position) {
        // A null row returns before touching any view, so the recycled views keep whatever the
        // previous binding left in them.
        if (item == null) {
            return;
        }

        // With role 1 the row describes the deputy driver, and otherwise the master driver or car
        // owner; the name and phone below follow the same split.
        GlideUtil.loadPortrait(getContext(), (ImageView) holder.getView(R.id.iv), mRoleType == 1 ? item.getDeputyHeadPortrait() : item.getMasterHeadPortrait());

        if (mRoleType == 1) {
            holder.setText(R.id.user_name, item.getDeputyName());
            holder.setText(R.id.phone, item.getDeputyTel());
        } else {
            holder.setText(R.id.user_name, item.getCarOwner());
            holder.setText(R.id.phone, item.getTel());
        }

        QMUIRoundButton confirmButton = holder.getView(R.id.btn);
        QMUIRoundButton cancelButton = holder.getView(R.id.btn2);
        QMUIRadiusImageView imageView = holder.getView(R.id.iv_portrait);
        TextView statusView = holder.getView(R.id.status);

        ViewUtil.setVisibility(cancelButton, mRoleType == 1 && item.getApplyState() == 1);

        //头像地址，角色标识（1=主驾驶，2=副驾驶）
        String imageUrl;
        if (mRoleType == 1) {
            imageUrl = item.getDeputyHeadPortrait();
        } else {
            imageUrl = item.getMasterHeadPortrait();
        }

        // The second portrait view may be missing from the layout, and an empty URL skips loading,
        // so that view keeps its previous image.
        if (imageView != null && !StringUtil.isEmpty(imageUrl)) {
            GlideUtil.loadPortrait(getContext(), imageView, imageUrl);
        }

        /*
         * 按钮状态：
         * 待审批，主账号：同意绑定、拒绝绑定 副账号：已申请
         * 已绑定：解除绑定
         * 已拒绝，主账号：已拒绝 副账号：被拒绝
         */
        switch (item.getApplyState()) {
            // Pending state: role 1 gets both approve and reject buttons, while any other role
            // sees only the applied label.
            case 1:
                if (1 == mRoleType) {
                    confirmButton.setText("同意绑定");
                    cancelButton.setText("拒绝绑定");
                    ViewUtil.setVisibility(confirmButton, true);
                    ViewUtil.setVisibility(cancelButton, true);
                    ViewUtil.setVisibility(statusView, false);
                } else {
                    statusView.setText("已申请");
                    ViewUtil.setVisibility(confirmButton, false);
                    ViewUtil.setVisibility(cancelButton, false);
                    ViewUtil.setVisibility(statusView, true);
                }
                break;
            // Bound state shows only the confirm button labelled unbind, for either role, so the
            // click lambda receives the label "解除绑定".
            case 2:
                confirmButton.setText("解除绑定");
                ViewUtil.setVisibility(confirmButton, true);
                ViewUtil.setVisibility(cancelButton, false);
                ViewUtil.setVisibility(statusView, false);
                break;
            case 3:
                if (1 == mRoleType) {
                    statusView.setText("已拒绝");
                } else {
                    statusView.setText("被拒绝");
                }
                ViewUtil.setVisibility(confirmButton, false);
                ViewUtil.setVisibility(cancelButton, false);
                ViewUtil.setVisibility(statusView, true);
                break;
            // Unknown apply states hide all three views, so a recycled row never shows buttons
            // from an earlier item.
            default:
                ViewUtil.setVisibility(confirmButton, false);
                ViewUtil.setVisibility(cancelButton, false);
                ViewUtil.setVisibility(statusView, false);
                break;
        }

        // Listeners are rebuilt on every bind because the lambda captures this row's item and
        // position; an old listener would act on the previous item shown in this view.
        confirmButton.setOnClickListener(null);
        cancelButton.setOnClickListener(null);

        // The dialog text comes from the tapped button's label, and a label matching no case keeps
        // the generic defaults. Reject and unbind set isWarn, which sends them to the red-title
        // dialog.
        View.OnClickListener onClickListener = (View v) -> {
            String hint = "是否继续？";
            String leftBtnText = "再想想？";
            String rightBtnText = "确定？";
            boolean isWarn = false;
            TextView textView = (TextView) v;
            String buttonText = textView.getText().toString().trim();
            switch (buttonText) {
                case "同意绑定":
                    hint = "确定绑定该司机？";
                    leftBtnText = "再想想";
                    rightBtnText = "立即绑定";
                    break;
                case "拒绝绑定":
                    isWarn = true;
                    hint = "确定拒绝绑定该司机？";
                    rightBtnText = "立即拒绝";
                    leftBtnText = "再想想";
                    break;
                case "解除绑定":
                    isWarn = true;
                    hint = "确定解除与该司机的绑定？";
                    rightBtnText = "立即解除";
                    leftBtnText = "再想想";
                    break;
            }

            // The trimmed label is passed again as the key that showDialog matches to pick the
            // request.
            showDialog(textView.getText().toString().trim(), hint, leftBtnText, rightBtnText, item, position, isWarn);
        };

        confirmButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * isRedText chooses the dialog helper, and the two listeners handle different labels: approve
     * is handled only in the plain dialog, and reject and unbind only in the red one. This matches
     * how the click lambda sets isWarn.
     */
    private void showDialog(String buttonText, String hint, String leftBtnText, String rightBtnText, DriverListModel.DataBean item, int position, boolean isRedText) {
        if (isRedText) {
            DialogUtil.showDialogRedTextTitle(getContext(), hint, leftBtnText, rightBtnText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Only the action at index 1 sends a request; any other index does nothing in
                    // this listener.
                    if (index == 1) {
                        switch (buttonText) {
                            case "解除绑定":
                                if (1 == mRoleType) {
                                    ((MyDriverListContract.P) mPresenter).subDriverUnBind(item, position);
                                } else {
                                    ((MyDriverListContract.P) mPresenter).subDriverUnBind(item, position);
                                }
                                break;
                            case "拒绝绑定":
                                // Rejection is sent as agree=false, and only when the current role
                                // is 1.
                                if (1 == mRoleType) {
                                    ((MyDriverListContract.P) mPresenter).mainDriverDoApplyment(false, item, position);
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            DialogUtil.showDialogTitle(getContext(), hint, leftBtnText, rightBtnText, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        switch (buttonText) {
                            case "同意绑定":
                                // Approval is sent as agree=true and, like rejection, only when
                                // the current role is 1.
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
}
