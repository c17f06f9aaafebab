/*
 * Butter Knife binding for FeedbackActivity: it fills the toolbar, edit text and button fields,
 * and routes button clicks to the activity's onClick through a DebouncingOnClickListener. The
 * button view is kept in btnView so unbind can remove the listener. unbind nulls every field and
 * throws if it is called twice.
 */
package com.torroria.ddgt.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.torroria.ddgt.R;
import com.lorvelin.widget.CustomEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mFeedBackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mFeedBackEt'", CustomEditText.class);
    // The button is looked up once as a plain View and then cast, so one reference serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", QMUIRoundButton.class);
    btnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its previous click has been reset,
    // which limits duplicate submissions from rapid taps.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mFeedBackEt = null;
    target.mBtn = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to target.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
