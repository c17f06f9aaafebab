/*
 * Wires LoanMainActivity's toolbar and apply button to their views and sends button taps through a
 * debouncing listener to onViewClick. Unbind removes that listener and clears the fields.
 */
package com.torroria.ddgt.module.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class LoanMainActivity_ViewBinding implements Unbinder {
	private LoanMainActivity target;

	private View view2131296410;

	@UiThread
	public LoanMainActivity_ViewBinding(LoanMainActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanMainActivity_ViewBinding(final LoanMainActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
		// The button is looked up once and then cast, so the same view serves as the field and
		// carries the click handler. A view of another type fails with an error that names the
		// field.
		view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClick'");
		target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
		view2131296410 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoanMainActivity target = this.target;
		if (target == null) {
			// A repeat call to unbind fails because target was already cleared.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
		target.btnApply = null;

		view2131296410.setOnClickListener(null);
		view2131296410 = null;
	}
}
