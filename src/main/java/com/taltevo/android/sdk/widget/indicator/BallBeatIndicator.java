/*
 * Draws three dots side by side, each scaled and faded by its own pair of animators. For every
 * dot, createAnimation starts a scale animator (1 to 0.75 and back) and an alpha animator (255 to
 * 51 and back). These write into the per-dot arrays and ask the target to redraw, and draw reads
 * those arrays. The outer dots start 350ms late, half of the 700ms cycle, so they shrink while the
 * middle one grows back.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Three dots in a row; the outer two and the middle one pulse (size and alpha) in turn.
 */
public class BallBeatIndicator extends BaseIndicatorController {

    public static final float SCALE = 1.0f;
    public static final int ALPHA = 255;

    /**
     * The current scale and alpha of each dot, indexed 0 to 2 from the left, shared by the
     * animator listeners and draw.
     */
    private final float[] mScaleFloats = {SCALE, SCALE, SCALE};
    private final int[] mAlphas = {ALPHA, ALPHA, ALPHA};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters plus two gaps fill the width: at width 100 the radius is (100 - 8) / 6,
        // about 15.33.
        float radius = (getWidth() - circleSpacing * 2) / 6;
        // This is the centre of the left dot, one diameter plus one gap left of the view's centre,
        // so the middle dot lands on the centre.
        float x = getWidth() / 2f - (radius * 2 + circleSpacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + (radius * 2) * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks each dot around its own centre.
            canvas.scale(mScaleFloats[i], mScaleFloats[i]);
            paint.setAlpha(mAlphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Dots 0 and 2 wait half a cycle, so they are out of phase with dot 1.
        int[] delays = {350, 0, 350};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.75f, 1);
            scaleAnim.setDuration(700);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mScaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            // The animators are already running when the list is returned, so a later START status
            // skips them through its isStarted check.
            scaleAnim.start();

            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 51, 255);
            alphaAnim.setDuration(700);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mAlphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            alphaAnim.start();
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }
}
