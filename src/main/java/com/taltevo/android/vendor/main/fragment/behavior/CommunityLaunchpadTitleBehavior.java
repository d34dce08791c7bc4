/*
 * Positions a toolbar inside a CoordinatorLayout by following the AppBarLayout it depends on,
 * moving the toolbar vertically and scaling its scrollable title as the bar collapses. On each
 * dependency change, init records reference positions and text sizes, and onDependentViewChanged
 * turns the bar's Y into a ratio, 1 when expanded, that drives the toolbar's Y and the title's
 * pixel size.
 */
package com.taltevo.android.vendor.main.fragment.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.taltevo.android.R;
import com.google.android.material.appbar.AppBarLayout;

public class CommunityLaunchpadTitleBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    public float mStartYPosition = 0;
    public float mFinalYPosition = 0;
    public float mStartTextSize;
    public float mFinalTextSize;
    public float mAppBarLayoutStartY = 0;
    public float mAppBarLayoutEndY = 0;
    public float mExpandWidthHeightRatio;
    public TextView mTvTitle;
    public Toolbar mToolbar;

    /**
     * Zero or null marks a value not yet read, so each reference is taken at the first dependency
     * change; the final Y and the bar's end Y are read only on the call that first finds the
     * pinned toolbar.
     */
    private void init(Toolbar toolbar, View dependency) {

        // 屏幕默认金刚位置
        if (mStartYPosition == 0) {
            mStartYPosition = toolbar.getY();
        }

        AppBarLayout appBarLayout = (AppBarLayout) dependency;

        if (mTvTitle == null) {
            mTvTitle = toolbar.findViewById(R.id.tv_toolbar_title_scrollable);
        }

        // 屏幕默认title字号
        if (mStartTextSize == 0) {
            mStartTextSize = mTvTitle.getTextSize();
        }

        // 收缩后，title的字号
        if (mFinalTextSize == 0) {
            mFinalTextSize = ((TextView) appBarLayout.findViewById(R.id.tv_toolbar_title)).getTextSize();
        }

        if (mToolbar == null) {
            mToolbar = appBarLayout.findViewById(R.id.toolbar);

            // 收缩时，title应该在的位置
            mFinalYPosition = mToolbar.getY();

            // 收缩时,appbar的y坐标
            mAppBarLayoutEndY = mToolbar.getBottom();

        }

        // 展开时, appbar的y坐标
        if (mAppBarLayoutStartY == 0) {
            mAppBarLayoutStartY = appBarLayout.getBottom();
        }

    }

    public CommunityLaunchpadTitleBehavior() {
        super();
    }

    public CommunityLaunchpadTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {


        init(child, dependency);

        float currentYPositon;
        float expandYposition;
        float ratio;
        // When the title travels farther than the bar collapses, its motion is stretched over the
        // whole collapse: with a range of 200 px and the bar at Y -50, ratio is 150/200 = 0.75.
        if ((mStartYPosition - mFinalYPosition) > (mAppBarLayoutStartY - mAppBarLayoutEndY)) {
            // 当console打开时
            expandYposition = (mAppBarLayoutStartY - mAppBarLayoutEndY);
            ratio = (expandYposition + dependency.getY()) * 1.0f / expandYposition;
            currentYPositon = mFinalYPosition + (mStartYPosition - mFinalYPosition) * ratio;
        } else {
            // 当console收起时
            currentYPositon = mStartYPosition + dependency.getY();
            float finalYPosition = mFinalYPosition;
            // Otherwise the title follows the bar pixel for pixel, clamped at its final Y, and
            // ratio is the share of its own travel still left.
            currentYPositon = currentYPositon < finalYPosition ? finalYPosition : currentYPositon;
            ratio = (currentYPositon - finalYPosition) * 1.0f / (mStartYPosition - finalYPosition);
        }

        child.setY(currentYPositon);
        // Size is interpolated in pixels: start 60, final 36 and ratio 0.5 give 48.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFinalTextSize + ratio * (mStartTextSize - mFinalTextSize));

        return true;

    }
}
