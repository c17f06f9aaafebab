/*
 * Shows one QMUI loading tip dialog at a time for an activity. showLoading replaces the current
 * dialog unless the same text is already showing, hideLoading dismisses it, and destroyLoading
 * drops both the dialog and the context, so later calls do nothing.
 */
package com.lorvelin.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.lorvelin.util.StringUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 加载中对话框 (QMUI 的加载提示), 实现 MVP 的 LoadingDialog
 */
public class LoadingDialog implements com.lorvelin.mvp.ui.LoadingDialog {
    private Context mContext;
    private QMUITipDialog mDialog;
    private String mMessage;

    public LoadingDialog(Activity activity) {
        mContext = activity;
    }

    @Override
    public void showLoading(String message) {
        // Nothing is shown for a finishing activity, or after destroyLoading has cleared the
        // context.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        // An empty message falls back to the default text, so two empty calls count as the same
        // message.
        String text = StringUtil.isEmpty(message) ? "加载中..." : message;
        // If the same text is already on screen, the existing dialog is kept; different text
        // dismisses it and builds a new one below.
        if (mDialog != null && mDialog.isShowing() && text.equals(mMessage)) {
            return;
        }
        hideLoading();
        mMessage = text;
        mDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void destroyLoading() {
        hideLoading();
        mDialog = null;
        mContext = null;
    }
}
