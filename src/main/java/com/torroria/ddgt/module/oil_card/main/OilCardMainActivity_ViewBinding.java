/*
 * Binds the oil-card main screen's views to an OilCardMainActivity and releases them again. The
 * constructor looks up each view by id inside a root view, casts it to the field's type and stores
 * it on the activity. It also routes clicks on the rule icon, the top background parent and the
 * recommend button to the activity's single onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls every field and detaches the three listeners, and
 * may be called only once per binding.
 */
package com.torroria.ddgt.module.oil_card.main;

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

import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class OilCardMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, so a null target marks the binding as already
   * released.
   */
  private OilCardMainActivity target;

  /**
   * The three click views are kept here, apart from the activity fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View ruleClickView;

  private View topBgClickView;

  private View btnRecommendClickView;

  @UiThread
  public OilCardMainActivity_ViewBinding(OilCardMainActivity target) {
    // The decor view holds the whole window, so the activity's content must already be set.
    // Otherwise the first required lookup below throws instead of binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCardMainActivity_ViewBinding(final OilCardMainActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is missing or the
    // view has the wrong type, so a layout change shows up at bind time rather than as a later
    // null.
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", ImageView.class);
    ruleClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap triggers onClick once. All three listeners call the same onClick, which must tell
    // the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOilType = Utils.findRequiredViewAsType(source, R.id.ll_oil_type, "field 'llOilType'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.capaLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'capaLayout'", CapaLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // rootTop is bound as a plain View with no cast, so any view type in the layout satisfies it.
    target.rootTop = Utils.findRequiredView(source, R.id.oil_card_top_root, "field 'rootTop'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // mTopBg is also stored uncast, yet it still gets a click listener like the two typed views.
    view = Utils.findRequiredView(source, R.id.oil_card_top_iv_parent, "field 'mTopBg' and method 'onClick'");
    target.mTopBg = view;
    topBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRvOilTop = Utils.findRequiredViewAsType(source, R.id.rv_oil_top, "field 'mRvOilTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btnRecommend' and method 'onClick'");
    target.btnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'btnRecommend'", TextView.class);
    btnRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOilCardBg = Utils.findRequiredViewAsType(source, R.id.iv_oil_card_bg, "field 'ivOilCardBg'", ImageView.class);
    target.oilCardIv = Utils.findRequiredViewAsType(source, R.id.oil_card_iv, "field 'oilCardIv'", ImageView.class);
    target.oilCardName = Utils.findRequiredViewAsType(source, R.id.oil_card_name, "field 'oilCardName'", TextView.class);
    target.oilCardMetal = Utils.findRequiredViewAsType(source, R.id.oil_card_metal, "field 'oilCardMetal'", ImageView.class);
    target.oilCardNumber = Utils.findRequiredViewAsType(source, R.id.oil_card_number, "field 'oilCardNumber'", TextView.class);
    target.oilCardLabel = Utils.findRequiredViewAsType(source, R.id.oil_card_label, "field 'oilCardLabel'", TextView.class);
    target.oilCardDiscount = Utils.findRequiredViewAsType(source, R.id.oil_card_discount, "field 'oilCardDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardMainActivity target = this.target;
    // A second unbind, or one after the first has finished, fails here rather than touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
    target.llOilType = null;
    target.ivBanner = null;
    target.tvCardName = null;
    target.llContent = null;
    target.tv = null;
    target.toolbar = null;
    target.capaLayout = null;
    target.mRefreshLayout = null;
    target.rootTop = null;
    target.tvType = null;
    target.mTopBg = null;
    target.mRv = null;
    target.mRvOilTop = null;
    target.btnRecommend = null;
    target.ivOilCardBg = null;
    target.oilCardIv = null;
    target.oilCardName = null;
    target.oilCardMetal = null;
    target.oilCardNumber = null;
    target.oilCardLabel = null;
    target.oilCardDiscount = null;

    // The listeners are removed through the held references because the activity fields were just
    // cleared.
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    topBgClickView.setOnClickListener(null);
    topBgClickView = null;
    btnRecommendClickView.setOnClickListener(null);
    btnRecommendClickView = null;
  }
}
