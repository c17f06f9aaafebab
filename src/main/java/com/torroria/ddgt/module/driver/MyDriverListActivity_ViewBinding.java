/*
 * Connects MyDriverListActivity's view fields and its onClick method to the layout. The
 * constructor finds each view by id under the given root, which is the window's decor view for the
 * one-argument form. It casts each view to its field type and attaches debounced click listeners
 * to tvCarNumber and to the btn view, and both listeners call target.onClick. The two clickable
 * views are kept in fields so that unbind can remove their listeners. unbind works once and then
 * nulls the activity fields.
 */
package com.torroria.ddgt.module.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class MyDriverListActivity_ViewBinding implements Unbinder {
    private MyDriverListActivity target;

    /**
     * These two views are held only so unbind can detach their click listeners.
     */
    private View carNumberView;
    private View btnView;

    @UiThread
    public MyDriverListActivity_ViewBinding(MyDriverListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDriverListActivity_ViewBinding(final MyDriverListActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        // tvCarNumber is both a field and a click source, so it is found once as a plain View,
        // kept for its listener, and then cast for the field.
        View viewCarNumber = Utils.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber' and method 'onClick'");
        target.tvCarNumber = Utils.castView(viewCarNumber, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
        carNumberView = viewCarNumber;
        // DebouncingOnClickListener folds rapid repeated taps into one doClick call, which
        // forwards the view so onClick can switch on its id.
        viewCarNumber.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSelectCarPlateRoot = Utils.findRequiredView(source, R.id.select_car_plate_root,
                "field 'mSelectCarPlateRoot'");
        // btn has no field in the activity, so only its click handler is bound.
        View view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDriverListActivity target = this.target;
        // The first unbind nulls target, so calling unbind again throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mRefreshLayout = null;
        target.tvCarNumber = null;
        target.mRv = null;
        target.mSelectCarPlateRoot = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbind.
        carNumberView.setOnClickListener(null);
        carNumberView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
