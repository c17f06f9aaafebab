/*
 * Wires CheckVerifyCodeFragment to its layout. The constructor looks up four views by ID, assigns
 * them to the fragment's fields and routes clicks on the get-code and confirm buttons to the
 * fragment's onClick. unbind undoes all of this. The two button views are kept in view2131296419
 * and view2131296401 so that unbind can remove their listeners.
 */
package com.torroria.ddgt.module.pay.verify_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class CheckVerifyCodeFragment_ViewBinding implements Unbinder {
    private CheckVerifyCodeFragment target;

    private View view2131296419;
    private View view2131296401;

    @UiThread
    public CheckVerifyCodeFragment_ViewBinding(final CheckVerifyCodeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing, and the quoted field description appears in
        // the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", CustomEditText.class);
        // The get-code button is both a field and a click target, so it is looked up once, cast
        // for the field and kept for unbinding. The confirm button, R.id.btn, only needs a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetCode'", TextView.class);
        view2131296419 = view;
        // DebouncingOnClickListener collapses clicks that arrive in quick succession, so one tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckVerifyCodeFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is why the fragment's callbacks check btnGetCode, etVerifyCode and
        // toolbar for null before using them.
        target.toolbar = null;
        target.tvPhone = null;
        target.etVerifyCode = null;
        target.btnGetCode = null;

        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
