/*
 * Builds a tab strip that draws its own selection highlight: a custom background view sits under a
 * TabLayout whose indicator is hidden, and selection callbacks keep the two in step.
 * setTabItemList creates one text tab per item and tells the background how many columns to draw.
 * On each selection the tab's view is marked selected, an optional listener is notified, and the
 * highlighted column moves to the tab's position.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class NavigatorTab extends FrameLayout implements TabLayout.OnTabSelectedListener{
    public TabLayout mTabLayout;
    public OnTabListener mOnTabListener;

    public TabBg mTabBg;

    public LayoutInflater mInflater;


    public NavigatorTab(@NonNull Context context) {
        super(context);

        init();
    }

    public NavigatorTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public NavigatorTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        mInflater = LayoutInflater.from(getContext());

        // The background is added before the TabLayout because FrameLayout draws children in the
        // order they were added, so it stays beneath the tabs.
        mTabBg = new TabBg(getContext(), 0);
        addView(mTabBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTabLayout = new TabLayout(getContext());
        // A zero indicator height hides the TabLayout underline, leaving TabBg's highlighted
        // column as the only selection mark.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The listener is registered last, after both children exist, because the callbacks write
        // to mTabBg.
        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     *  设置item
     * @param tabItemList
     */
    public void setTabItemList(List<TabItem> tabItemList){
        // Old tabs are cleared first so that repeated calls replace the tabs rather than append to
        // them. Adding the first tab to the emptied TabLayout selects it, which runs onTabSelected
        // and puts the highlight back at position 0.
        mTabLayout.removeAllTabs();
        if(tabItemList != null && tabItemList.size() != 0){

            for(TabItem item : tabItemList){
                TabLayout.Tab tab = mTabLayout.newTab();
                // The layout is inflated with no parent, so its root must itself be a TextView for
                // the cast to succeed; the tab then hosts it as its custom view.
                TextView textView = (TextView) mInflater.inflate(R.layout.item_navigator_tab, null);
                textView.setText(item.label);
                tab.setCustomView(textView);
                mTabLayout.addTab(tab);

            }

            // The count is set after all tabs are added, so the background splits its width into
            // as many columns as there are tabs.
            mTabBg.setCount(tabItemList.size());

        }

    }

    /**
     *  添加监听
     * @param onTabListener
     */
    public void setOnTabListener(OnTabListener onTabListener){
        this.mOnTabListener = onTabListener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        View tabView = tab.getCustomView();

        // Custom views that extend BaseTabView get their own selection hook; the plain TextViews
        // made by setTabItemList skip it.
        if(tabView instanceof BaseTabView){
            ((BaseTabView)tabView).onSelected();
        }

        if (mOnTabListener != null){
            mOnTabListener.onTabSelected(tab);
        }

        View view = tab.getCustomView();

        // The selected state lets the label's state-based resources restyle the chosen tab;
        // onTabUnselected clears it again.
        view.setSelected(true);

        // setIndex invalidates TabBg, so the highlighted column is redrawn under the new position.
        mTabBg.setIndex(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().setSelected(false);
        if (mOnTabListener != null){
            mOnTabListener.onTabUnselected(tab);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public static class TabItem{
        public String label;
        public int index;

        public TabItem(String label){
            this.label = label;
        }

        public TabItem(String label, int index){
            this.label = label;
            this.index = index;
        }


    }

    public interface OnTabListener{
        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);

        void onTabReselected(TabLayout.Tab tab);
    }



    /**
     * Paints the strip behind the tabs: a full-size background, a filled column under the selected
     * tab, and small triangular wedges on the column's inner sides. It is an inner class, so it
     * needs an enclosing NavigatorTab.
     */
    public class TabBg extends View{
        public int mCount = 0;
        public int mIndex = 0;

        public float mItemWidth = 0;

        public Paint mBgPaint;
        public Paint mHightLightPaint;

        public Path mLeftPath;
        public Path mRightPath;

        public TabBg(Context context, int count) {
            super(context);

            this.mCount = count;

            mLeftPath = new Path();
            mRightPath = new Path();

            mBgPaint = new Paint();
            mBgPaint.setAntiAlias(true);
            mBgPaint.setColor(Color.parseColor("#F8F8F8"));

            mHightLightPaint = new Paint();
            mHightLightPaint.setAntiAlias(true);
            mHightLightPaint.setStyle(Paint.Style.FILL);
            mHightLightPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }

        public void setCount(int count){
            this.mCount = count;
            invalidate();
        }

        public void setIndex(int index){
            this.mIndex = index;
            invalidate();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // With no tabs there is nothing to split, and the width division below would be by
            // zero.
            if(mCount == 0){
                return;
            }

            // Example: a width of 300 and three tabs give columns 100 wide, so index 1 highlights
            // x = 100 to 200.
            mItemWidth = getWidth() * 1.0f / mCount;

            // 背景
            canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), mBgPaint);

            // 当前的矩形
            canvas.drawRect(new RectF(mIndex * mItemWidth, 0, (mIndex + 1) * mItemWidth, getHeight()), mHightLightPaint);


            // 左边的
            mLeftPath.reset();
            if(mIndex != 0){
                // This is the left wedge, a triangle with corners (x−20, bottom), (x, bottom) and
                // (x, top), filled because the paint style is FILL; in the example above it spans
                // x = 80 to 100. The first tab is skipped because no column lies to its left.
                mLeftPath.moveTo(mIndex * mItemWidth - 20, getHeight());
                mLeftPath.lineTo(mIndex * mItemWidth, getHeight());
                mLeftPath.lineTo(mIndex * mItemWidth, 0);
                canvas.drawPath(mLeftPath, mHightLightPaint);
            }

            // 右边的
            mRightPath.reset();
            // This is the mirror wedge on the right, running 20 pixels out from the column's right
            // edge along the bottom (x = 200 to 220 in the example). It is not drawn for the last
            // tab, where no column lies to the right.
            if(mIndex != mCount - 1){
                mRightPath.moveTo((mIndex + 1) * mItemWidth, 0);
                mRightPath.lineTo((mIndex + 1) * mItemWidth, getHeight());
                mRightPath.lineTo((mIndex + 1) * mItemWidth + 20, getHeight());

                canvas.drawPath(mRightPath, mHightLightPaint);
            }


        }
    }
}
