/*
 * Base Drawable for animated loading indicators. Subclasses draw one frame in bounds-relative
 * coordinates with the shared paint and supply the ValueAnimators that drive it. The animators are
 * created on the first start() and reused afterwards; stop() ends them, and isRunning reports
 * whether any still runs. Alpha and color filter apply to the shared paint, which is white and
 * filled by default.
 */
package com.lorvelin.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * 加载动画 Drawable 的基类: 子类画一帧 (draw) 并给出驱动它的动画 (onCreateAnimators)
 */
public abstract class Indicator extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first start(), so stop and isRunning do nothing before then.
     */
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Translating to the top-left of the bounds lets subclasses draw from (0,0) up to
        // getWidth()/getHeight().
        canvas.translate(getBounds().left, getBounds().top);
        draw(canvas, mPaint);
        canvas.restore();
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        if (mAnimators == null) {
            // Built once; later start() calls reuse the same list.
            mAnimators = onCreateAnimators();
        }
        for (ValueAnimator animator : mAnimators) {
            // Skips animators that have already started, so a repeated start() does not restart
            // them from the beginning.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
        // Requests a first frame before any animator update arrives.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                // end() jumps each animator to its final value and fires its end callbacks.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                if (animator.isRunning()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the paint's alpha can be changed through setAlpha.
        return PixelFormat.TRANSLUCENT;
    }
}
