/*
 * Connects LoanAgreementActivity's toolbar field to the topBar view under a given root and clears
 * the field again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.torroria.ddgt.module.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class LoanAgreementActivity_ViewBinding implements Unbinder {
	private LoanAgreementActivity target;

	@UiThread
	public LoanAgreementActivity_ViewBinding(LoanAgreementActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanAgreementActivity_ViewBinding(LoanAgreementActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoanAgreementActivity target = this.target;
		if (target == null) {
			// A second unbind fails here because the first call already cleared target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
	}
}
