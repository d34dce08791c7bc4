/*
 * Holds the settings the skeleton adapters fill in and turns them into a placeholder view. create
 * inflates layoutReference and, when fade is set, starts a fade on every FadeAnimationView inside
 * it. When shimmer is set, the result is wrapped in a ShimmerFrame that paints a moving gradient
 * band over its content. The shimmer animation runs only while the frame is attached to a window.
 */
package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.sdk.widget.skeleton.FadeAnimationView;

/**
 * The settings the skeleton adapters share, and what they do to a placeholder view: fading its
 * FadeAnimationViews, or sweeping a shimmer band across it.
 */
class SkeletonEffect {

    /**
     * The layout resource create inflates; it must be set before create is called.
     */
    int layoutReference;
    boolean shimmer;
    int shimmerColor;
    int shimmerAngle;
    int shimmerDuration;
    boolean fade;
    int fadeDuration;

    /**
     * The placeholder inflated from the layout reference, with its effect started.
     */
    View create(Context context, ViewGroup parent) {
        View view = android.view.LayoutInflater.from(context).inflate(layoutReference, parent, false);
        if (fade) {
            // Fading is applied to the inflated view independently of shimmer, so both effects can
            // run at once.
            for (FadeAnimationView fadeView : FadeAnimationView.getAllFadeAnimationViews(view)) {
                fadeView.setAnimationDuration(fadeDuration);
                fadeView.startFadeAnimation();
            }
        }
        if (!shimmer) {
            return view;
        }
        ShimmerFrame frame = new ShimmerFrame(context, shimmerColor, shimmerAngle, shimmerDuration);
        if (view.getLayoutParams() != null) {
            // The frame takes the placeholder's params so it fills the same slot in the parent,
            // and the placeholder then fills the frame.
            frame.setLayoutParams(view.getLayoutParams());
        }
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /**
     * Draws a band of the shimmer colour, tilted by the angle, moving across its content.
     */
    static class ShimmerFrame extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix mMatrix = new Matrix();
        private final int mColor;
        private final int mAngle;
        private final ValueAnimator mAnimator;
        private float mProgress;

        ShimmerFrame(Context context, int color, int angle, int duration) {
            super(context);
            mColor = color;
            mAngle = angle;
            setWillNotDraw(false);
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(duration);
            // Loops from 0 to 1 without end. Each step stores the progress and invalidates the
            // frame so the band is redrawn.
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Started on attach and cancelled on detach, so a placeholder that is off the window
            // does not keep animating.
            mAnimator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            mAnimator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int width = getWidth();
            // Nothing is drawn before the frame has a width.
            if (width == 0) {
                return;
            }
            // The same colour at zero alpha, so the band fades in and out at its edges.
            int transparent = Color.argb(0, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
            // The gradient spans a third of the width. CLAMP spreads its transparent end colours
            // beyond it, so only the band itself is tinted.
            mPaint.setShader(new LinearGradient(0, 0, width / 3f, 0, new int[]{transparent, mColor, transparent}, null, Shader.TileMode.CLAMP));
            mMatrix.reset();
            mMatrix.setRotate(mAngle);
            // The band is rotated about the origin by the angle, then shifted from -width/3 to
            // width as progress runs from 0 to 1. For example, at width 300, progress 0 puts the
            // band at -100..0 (off the left edge), 0.5 at 100..200, and 1 at 300..400 (off the
            // right edge).
            mMatrix.postTranslate(-width / 3f + mProgress * (width + width / 3f), 0);
            mPaint.getShader().setLocalMatrix(mMatrix);
            // Drawn after super has drawn the children, so the band lies over the placeholder's
            // content.
            canvas.drawRect(0, 0, width, getHeight(), mPaint);
        }
    }
}
