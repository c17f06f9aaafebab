/*
 * Connects InputPasswordDialog's annotated fields and click handler to views found under a source
 * view, and undoes it on unbind. The forget link and the close button both reach onClicks through
 * DebouncingOnClickListener, and onClicks switches on the view id. unbind may run only once; a
 * second call throws IllegalStateException, so holders null their Unbinder after use.
 */
package com.torroria.ddgt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.ddgt.R;

public class InputPasswordDialog_ViewBinding implements Unbinder {
    private InputPasswordDialog target;

    private View view918;

    private View view1583;

    @UiThread
    public InputPasswordDialog_ViewBinding(InputPasswordDialog target) {
        // Defaults the source to the dialog window's decor view; the dialog's init passes its
        // inflated layout instead through ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPasswordDialog_ViewBinding(final InputPasswordDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws naming the field when the id is missing or the view has
        // another type.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.input_pwd_et, "field 'mEt'", PayPwdEditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClicks'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        // Kept so unbind can clear this listener.
        view1583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_pwd_close, "method 'onClicks'");
        view918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputPasswordDialog target = this.target;
        // The target reference doubles as the bound flag, giving the single-use rule.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mEt = null;
        target.tvMoney = null;
        target.tvForget = null;

        // Clearing listeners stops late clicks from reaching a dialog whose fields are now null.
        view1583.setOnClickListener(null);
        view1583 = null;
        view918.setOnClickListener(null);
        view918 = null;
    }
}
