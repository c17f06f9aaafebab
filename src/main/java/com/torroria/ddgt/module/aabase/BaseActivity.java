/*
 * Supplies the widget-library empty view and loading dialog that the permission base class asks
 * for, and shows the permission prompt. Both views are built on first request and reused
 * afterwards.
 */
package com.torroria.ddgt.module.aabase;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.ui.LoadingDialog;
import com.lorvelin.mvp.ui.PermissionActivity;
import com.lorvelin.util.AppUtil;
import com.lorvelin.widget.util.DialogUtil;
import com.lorvelin.widget.util.EmptyViewUtil;

public abstract class BaseActivity<P extends SP> extends PermissionActivity<P> {
    @Override
    protected EmptyView getEmptyView() {
        // The first call builds the view for the host activity; later calls return the instance
        // kept in the inherited field.
        if (mEmptyView == null)
            mEmptyView = new EmptyViewUtil(getHostActivity());
        return mEmptyView;
    }

    @Override
    protected LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null)
            mLoadingDialog = new com.lorvelin.widget.dialog.LoadingDialog(getHostActivity());
        return mLoadingDialog;
    }

    @Override
    public void showPermissionDialog(String message) {
        DialogUtil.showDialogTitle(this, "提示", message, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only the action at index 1 opens the app settings page; any other index does
                // nothing here.
                if (index == 1) {
                    AppUtil.startAppSettings(getHostActivity(), message);
                }
            }
        });
    }
}
