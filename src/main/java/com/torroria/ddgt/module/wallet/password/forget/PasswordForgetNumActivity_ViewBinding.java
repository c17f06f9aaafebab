/*
 * Wires PasswordForgetNumActivity to its layout via ButterKnife. The toolbar and the bank card and
 * phone fields are looked up as required views, and clicks on the next button go to onClick. The
 * single-argument constructor uses the window's decor view as the root. unbind may be called only
 * once, and it clears the fields and the button listener.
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

public class PasswordForgetNumActivity_ViewBinding implements Unbinder {
    private PasswordForgetNumActivity target;

    /**
     * Holds the button so that its listener can be removed in unbind.
     */
    private View view2131296401;

    @UiThread
    public PasswordForgetNumActivity_ViewBinding(PasswordForgetNumActivity target) {
        // The decor view lookup succeeds only after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordForgetNumActivity_ViewBinding(final PasswordForgetNumActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", CustomEditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131296401 = view;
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
        PasswordForgetNumActivity target = this.target;
        // target is nulled first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etBankCard = null;
        target.etTel = null;

        // Dropping the listener breaks its reference to the activity.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
