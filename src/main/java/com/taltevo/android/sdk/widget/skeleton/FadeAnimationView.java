/*
 * Makes a FrameLayout pulse its own alpha from 0.6 to 1 and back in an endlessly repeating
 * ValueAnimator. A start requested before layout is deferred to the first pre-draw callback, when
 * the view has a width. Hiding or detaching the view ends and discards the animator, and changing
 * duration or autoStart while running rebuilds it so the new value takes effect.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;
import java.util.List;

public class FadeAnimationView extends FrameLayout {

    /**
     * Milliseconds for one full 0.6 to 1 to 0.6 cycle when the attribute is not set.
     */
    public static final int DEFAULT_ANIMATION_DURATION = 1200;
    public static final boolean DEFAULT_AUTO_START = false;

    /**
     * Read only when the animator is built; later changes reach a running animation through
     * setAnimationDuration's restart.
     */
    public int animationDuration;

    public boolean autoStart;
    /**
     * Blocks a second start while running; only resetFade clears it.
     */
    public boolean isAnimationStarted;
    public ValueAnimator animator;
    /**
     * Kept so stopFadeAnimation can cancel a deferred start that has not fired yet.
     */
    public ViewTreeObserver.OnPreDrawListener startAnimationPreDrawListener;

    /**
     * Because attributes are not read on this path, animationDuration stays 0 and autoStart false
     * until the setters are called.
     */
    public FadeAnimationView(Context context) {
        super(context, null);
    }

    public FadeAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FadeAnimationView, 0, 0);
        try {
            animationDuration = a.getInteger(R.styleable.FadeAnimationView_fade_animation_duration,
                    DEFAULT_ANIMATION_DURATION);
            autoStart = a.getBoolean(R.styleable.FadeAnimationView_fade_auto_start, DEFAULT_AUTO_START);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
        // Only the three-argument constructor runs this. The two-argument constructor delegates
        // here, while the one-argument constructor routes through super rather than this, so the
        // attributes are read and auto-start happens only when this constructor runs.
        if (autoStart && getVisibility() == View.VISIBLE) {
            startFadeAnimation();
        }
    }

    /**
     * Searches depth first and keeps descending into matched views, so nested instances are found
     * too; startView itself is never included, and a non-ViewGroup yields an empty list.
     */
    public static List<FadeAnimationView> getAllFadeAnimationViews(View startView) {
        List<FadeAnimationView> fadeAnimationViewList = new ArrayList<>();

        if (startView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) startView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof FadeAnimationView) {
                    FadeAnimationView fadeAnimationView = (FadeAnimationView) child;
                    fadeAnimationViewList.add(fadeAnimationView);
                }
                fadeAnimationViewList.addAll(getAllFadeAnimationViews(child));
            }
        }

        return fadeAnimationViewList;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        // A running animation is torn down and restarted so a fresh animator uses the new value; a
        // stopped one just keeps it for the next start.
        resetIfStarted();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        resetIfStarted();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop the animation, while VISIBLE restarts it only when
        // autoStart is set.
        if (visibility == View.VISIBLE) {
            if (autoStart) {
                startFadeAnimation();
            }
        } else {
            stopFadeAnimation();
        }
    }

    public void startFadeAnimation() {
        if (isAnimationStarted) {
            return;
        }
        // Width 0 means the view is not laid out yet; the listener removes itself on the next
        // pre-draw and retries, re-registering if the width is still 0, and returns true so that
        // frame still draws.
        if (getWidth() == 0) {
            startAnimationPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    startFadeAnimation();
                    return true;
                }
            };
            getViewTreeObserver().addOnPreDrawListener(startAnimationPreDrawListener);
            return;
        }
        getFadeAnimation().start();
        // Set after start, so the early return above is what prevents a second run.
        isAnimationStarted = true;
    }

    public void stopFadeAnimation() {
        // Without this, a hidden view could still start animating on its next pre-draw.
        if (startAnimationPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(startAnimationPreDrawListener);
        }
        resetFade();
    }

    /**
     * Note : This method does not start the animation please refer to @see {@link #startFadeAnimation()}
     *
     * @return a value animator that fades the view in and out
     * The duration of the animation is given by @see {@link #animationDuration}
     */
    private Animator getFadeAnimation() {
        if (animator != null) {
            return animator;
        }
        // Start and end values are equal, so each infinite repeat joins smoothly; with 1200 ms the
        // alpha peaks at 1 after 600 ms.
        animator = ValueAnimator.ofFloat(0.6f, 1, 0.6f);
        animator.setDuration(animationDuration);
        animator.setRepeatCount(Animation.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((float) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    private void resetFade() {
        if (animator != null) {
            // end() jumps to the final value, so the update listener leaves alpha at 0.6 before it
            // is removed.
            animator.end();
            animator.removeAllUpdateListeners();
        }
        // Clearing the reference makes the next start build a new animator with the current
        // animationDuration.
        animator = null;
        isAnimationStarted = false;
    }

    private void resetIfStarted() {
        if (isAnimationStarted) {
            resetFade();
            startFadeAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Ending the infinite animator here stops it updating a view that is no longer attached.
        resetFade();
        super.onDetachedFromWindow();
    }

}
