/*
 * Connects the evaluation activity's annotated fields to views in its layout and sends send-button
 * clicks to the activity's onClick; unbind takes all of it apart again. Each lookup is required,
 * so a missing id or a wrong view type fails in the constructor with the field name in the
 * message. The target and the send button are kept in fields because unbind needs them.
 */
package com.torroria.ddgt.module.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.widget.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderDriverEvaluateActivity_ViewBinding implements Unbinder {
  private OrderDriverEvaluateActivity target;

  private View viewBtnSend;

  @UiThread
  public OrderDriverEvaluateActivity_ViewBinding(OrderDriverEvaluateActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDriverEvaluateActivity_ViewBinding(final OrderDriverEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rb_start = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rb_start'", RatingBar.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TagFlowLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mePhoto = Utils.findRequiredViewAsType(source, R.id.me_photo, "field 'mePhoto'", QMUIRadiusImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The button is stored so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDriverEvaluateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rb_start = null;
    target.flowTagLayout = null;
    target.mContentTv = null;
    target.mNameTv = null;
    target.mePhoto = null;
    target.tv = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
