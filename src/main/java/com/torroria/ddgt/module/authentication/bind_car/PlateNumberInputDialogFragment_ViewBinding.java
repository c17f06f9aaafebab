/*
 * Wires the plate-input fragment's view fields and click handlers from an inflated layout, and
 * removes them again on unbind. The constructor looks up each required view by id and assigns it
 * to the fragment field. For the cancel, delete and confirm views it also installs a debouncing
 * listener that calls onCancel, onDelete or onViewClicked. Those three views are kept here so
 * unbind can detach their listeners. unbind clears the fragment's fields and listeners and may be
 * called only once.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.ddgt.R;

public class PlateNumberInputDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private PlateNumberInputDialogFragment target;

  private View cancelClickView;
  private View deleteClickView;
  private View makeSureClickView;

  @UiThread
  public PlateNumberInputDialogFragment_ViewBinding(PlateNumberInputDialogFragment target,
      View source) {
    this.target = target;

    // The findRequiredView helpers throw, naming the quoted field, when the layout lacks the id,
    // so every id listed here must exist in the layout.
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not pop the
    // fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onDelete'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    makeSureClickView = view;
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
    PlateNumberInputDialogFragment target = this.target;
    // A second unbind throws here instead of dereferencing the click views, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references so the fragment does not keep a destroyed view
    // hierarchy alive.
    target.mTvPlateNumber = null;
    target.mTvCancel = null;
    target.mIvDelete = null;
    target.mRv = null;
    target.tvMakesure = null;

    // Removing each listener also drops the anonymous listener's hold on the target fragment.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    makeSureClickView.setOnClickListener(null);
    makeSureClickView = null;
  }
}
