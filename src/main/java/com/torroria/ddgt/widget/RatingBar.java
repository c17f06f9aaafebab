/*
 * Draws five stars from a Path, filling the first N in orange and the rest in grey, where N is a
 * whole number from 0 to 5 held in mStar. setStar rounds and clamps any value; touches change it
 * only while a listener is attached and the view is enabled, and the listener hears only actual
 * changes.
 */
package com.torroria.ddgt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars of which the first star (whole) ones are filled; a touch sets the count when a listener
 * is set.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mStar;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Math.round makes the count whole and the bounds keep it in 0 to 5: 3.6 becomes 4, -2
        // becomes 0, 8 becomes 5.
        mStar = Math.max(0, Math.min(COUNT, Math.round(star)));
        invalidate();
    }

    public float getStarStep() {
        return mStar;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16dp per star: at density 2 that is 32px, so 160px plus padding wide and 32px
        // plus padding tall, which resolveSize then fits to the parent's limits.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or when disabled, the bar is display-only and the default touch
        // handling applies.
        if (mListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Maps x to the star under the finger by rounding up: a content width of 500 gives 100
            // per star, so x 250 becomes 3; the clamp lifts a touch at the left edge to 1 and caps
            // one past the right at 5.
            float star = (float) Math.ceil((event.getX() - getPaddingLeft()) / (width / COUNT));
            star = Math.max(1, Math.min(COUNT, star));
            if (star != mStar) {
                setStar(star);
                mListener.onRatingChange(mStar);
            }
        }
        // Consuming the event keeps move and up events coming, so dragging keeps updating the
        // rating.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
        // The radius is half the smaller of the cell width and the content height, so each star
        // fits its cell.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(i < mStar ? Color.rgb(0xFF, 0xA9, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            drawStar(canvas, getPaddingLeft() + cell * i + cell / 2f, cy, radius);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius) {
        mPath.reset();
        // Ten vertices 36 degrees apart, starting straight up, alternate between the outer radius
        // and 0.45 of it to form a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
