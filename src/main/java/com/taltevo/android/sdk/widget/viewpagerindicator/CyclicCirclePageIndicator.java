/*
 * Listens to a ViewPager and draws mCount dots, filling the one at mCurrent. A page index is
 * reduced modulo the dot count, so a looping pager with many pages still lights the right dot, and
 * drag starts and ends are passed to the optional listener. setCount should come before
 * setViewPager, since setCount resets the current dot to 0.
 */
package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a banner pager, one per banner, the current one filled; a pager that loops
 * (more pages than banners) maps its page onto the banners. It tells its listener when the user
 * starts and stops dragging the pager, so auto-scrolling can pause.
 */
public class CyclicCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Told whether the pager is being dragged.
     */
    public interface OnPageScrollStateChanged {
        void onScrollStateChanged(boolean moved);
    }

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private OnPageScrollStateChanged mListener;
    private int mCount;
    private int mCurrent;

    public CyclicCirclePageIndicator(Context context) {
        this(context, null);
    }

    public CyclicCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dots are 3 dp in radius; at density 2 that is 6 px.
        mRadius = 3 * density;
        mPaintFill.setColor(Color.WHITE);
        mPaintStroke.setColor(Color.argb(0x88, 0xFF, 0xFF, 0xFF));
    }

    public void setCount(int count) {
        mCount = count;
        mCurrent = 0;
        requestLayout();
        invalidate();
    }

    public void setScrollStateChangedListener(OnPageScrollStateChanged listener) {
        mListener = listener;
    }

    public void setViewPager(ViewPager viewPager, int initialPosition) {
        // Detaches from the previous pager so it stops driving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(initialPosition, false);
        // Called directly so the filled dot follows initialPosition without relying on the pager
        // to report the jump.
        onPageSelected(initialPosition);
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 3 dots, page 7 fills dot 1; a count of 0 avoids division by zero.
        mCurrent = mCount == 0 ? 0 : position % mCount;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling is skipped, so the listener gets true when a drag starts and false once the
        // pager is idle.
        if (mListener != null && state != ViewPager.SCROLL_STATE_SETTLING) {
            mListener.onScrollStateChanged(state == ViewPager.SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a slot four radii wide: 5 dots at a 6 px radius need 120 px plus padding,
        // and the height is one diameter, 12 px.
        int width = (int) (mCount * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single dot, or none, is not drawn.
        if (mCount <= 1) {
            return;
        }
        float step = mRadius * 4;
        // The row is centred in the full width, ignoring padding, with each dot in the middle of
        // its slot. For a 120 px width, 5 dots and a 24 px step, the centres fall at 12, 36, 60,
        // 84 and 108.
        float startX = (getWidth() - step * mCount) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, i == mCurrent ? mPaintFill : mPaintStroke);
        }
    }
}
