/*
 * Connects the comment management screen's toolbar, tab strip and pager to CommentManageActivity's
 * fields, and clears them again. The two-argument constructor looks up each view by id under the
 * given root, and Utils.findRequiredViewAsType fails at once if a view is missing or has the wrong
 * type. The one-argument form uses the window's decor view as that root. unbind may run only once,
 * and afterwards the three activity fields are null.
 */
package com.torroria.ddgt.module.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

public class CommentManageActivity_ViewBinding implements Unbinder {
    private CommentManageActivity target;

    @UiThread
    public CommentManageActivity_ViewBinding(CommentManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentManageActivity_ViewBinding(CommentManageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentManageActivity target = this.target;
        // The first unbind nulls target, so a second call ends here with an exception instead of
        // silently clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
