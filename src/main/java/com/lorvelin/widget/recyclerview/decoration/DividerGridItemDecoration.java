/*
 * Draws 1px grid lines along the right and bottom edges of every visible cell, inside the 1px
 * space that getItemOffsets reserves on those two sides.
 */
package com.lorvelin.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线: 每个格子右边和下边各一条 1px 的浅灰线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER = 1;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration() {
        mPaint.setColor(Color.parseColor("#FFDDDDDD"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, DIVIDER, DIVIDER);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs one pixel past the right edge, so it also fills the corner
            // where the two lines meet; a cell from left 0 to right 100 with bottom 200 gets x
            // 0..101 at y 200..201.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + DIVIDER, child.getBottom() + DIVIDER, mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + DIVIDER, child.getBottom(), mPaint);
        }
    }
}
