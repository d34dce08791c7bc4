/*
 * A material TabLayout whose setViewPager only calls setupWithViewPager, so the library builds the
 * tabs and their titles and keeps them in sync with the pager.
 */
package com.taltevo.android.oa.base.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs that follow a view pager, one tab per page titled by the pager's page titles.
 */
public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
