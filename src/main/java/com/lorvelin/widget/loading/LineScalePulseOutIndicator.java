/*
 * Keeps the inherited drawing and scaleYFloats but swaps the animators: the middle bar starts
 * first, its two neighbours 250 ms later and the outer pair 500 ms later, each shrinking to 0.3 of
 * full height and back in a repeating 900 ms cycle.
 */
package com.lorvelin.widget.loading;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Scales the lines starting from the middle one outwards.
 */
public class LineScalePulseOutIndicator extends LineScaleIndicator {
    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Matching delays give each mirrored pair the same phase, so the two bars move together.
        long[] delays = new long[]{500, 250, 0, 250, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 0.3f, SCALE);
            scaleAnim.setDuration(900);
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
