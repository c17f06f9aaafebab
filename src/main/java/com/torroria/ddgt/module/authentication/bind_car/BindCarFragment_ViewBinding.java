/*
 * Connects BindCarFragment's annotated fields and click handler to the views of its layout, and
 * undoes that connection. The constructor looks up each id in the given root view, failing if one
 * is missing or of the wrong type. It routes clicks on tvCarNumber and btn to the fragment's
 * onClick through debouncing listeners. unbind clears every field, so the fragment's later null
 * checks see null, and detaches the two listeners it attached.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class BindCarFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws.
     */
    private BindCarFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View tvCarNumberClickView;
    private View btnClickView;

    @UiThread
    public BindCarFragment_ViewBinding(final BindCarFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        // Clickable views are looked up once, then stored in the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber' and method 'onClick'");
        target.tvCarNumber = Utils.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
        tvCarNumberClickView = view;
        // Both click targets forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBindCardRoot = Utils.findRequiredView(source, R.id.bind_car_sticker_root, "field 'mBindCardRoot'");
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
        target.tvCarAuthStatus = Utils.findRequiredViewAsType(source, R.id.authentication_status, "field 'tvCarAuthStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCarFragment target = this.target;
        // Guards against a double unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mRv = null;
        target.tvCarNumber = null;
        target.btn = null;
        target.mBindCardRoot = null;
        target.tvPlateNumber = null;
        target.tvCarType = null;
        target.tvCarAuthStatus = null;

        // Detaching the listeners drops their reference to the fragment.
        tvCarNumberClickView.setOnClickListener(null);
        tvCarNumberClickView = null;
        btnClickView.setOnClickListener(null);
        btnClickView = null;
    }
}
