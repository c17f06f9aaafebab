/*
 * Connects LoanResultActivity's annotated fields to views found under a source view, which
 * defaults to the window's decor view. Clicks on the commit button go to onViewClicked through a
 * debouncing listener. unbind undoes this once by clearing the fields and the listener, and it
 * throws if called again.
 */
package com.torroria.ddgt.module.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;

public class LoanResultActivity_ViewBinding implements Unbinder {
  private LoanResultActivity target;

  /**
   * Keeps the commit button so that unbind can detach its click listener.
   */
  private View view7f090034;

  @UiThread
  public LoanResultActivity_ViewBinding(LoanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanResultActivity_ViewBinding(final LoanResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_financial_credit_result_phone, "field 'tvPhone'", TextView.class);
    // Looked up once as a plain View because it serves both the tvCommit field and the click
    // handler; the description names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_financial_credit_result_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.activity_financial_credit_result_commit, "field 'tvCommit'", QMUIRoundButton.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_financial_credit_result_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup means a second call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvPhone = null;
    target.tvCommit = null;
    target.tvMessage = null;

    view7f090034.setOnClickListener(null);
    view7f090034 = null;
  }
}
