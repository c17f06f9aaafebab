/*
 * Measures its height as large as its content needs, with no limit taken from the parent.
 */
package com.lorvelin.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FullRecyclerView extends RecyclerView {
    public FullRecyclerView(Context context) {
        super(context,null);
    }

    public FullRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
    }

    public FullRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by AT_MOST of Integer.MAX_VALUE >> 2. The shift
        // keeps the size within the 30 bits that MeasureSpec leaves below its two mode bits.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
