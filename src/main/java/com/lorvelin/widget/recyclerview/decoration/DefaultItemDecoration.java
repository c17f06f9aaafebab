/*
 * Draws a centred coloured bar below each item of a vertical RecyclerView, and optionally one
 * above the first item and one below the last. getItemOffsets reserves exactly mHeight pixels in
 * those gaps and onDraw paints into the same gaps, so both methods must pick the same positions.
 */
package com.lorvelin.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分隔条: 每项下方一条 color 色, 宽 width、高 height 的分隔条 (水平居中)
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private final int mHeight;
    private final boolean mShowFirstTop;
    private final boolean mShowLastBottom;

    /**
     * @param showFirstTop   第一项上方也有分隔条
     * @param showLastBottom 最后一项下方也有分隔条
     */
    public DefaultItemDecoration(int color, int width, int height, boolean showFirstTop, boolean showLastBottom) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mWidth = width;
        mHeight = height;
        mShowFirstTop = showFirstTop;
        mShowLastBottom = showLastBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only position 0 gets top space, and only when mShowFirstTop is set.
        int top = position == 0 && mShowFirstTop ? mHeight : 0;
        // Every item except the last gets bottom space; the last one (position count - 1) gets it
        // only with mShowLastBottom.
        int bottom = position < count - 1 || mShowLastBottom ? mHeight : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The bar width is capped to the content width; with no padding, parentWidth 1080 and
        // mWidth 900 give left 90 and right 990.
        int width = Math.min(mWidth, parentWidth);
        int left = parent.getPaddingLeft() + (parentWidth - width) / 2;
        int right = left + width;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position == 0 && mShowFirstTop) {
                // The top bar ends just above the child's top margin, so it fills the space
                // reserved by getItemOffsets.
                int bottom = child.getTop() - lp.topMargin;
                c.drawRect(left, bottom - mHeight, right, bottom, mPaint);
            }
            if (position < count - 1 || mShowLastBottom) {
                // The bottom bar starts just below the child's bottom margin.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
