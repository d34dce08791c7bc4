/*
 * Holds the target view, its size and the indicator's animators. The host view sets the target and
 * the size, then calls initAnimation once so the subclass builds its animators, and drives them
 * with setAnimationStatus. Animator updates call postInvalidate, which redraws the target, and the
 * target's draw passes its canvas and paint to draw.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws an animated loading indicator into a target view: the subclass makes the animators and
 * draws a frame; this class runs them and redraws the target.
 */
public abstract class BaseIndicatorController {

    public enum AnimStatus {
        START, END, CANCEL
    }

    /**
     * Null until setTarget is called; until then postInvalidate does nothing.
     */
    private View mTarget;
    private List<Animator> mAnimators;
    /**
     * The host sets these on a size change; subclasses lay out from them, not from the canvas.
     */
    private int mWidth;
    private int mHeight;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * postInvalidate can be called from any thread, so animator listeners may use it.
     */
    public void postInvalidate() {
        if (mTarget != null) {
            mTarget.postInvalidate();
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        mAnimators = createAnimation();
    }

    public void setAnimationStatus(AnimStatus status) {
        // Before initAnimation, every status change is ignored.
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            switch (status) {
                case START:
                    // Animators that are already started are skipped, so repeated START calls do
                    // not restart them.
                    if (!animator.isStarted()) {
                        animator.start();
                    }
                    break;
                case END:
                    animator.end();
                    break;
                case CANCEL:
                    animator.cancel();
                    break;
            }
        }
    }
}
