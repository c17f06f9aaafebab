/*
 * Connects the views in MainDriverFragment1's layout to the fragment's fields and sends clicks
 * from five views to the fragment's single onViewClicked handler. The constructor must run first,
 * once the layout exists, and unbind must run exactly once afterwards. Between these calls, the
 * fragment's fields and this object's five listener-holding views stay populated. unbind nulls the
 * fields and detaches every listener, so the views stop holding references back to the fragment.
 */
package com.torroria.ddgt.module.main.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;
import com.youth.banner.Banner;

public class MainDriverFragment1_ViewBinding implements Unbinder {
  private MainDriverFragment1 target;

  /**
   * These five views keep their listeners here, apart from the target's fields. Three of them
   * (im_message_parent, contract_service, ll_more_source) have no field on the target, and unbind
   * still needs them to clear their listeners.
   */
  private View llFragmentHomeNewSearchView;
  private View tvAddressView;
  private View imMessageParentView;
  private View contractServiceView;
  private View llMoreSourceView;

  @UiThread
  public MainDriverFragment1_ViewBinding(final MainDriverFragment1 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener. Each value is copied into
    // its own field before the variable is overwritten.
    View view;
    target.fragmentHomeNewInputMessage =
        Utils.findRequiredViewAsType(
            source, R.id.fragment_home_new_input_message, "field 'fragmentHomeNewInputMessage'",
            TextView.class);
    // The description names both the field and the method, so ButterKnife's missing-view error
    // says what needed this id.
    view =
        Utils.findRequiredView(
            source, R.id.ll_fragment_home_new_search,
            "field 'llFragmentHomeNewSearch' and method 'onViewClicked'");
    target.llFragmentHomeNewSearch = Utils.castView(view, R.id.ll_fragment_home_new_search,
        "field 'llFragmentHomeNewSearch'", LinearLayout.class);
    llFragmentHomeNewSearchView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicking, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked must branch on p0's id to tell
        // the views apart.
        target.onViewClicked(p0);
      }
    });
    target.home3EditionToolbar =
        Utils.findRequiredViewAsType(source, R.id.home_3_edition_toolbar, "field 'home3EditionToolbar'",
            LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvFragmentHomeNewRecycleview =
        Utils.findRequiredViewAsType(source, R.id.rv_fragment_home_new_recycleview, "field 'rvFragmentHomeNewRecycleview'",
            RecyclerView.class);
    view =
        Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageCenter = Utils.findRequiredViewAsType(source, R.id.message_center, "field 'messageCenter'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the click is bound here, with no field to assign, so findRequiredView is used without
    // castView.
    view =
        Utils.findRequiredView(source, R.id.im_message_parent, "method 'onViewClicked'");
    imMessageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.contract_service, "method 'onViewClicked'");
    contractServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.ll_more_source, "method 'onViewClicked'");
    llMoreSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDriverFragment1 target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets ensures a repeated call cannot reach the fragment.
    this.target = null;

    target.fragmentHomeNewInputMessage = null;
    target.llFragmentHomeNewSearch = null;
    target.home3EditionToolbar = null;
    target.banner = null;
    target.rvMenu = null;
    target.rvFragmentHomeNewRecycleview = null;
    target.tvAddress = null;
    target.messageCenter = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the final target. Removing them keeps a surviving view from
    // holding the fragment after unbind.
    llFragmentHomeNewSearchView.setOnClickListener(null);
    llFragmentHomeNewSearchView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    imMessageParentView.setOnClickListener(null);
    imMessageParentView = null;
    contractServiceView.setOnClickListener(null);
    contractServiceView = null;
    llMoreSourceView.setOnClickListener(null);
    llMoreSourceView = null;
  }
}
