/*
 * Connects OilCardInviteFragment's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each required id, casts it and stores it on the
 * fragment; for six clickable ids it also keeps the view and attaches a debouncing listener that
 * forwards to the fragment's onClick, where the id selects the action. unbind clears the
 * fragment's fields and every listener, and may run only once per instance.
 */
package com.torroria.ddgt.module.oil_card.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class OilCardInviteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; its null value is how a second unbind is detected.
   */
  private OilCardInviteFragment target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View btnInviteAccountBookView;

  private View btnInviteNowView;

  private View btnInviteFaceToFaceView;

  private View inviteRecordView;

  private View ruleView;

  private View topImageParentView;

  @UiThread
  public OilCardInviteFragment_ViewBinding(final OilCardInviteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    // This id is both a bound field and a click target, so the view is found once, cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_invite_account_book, "field 'btnInviteAccountBook' and method 'onClick'");
    target.btnInviteAccountBook = Utils.castView(view, R.id.btn_invite_account_book, "field 'btnInviteAccountBook'", TextView.class);
    btnInviteAccountBookView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvQualificationCount = Utils.findRequiredViewAsType(source, R.id.invite_qualification_count, "field 'tvQualificationCount'", TextView.class);
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.recharged_count, "field 'tvRechargeCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.invite_all_count, "field 'tvAllCount'", TextView.class);
    target.ivOilCardInvite = Utils.findRequiredViewAsType(source, R.id.iv_oil_card_invite, "field 'ivOilCardInvite'", ImageView.class);
    // This id and the remaining click targets are only given listeners; the fragment has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_invite_now, "method 'onClick'");
    btnInviteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_face_to_face, "method 'onClick'");
    btnInviteFaceToFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_card_invite_record, "method 'onClick'");
    inviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_card_top_iv_parent, "method 'onClick'");
    topImageParentView = view;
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
    OilCardInviteFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnInviteAccountBook = null;
    target.tvQualificationCount = null;
    target.tvRechargeCount = null;
    target.tvAllCount = null;
    target.ivOilCardInvite = null;

    // Removing the listeners drops the references these anonymous listeners hold to the fragment.
    btnInviteAccountBookView.setOnClickListener(null);
    btnInviteAccountBookView = null;
    btnInviteNowView.setOnClickListener(null);
    btnInviteNowView = null;
    btnInviteFaceToFaceView.setOnClickListener(null);
    btnInviteFaceToFaceView = null;
    inviteRecordView.setOnClickListener(null);
    inviteRecordView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    topImageParentView.setOnClickListener(null);
    topImageParentView = null;
  }
}
