/*
 * Connects SourceDetailActivity's annotated fields to views in its layout and clears those links
 * on unbind. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id under source, checks its type and writes it into the matching field, failing
 * with the quoted description if a required view is missing. Only btn gets a click listener, a
 * debouncing one that forwards to the activity's onClick. Its view is kept in btnView so that
 * unbind can detach the listener.
 */
package com.torroria.ddgt.module.source.source_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  private SourceDetailActivity target;
  
  /**
   * Kept separately because unbind nulls target.btn before it detaches the click listener.
   */
  private View btnView;
  
  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;
    
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'tvStartCity'", TextView.class);
    target.tvStartDistrict = Utils.findRequiredViewAsType(source, R.id.start_district, "field 'tvStartDistrict'", TextView.class);
    target.tvArriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'tvArriveCity'", TextView.class);
    target.tvArriveDistrict = Utils.findRequiredViewAsType(source, R.id.arrive_district, "field 'tvArriveDistrict'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvRemark'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to the
    // activity's onClick, which also handles the toolbar button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvBidParent = Utils.findRequiredView(source, R.id.rv_bid_parent, "field 'mRvBidParent'");
    target.mRvBid = Utils.findRequiredViewAsType(source, R.id.rv_bid, "field 'mRvBid'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }
  
  /**
   * target is nulled first, so a second unbind throws. Every bound field goes back to null, so the
   * activity holds no views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.toolbar = null;
    target.mRv = null;
    target.tvStartCity = null;
    target.tvStartDistrict = null;
    target.tvArriveCity = null;
    target.tvArriveDistrict = null;
    target.tvRemark = null;
    target.btn = null;
    target.mRvBidParent = null;
    target.mRvBid = null;
    target.mRefreshLayout = null;
    
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
