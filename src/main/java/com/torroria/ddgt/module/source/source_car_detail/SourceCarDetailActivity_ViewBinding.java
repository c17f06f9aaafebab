/*
 * Connects SourceCarDetailActivity's annotated fields to views in its layout and routes clicks on
 * the save button to the activity's onClick. The constructor looks up each view by id and throws
 * if one is missing or has the wrong type. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.torroria.ddgt.module.source.source_car_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class SourceCarDetailActivity_ViewBinding implements Unbinder {
  private SourceCarDetailActivity target;

  private View btnSaveView;

  @UiThread
  public SourceCarDetailActivity_ViewBinding(SourceCarDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceCarDetailActivity_ViewBinding(final SourceCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'mTradeNum'", TextView.class);
    target.mCyzStateTv = Utils.findRequiredViewAsType(source, R.id.tv_cyz_state, "field 'mCyzStateTv'", TextView.class);
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mLicenseTv = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mLicenseTv'", TextView.class);
    target.mCarInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mCarInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    btnSaveView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // opens one publish screen.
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
    SourceCarDetailActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mNameTv = null;
    target.mTradeNum = null;
    target.mCyzStateTv = null;
    target.mTelTv = null;
    target.mLicenseTv = null;
    target.mCarInfoTv = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
