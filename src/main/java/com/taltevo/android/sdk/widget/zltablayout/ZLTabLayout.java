package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.sdk.widget.zltablayout.tabview.BaseTabView;
import com.taltevo.android.sdk.widget.zltablayout.tabview.ZLTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab layout whose tabs come from {@link TabItem}s, drawn in one of its styles: 1 (and 2) plain
 * labels over an indicator line, 3 framed labels, 4 labels under icons, 5 icons. The tabs made by
 * setupWithViewPager get the items' views in order; without a pager, the items make the tabs.
 */
public class ZLTabLayout extends TabLayout {

    public static final int STYLE_TEXT = 1;
    public static final int STYLE_BOARD = 3;
    public static final int STYLE_ICON = 4;
    public static final int STYLE_IMAGE = 5;

    /**
     * Told when a tab is selected, selected again or left.
     */
    public interface OnTabListener {
        void onTabSelected(Tab tab);

        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    private final List<TabItem> mTabItems = new ArrayList<>();
    private int mStyle = STYLE_TEXT;
    private OnTabListener mOnTabListener;
    private ViewPager mViewPager;

    public ZLTabLayout(Context context) {
        this(context, null);
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() instanceof BaseTabView) {
                    ((BaseTabView) tab.getCustomView()).onSelected();
                }
                if (mOnTabListener != null) {
                    mOnTabListener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() instanceof BaseTabView) {
                    ((BaseTabView) tab.getCustomView()).onUnselected();
                }
                if (mOnTabListener != null) {
                    mOnTabListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (mOnTabListener != null) {
                    mOnTabListener.onTabReselected(tab);
                }
            }
        });
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        mOnTabListener = onTabListener;
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        mViewPager = viewPager;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    public void setTabItems(List<TabItem> tabItems) {
        mTabItems.clear();
        if (tabItems != null) {
            mTabItems.addAll(tabItems);
        }
        applyItems();
    }

    public void setStyle(int style) {
        mStyle = style;
        setSelectedTabIndicatorHeight(style == STYLE_TEXT || style == 2 ? (int) (2 * getResources().getDisplayMetrics().density) : 0);
        applyItems();
    }

    private void applyItems() {
        if (getTabCount() == 0 || mViewPager == null) {
            for (int i = getTabCount() - 1; i >= mTabItems.size(); i--) {
                removeTabAt(i);
            }
            for (int i = getTabCount(); i < mTabItems.size(); i++) {
                addTab(newTab(), false);
            }
        }
        int selected = getSelectedTabPosition();
        for (int i = 0; i < getTabCount() && i < mTabItems.size(); i++) {
            Tab tab = getTabAt(i);
            tab.setCustomView(null);
            ZLTabView view = new ZLTabView(getContext(), mTabItems.get(i), mStyle);
            tab.setCustomView(view);
            if (i == selected) {
                view.onSelected();
            }
        }
        if (selected < 0 && getTabCount() > 0) {
            selectTab(getTabAt(0));
        }
    }
}
