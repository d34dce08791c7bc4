/*
 * attach2Window creates the field and, for an activity, adds it full-size over the content view.
 * explode snapshots the target view into a 12 by 12 grid of particles, each coloured from the
 * snapshot. It then runs a 600 ms animator whose progress drives both the view's scale and alpha
 * and the particle positions drawn in onDraw. mParticles, mColors and mProgress are shared between
 * explode and onDraw, and clearing mParticles at the end stops the drawing.
 */
package com.taltevo.android.sdk.widget.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Random;

/**
 * A transparent layer over an activity's window in which a view bursts into particles of its own
 * colours that fly apart and fade, while the view itself shrinks away; the callback is told at the
 * end, when the view is back to its normal state for reuse.
 */
public class ExplosionField extends View {

    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 600;
    /**
     * Particles per side, 144 in all.
     */
    private static final int GRID = 12;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private float[][] mParticles;
    private int[] mColors;
    private float mProgress;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Context context) {
        ExplosionField field = new ExplosionField(context);
        // Any other kind of context leaves the field unattached, so nothing it draws is shown.
        if (context instanceof Activity) {
            ViewGroup root = ((Activity) context).getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
            root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return field;
    }

    public void explode(final View view, final ExplosionCallback callback) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The target's visible rectangle is shifted by the field's own screen position, so
        // particles start where the view appears inside the field.
        bounds.offset(-location[0], -location[1]);
        // Also refills mColors, so both arrays are replaced together on each call.
        mParticles = particlesOf(view, bounds);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                // At progress 0.25 the view is at 75% scale and alpha; at 1 it is invisible.
                view.setScaleX(1f - mProgress);
                view.setScaleY(1f - mProgress);
                view.setAlpha(1f - mProgress);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the invalidate, so the redraw removes the last particles. Scale
                // and alpha are restored before the callback runs.
                mParticles = null;
                invalidate();
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
                if (callback != null) {
                    callback.onExplosionEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * One particle per grid cell of the view: start x, start y, speed x, speed y; its colour goes
     * into mColors.
     */
    private float[][] particlesOf(View view, Rect bounds) {
        // A view not yet laid out has size 0, which createBitmap rejects, so each side is at least
        // 1 px.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        float[][] particles = new float[GRID * GRID][];
        mColors = new int[GRID * GRID];
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Each particle sits at the centre of its cell. For a width of 120, i = 0 gives x
                // = 5 and i = 11 gives x = 115.
                int x = (int) ((i + 0.5f) * width / GRID);
                int y = (int) ((j + 0.5f) * height / GRID);
                particles[i * GRID + j] = new float[]{bounds.left + x, bounds.top + y,
                        (mRandom.nextFloat() - 0.5f) * width * 2, (mRandom.nextFloat() - 0.8f) * height * 2};
                // Coordinates are kept within the bitmap's last column and row, since getPixel
                // throws for points outside it.
                mColors[i * GRID + j] = bitmap.getPixel(Math.min(x, width - 1), Math.min(y, height - 1));
            }
        }
        // The snapshot is no longer needed once the colours are sampled, so its memory is freed at
        // once.
        bitmap.recycle();
        return particles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mParticles == null) {
            return;
        }
        // The radius shrinks from 4dp to 0 with progress, for example from 8 px at density 2.0.
        float radius = 4 * getResources().getDisplayMetrics().density * (1f - mProgress);
        for (int i = 0; i < mParticles.length; i++) {
            float[] p = mParticles[i];
            mPaint.setColor(mColors[i]);
            // setColor has just set the pixel's own alpha, which is then faded. An opaque pixel at
            // progress 0.5 draws with alpha 127.
            mPaint.setAlpha((int) (mPaint.getAlpha() * (1f - mProgress)));
            // Position is start plus speed × progress, with 400·progress² pixels added downward as
            // a fall. At progress 1 a particle has moved its full speed and dropped 400 px.
            canvas.drawCircle(p[0] + p[2] * mProgress, p[1] + p[3] * mProgress + 400 * mProgress * mProgress, radius, mPaint);
        }
    }
}
