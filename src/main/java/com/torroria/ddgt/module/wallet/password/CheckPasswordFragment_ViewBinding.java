/*
 * Connects CheckPasswordFragment to its layout with ButterKnife. The constructor looks up the
 * toolbar and the password field and routes clicks on the button and the forget link to the
 * fragment's onClick. unbind reverses each of these steps. Lookups go through
 * Utils.findRequiredView, which fails when an id is missing from the source view. Both click
 * listeners are debounced, so back-to-back taps do not trigger onClick twice.
 */
package com.torroria.ddgt.module.wallet.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class CheckPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private CheckPasswordFragment target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view2131296401;
    private View view2131297670;

    @UiThread
    public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        view2131297670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckPasswordFragment target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPassword = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131297670.setOnClickListener(null);
        view2131297670 = null;
    }
}
