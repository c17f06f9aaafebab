/*
 * Fragment counterpart of BaseActivity: it lazily supplies the widget-library empty view, hides
 * the soft keyboard when the fragment is popped, and shows the permission prompt.
 */
package com.torroria.ddgt.module.aabase;

import android.view.View;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorvelin.mvp.interface_.EmptyView;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.ui.PermissionFragment;
import com.lorvelin.util.AppUtil;
import com.lorvelin.widget.util.DialogUtil;
import com.lorvelin.widget.util.EmptyViewUtil;

public abstract class BaseFragment<P extends SP> extends PermissionFragment<P> {
    @Override
    protected EmptyView getEmptyView() {
        if (mEmptyView == null)
            mEmptyView = new EmptyViewUtil(getHostActivity());
        return mEmptyView;
    }

    @Override
    public void popOnPause(View view) {
        super.popOnPause(view);
        // Runs after the parent's pop handling, so the keyboard opened from this fragment's view
        // is dismissed.
        QMUIKeyboardHelper.hideKeyboard(view);
    }

    @Override
    public void showPermissionDialog(String message) {
        // The host activity is passed as context because the fragment is not one; index 1 opens
        // app settings, other indexes do nothing.
        DialogUtil.showDialogTitle(getHostActivity(), "提示", message, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if (index == 1) {
                    AppUtil.startAppSettings(getHostActivity(), message);
                }
            }
        });
    }
}
