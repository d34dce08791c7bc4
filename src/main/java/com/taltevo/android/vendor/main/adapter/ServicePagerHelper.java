/*
 * Draws a row of title tabs for a ViewPager, with a sliding underline. setViewPager must come
 * first: it hooks the pager's scroll and select events and builds one TextView per adapter page in
 * mTabsContainer. Scroll events store mCurrentPosition and mCurrentOffset and redraw, so onDraw
 * can slide the underline between two tabs. Select events recolour the titles through
 * updateSelection.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;

/**
 * A strip of page titles for a ViewPager, with a line under the current page; a click on a
 * title shows its page. With shouldExpand the titles share the width equally.
 */
public class ServicePagerHelper extends HorizontalScrollView {

    public LinearLayout mTabsContainer;
    public ViewPager mViewPager;
    public boolean mShouldExpand = false;
    /**
     * Left page of the pair now shown; together with mCurrentOffset, which runs from 0 to 1, it
     * places the underline between this tab and the next.
     */
    public int mCurrentPosition = 0;
    public float mCurrentOffset = 0f;
    public Paint mIndicatorPaint = new Paint();
    public int mIndicatorHeight;
    public int mTabPadding;

    public ServicePagerHelper(Context context) {
        this(context, null);
    }

    public ServicePagerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to at least the strip's width, which lets
        // the weighted tabs of shouldExpand share the whole width.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2 dp in pixels, so at density 3 the underline is 6 px high.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.launchpad_tab_indicator));
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // Tabs are rebuilt only once a pager is set, since notifyDataSetChanged reads its adapter.
        if (mViewPager != null) {
            notifyDataSetChanged();
        }
    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from the pager's adapter and reselects the pager's current page; call it
     * after the page count or titles change. It needs setViewPager to have run first, because it
     * dereferences mViewPager.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title still gets an empty tab, so tab i keeps matching page i.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // With shouldExpand each tab gets width 0 and weight 1, so n tabs each take 1/n of the
            // width; otherwise each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams params = mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
        }
        mCurrentPosition = mViewPager.getCurrentItem();
        updateSelection(mCurrentPosition);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.launchpad_tab_indicator : R.color.launchpad_address_text_dark));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // Clamped to the last tab, so a position past the end cannot index a missing child.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, mTabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-swipe, both edges blend linearly toward the next tab. With the current tab at
        // 0..100, the next at 100..250 and an offset of 0.25, the line spans 25..137.5.
        if (mCurrentOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = mCurrentOffset * next.getLeft() + (1f - mCurrentOffset) * left;
            right = mCurrentOffset * next.getRight() + (1f - mCurrentOffset) * right;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
