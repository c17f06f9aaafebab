/*
 * Connects the invite-record activity's toolbar, tab layout and pager fields to views in its
 * layout and clears them again. The constructor finds each required id and casts it to the field's
 * type. unbind clears the target and then every field. A second unbind throws, because the target
 * is already null by then.
 */
package com.torroria.ddgt.module.oil_card.invite_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class OilCardInviteRecordActivity_ViewBinding implements Unbinder {
    private OilCardInviteRecordActivity target;

    @UiThread
    public OilCardInviteRecordActivity_ViewBinding(OilCardInviteRecordActivity target) {
        // Without an explicit source, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilCardInviteRecordActivity_ViewBinding(OilCardInviteRecordActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail; the quoted field
        // description is used in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilCardInviteRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
