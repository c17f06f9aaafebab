/*
 * Shows a dialog built from a given layout; once the content is set, each listed view id found in
 * it reports its clicks, together with the dialog, to one listener.
 */
package com.torroria.ddgt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog with the given layout; a click on one of the given views is handed to the listener.
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
    private final int mLayoutResId;
    private final int[] mClickIds;
    private OnCenterItemClickListener mListener;

    public UpdataDialog(Context context, int layoutResId, int[] clickIds) {
        super(context);
        mLayoutResId = layoutResId;
        mClickIds = clickIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResId);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Ids absent from the layout are skipped; the lookup happens once, here, so the views must
        // be in the layout given at construction.
        for (int id : mClickIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown; without one, clicks do nothing.
        if (mListener != null) {
            mListener.OnCenterItemClick(this, v);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(UpdataDialog dialog, View view);
    }
}
