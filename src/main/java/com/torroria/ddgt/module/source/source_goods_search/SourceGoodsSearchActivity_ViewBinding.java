/*
 * Butter Knife binding for the search activity. The constructors look up the top bar, refresh
 * layout, list and search field and assign them to the activity's fields, and unbind clears those
 * fields. The one-argument constructor searches the window's decor view, so the ids are found
 * anywhere in the activity's layout.
 */
package com.torroria.ddgt.module.source.source_goods_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ddgt.R;

public class SourceGoodsSearchActivity_ViewBinding implements Unbinder {
    private SourceGoodsSearchActivity target;

    @UiThread
    public SourceGoodsSearchActivity_ViewBinding(SourceGoodsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceGoodsSearchActivity_ViewBinding(SourceGoodsSearchActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids, or with a view of another
        // type, fails here with an exception that names the field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceGoodsSearchActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields so that later calls see
        // it as already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.refreshLayout = null;
        target.rv = null;
        target.etSearch = null;
    }
}
