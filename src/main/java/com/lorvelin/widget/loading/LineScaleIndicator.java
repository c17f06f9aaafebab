/*
 * Animates five rounded vertical bars whose heights pulse in turn from left to right.
 * onCreateAnimators builds one repeating animator per bar that writes into scaleYFloats, and draw
 * reads those values on each pass to scale each bar about its own centre.
 */
package com.lorvelin.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Draws five vertical lines that shrink and grow one after another.
 */
public class LineScaleIndicator extends Indicator {
    public static final float SCALE = 1.0f;

    /**
     * Per-bar vertical scale, indexed 0 to 4 from left; animator callbacks write it and draw reads
     * it.
     */
    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into eleven units: five bars one unit wide with one-unit gaps. Bar i
        // is centred at itemWidth*(2i+1.5), so bar 0 sits at 1.5 units and bar 4 at 9.5.
        float itemWidth = getWidth() / 11;
        float itemHeight = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // Translating to the bar's centre first makes the y-scale shrink the bar towards the
            // vertical middle instead of towards the top.
            canvas.translate(itemWidth * (i * 2 + 2) - itemWidth / 2, itemHeight);
            canvas.scale(SCALE, scaleYFloats[i]);
            // Unscaled, a bar runs from -height/2.5 to +height/2.5, which is 80% of the view's
            // height, with corner radius 5.
            canvas.drawRoundRect(new RectF(-itemWidth / 2,
                    -getHeight() / 2.5f, itemWidth / 2,
                    getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays 100 ms apart offset each bar's cycle, so the low point moves from bar 0 to
        // bar 4.
        long[] delays = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
