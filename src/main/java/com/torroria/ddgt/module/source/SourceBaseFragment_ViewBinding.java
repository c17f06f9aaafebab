/*
 * Binds the fragment's views by id when it is constructed and clears them again in unbind. The
 * constructor finds each required view in the source view and assigns it to the fragment's field.
 * For four ids it also attaches a debouncing click listener that forwards to the fragment's
 * onClick, and keeps those views in its own fields so unbind can detach the listeners. A binding
 * is single-use: unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.torroria.ddgt.module.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceBaseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null and uses that to detect a repeated call.
   */
  private SourceBaseFragment target;

  /**
   * The four view fields below exist only so unbind can remove their click listeners; the fragment
   * keeps its own typed references where it needs them.
   */
  private View startLocation1View;

  private View destinationLocation1View;

  private View startLocation2LlView;

  private View destinationLocation2LlView;

  @UiThread
  public SourceBaseFragment_ViewBinding(final SourceBaseFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTopViewNoScroll = Utils.findRequiredView(source, R.id.source_top_root, "field 'mTopViewNoScroll'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mShadowTop = Utils.findRequiredView(source, R.id.shadow, "field 'mShadowTop'");
    // Local reused for each view that needs a click listener, whether or not it also fills a
    // fragment field.
    View view;
    view = Utils.findRequiredView(source, R.id.startLocation1, "field 'tvStartLocation1' and method 'onClick'");
    // One lookup serves as both a TextView field and a click target, so the view is found once and
    // then cast instead of searched twice.
    target.tvStartLocation1 = Utils.castView(view, R.id.startLocation1, "field 'tvStartLocation1'", TextView.class);
    startLocation1View = view;
    // All four listeners forward to the same onClick, which must tell the views apart by the
    // clicked view; the debouncing base ignores a click that follows another too closely, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_location1, "field 'tvDestinationLocation1' and method 'onClick'");
    target.tvDestinationLocation1 = Utils.castView(view, R.id.destination_location1, "field 'tvDestinationLocation1'", TextView.class);
    destinationLocation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTopViewScroll = Utils.findRequiredView(source, R.id.source_top_root_scroll, "field 'mTopViewScroll'");
    target.tvStartLocation2 = Utils.findRequiredViewAsType(source, R.id.startLocation2, "field 'tvStartLocation2'", TextView.class);
    target.tvDestinationLocation2 = Utils.findRequiredViewAsType(source, R.id.destination_location2, "field 'tvDestinationLocation2'", TextView.class);
    target.tvStartLocation3 = Utils.findRequiredViewAsType(source, R.id.startLocation3, "field 'tvStartLocation3'", TextView.class);
    target.tvDestinationLocation3 = Utils.findRequiredViewAsType(source, R.id.destination_location3, "field 'tvDestinationLocation3'", TextView.class);
    // This id has no fragment field; only a click listener is bound, and the view is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.startLocation_ll2, "method 'onClick'");
    startLocation2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_location_ll2, "method 'onClick'");
    destinationLocation2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled so the rest of the method can still
    // clear the fragment's references.
    SourceBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference on the fragment is dropped so the views are no longer reachable through
    // the fragment after unbind.
    target.mRootView = null;
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
    target.mTopViewNoScroll = null;
    target.mRv = null;
    target.mShadowTop = null;
    target.tvStartLocation1 = null;
    target.tvDestinationLocation1 = null;
    target.mTopViewScroll = null;
    target.tvStartLocation2 = null;
    target.tvDestinationLocation2 = null;
    target.tvStartLocation3 = null;
    target.tvDestinationLocation3 = null;

    // Each listener captured the fragment, so it is removed from its view before this object's
    // reference to the view is dropped.
    startLocation1View.setOnClickListener(null);
    startLocation1View = null;
    destinationLocation1View.setOnClickListener(null);
    destinationLocation1View = null;
    startLocation2LlView.setOnClickListener(null);
    startLocation2LlView = null;
    destinationLocation2LlView.setOnClickListener(null);
    destinationLocation2LlView = null;
  }
}
