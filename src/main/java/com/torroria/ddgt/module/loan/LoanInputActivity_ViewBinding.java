/*
 * Wires LoanInputActivity's toolbar, seven text fields and checkbox to their views under a root,
 * and routes taps on the submit button and the agreement link to the activity's handlers. The two
 * clickable views are kept in fields so unbind can remove their listeners. Unbind then sets every
 * field to null so the activity holds no views.
 */
package com.torroria.ddgt.module.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class LoanInputActivity_ViewBinding implements Unbinder {
	private LoanInputActivity target;

	private View view2131296401;
	private View view2131296318;

	@UiThread
	public LoanInputActivity_ViewBinding(LoanInputActivity target) {
		// Uses the window's decor view as the root, so the activity's content must already be in
		// place for the lookups to find their ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanInputActivity_ViewBinding(final LoanInputActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has another type. The quoted text
		// names the field in the error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
		target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", CustomEditText.class);
		target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", CustomEditText.class);
		target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", CustomEditText.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", CustomEditText.class);
		target.etUrgentName = Utils.findRequiredViewAsType(source, R.id.et_urgent_name, "field 'etUrgentName'", CustomEditText.class);
		target.etRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'etRelation'", CustomEditText.class);
		target.etUrgentTel = Utils.findRequiredViewAsType(source, R.id.et_urgent_tel, "field 'etUrgentTel'", CustomEditText.class);
		target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClick'");
		view2131296401 = view;
		// The debouncing listener drops a tap that arrives before the previous tap's reset has
		// run, which keeps a quick double tap from submitting twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
		view2131296318 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoanInputActivity target = this.target;
		if (target == null) {
			// A second call to unbind ends here because the first call set target to null.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
		target.etUserName = null;
		target.etBankCard = null;
		target.etTel = null;
		target.etAddress = null;
		target.etUrgentName = null;
		target.etRelation = null;
		target.etUrgentTel = null;
		target.cb = null;

		view2131296401.setOnClickListener(null);
		view2131296401 = null;
		view2131296318.setOnClickListener(null);
		view2131296318 = null;
	}
}
