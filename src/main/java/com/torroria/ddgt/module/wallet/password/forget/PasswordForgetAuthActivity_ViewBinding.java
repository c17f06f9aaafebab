/*
 * Binds PasswordForgetAuthActivity's toolbar, name field and ID field through ButterKnife and
 * sends taps on the submit button to its onClick; unbind undoes this. The one-argument constructor
 * binds against the window's decor view. It therefore has to run after the layout is attached, or
 * the required lookups fail.
 */
package com.torroria.ddgt.module.wallet.password.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class PasswordForgetAuthActivity_ViewBinding implements Unbinder {
    private PasswordForgetAuthActivity target;

    /**
     * Kept only so that unbind can clear the button's listener.
     */
    private View view2131296401;

    @UiThread
    public PasswordForgetAuthActivity_ViewBinding(PasswordForgetAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordForgetAuthActivity_ViewBinding(final PasswordForgetAuthActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.tvUserNmae = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserNmae'", CustomEditText.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131296401 = view;
        // Debounced, so taps that land while a previous click is being dispatched are ignored.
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
        PasswordForgetAuthActivity target = this.target;
        // Throws on a second call, because target also serves as the cleared flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released after unbinding.
        target.toolbar = null;
        target.tvUserNmae = null;
        target.etIdNum = null;

        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
