/*
 * Connects the invite-friends activity's view fields to views in its layout and releases them
 * again. The constructor looks up each required id and casts it to the field's type. unbind clears
 * the target and then every field. Binding must happen before the fields are used, and unbind may
 * run only once: a second call finds the target already cleared and throws.
 */
package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class OilCardInviteAccountBookFriendsActivity_ViewBinding implements Unbinder {
    private OilCardInviteAccountBookFriendsActivity target;

    @UiThread
    public OilCardInviteAccountBookFriendsActivity_ViewBinding(OilCardInviteAccountBookFriendsActivity target) {
        // With no source view given, lookups run against the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilCardInviteAccountBookFriendsActivity_ViewBinding(OilCardInviteAccountBookFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field description is used in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.capaLayout = Utils.findRequiredViewAsType(source, R.id.capaLayout, "field 'capaLayout'", CapaLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilCardInviteAccountBookFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above trips on any repeated call.
        this.target = null;

        target.toolbar = null;
        target.capaLayout = null;
        target.mRefreshLayout = null;
        target.mRv = null;
    }
}
