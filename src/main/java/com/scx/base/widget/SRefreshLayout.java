/*
 * SmartRefreshLayout subclass with the two constructors used for creation from code and from XML;
 * it adds no behaviour.
 */
package com.scx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 项目的下拉刷新/上拉加载布局
 */
public class SRefreshLayout extends SmartRefreshLayout {
    public SRefreshLayout(Context context) {
        super(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
