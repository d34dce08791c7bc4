/*
 * Groups launchpad apps by category and shows each category as a tab whose page is a nested pager
 * of grid pages, each holding at most 8 apps (4 columns by 2 rows). getView must run before
 * bindData, because bindData fills the views that getView finds. Selecting a tab moves the outer
 * pager to the matching category page. The outer pager's height is computed once, when the first
 * grid item is created, from that item's measured height, the row count of the fullest category
 * (capped at 2), grid spacing, and the page height and padding recorded by
 * TabViewPagerAdapter.instantiateItem.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.LaunchPadCategory;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.widget.NavigatorTab;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.messaging.ModuleBadge;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections4.CollectionUtils;

public class TabNavigatorView extends BaseNavigatorView implements NavigatorTab.OnTabListener {

    /**
     * Rows and columns shown per grid page; their product is the page size of 8 apps used to slice
     * each category.
     */
    public static final int mMaxRowSize = 2;
    public static final int mMaxColumnSize = 4;
    public static final int mPageSize = mMaxColumnSize * mMaxRowSize;
    public View mView;
    public NoScrollViewPager mViewPager;
    public TabViewPagerAdapter mAdapter;
    public View mViewHolder;
    /**
     * Zero until the layout listener in updateViewHeight copies the measured pager height to the
     * background holder; it is then non-zero and the copy is not repeated.
     */
    public int mViewHolderHeight;
    /**
     * Zero means the outer pager height has not been computed yet; updateViewHeight does its work
     * only while this is zero.
     */
    public int mViewPagerHeight;
    /**
     * Overwritten by every TabViewPagerAdapter.instantiateItem call with that page root's
     * unspecified measured height, then added into the outer pager height.
     */
    public int mIndicatorHeight;
    public int mHorizontalSpacing = 0;
    public int mVerticalSpacing = 0;
    /**
     * The paddings stay zero until a grid page with non-zero padding is instantiated; the first
     * such value is kept.
     */
    public int mGridPaddingTop = 0;
    public int mGridPaddingBottom = 0;
    public View mLayoutPager;
    /**
     * Categories in the order their first app appears; the same list object is handed to
     * TabViewPagerAdapter, so bindData refills it in place.
     */
    public List<LaunchPadCategory> mCategryItemDTOS = new ArrayList<>();
    public NavigatorTab mNavigatorTab;
    public TextView mTvTitle;

    public TabNavigatorView(Activity activity, int moduleId, Long layoutId, ItemGroupDTO appItemGroup, OnDataListener onDataListener) {
        super(activity, moduleId, layoutId, appItemGroup, onDataListener);
    }

    /**
     * Relies on mNavigatorTab, mViewPager and mLayoutPager, which getView has already looked up.
     */
    private void initListener() {
        mNavigatorTab.setOnTabListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Match the background holder's width to the pager once it has been laid out
        mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Holds the pager width read on each layout pass; while it is 0 (before the first real
            // layout) the listener stays attached and tries again.
            public int width = 0;

            @Override
            public void onGlobalLayout() {

                width = mLayoutPager.getWidth();
                if (width > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewHolder.getLayoutParams();
                    layoutParams.width = width;
                    mViewHolder.setLayoutParams(layoutParams);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Removing the listener after the first positive width makes the width
                        // copy happen only once; later width changes are not followed.
                        mLayoutPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

    }

    /**
     * Sizes the outer pager from one grid item view; it is called from each new ViewHolder, but
     * the zero check lets only the first call act.
     */
    private void updateViewHeight(final View view) {
        if (mViewPagerHeight == 0) {
            // Measuring with unspecified specs gives the item's natural height, used as the height
            // of one grid row.
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            int rowSize = 0;
            for (LaunchPadCategory Categry : mCategryItemDTOS) {
                int appSize2 = Categry.getLaunchPadApps() == null ? 0 : Categry.getLaunchPadApps().size();
                // Rounds up to whole rows, e.g. 5 apps over 4 columns gives 1 + 1 = 2 rows; a
                // category with no app list counts as 0 rows.
                int cowSize2 = (appSize2 / mMaxColumnSize) + ((appSize2 % mMaxColumnSize > 0) ? 1 : 0);
                if (cowSize2 > rowSize) {
                    rowSize = cowSize2;
                }
            }

            // A category with 10 apps needs 3 rows, but a grid page shows at most 2, so the height
            // is capped at 2 rows.
            if (rowSize > mMaxRowSize) {
                rowSize = mMaxRowSize;
            }

            // Once layout runs with the new pager height, the whole pager area is measured and its
            // height is copied to the background holder; the listener then removes itself.
            mLayoutPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (mViewHolderHeight == 0) {
                        mLayoutPager.measure(0, 0);
                        mViewHolderHeight = mLayoutPager.getMeasuredHeight();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewHolder
                                .getLayoutParams();
                        layoutParams.height = mLayoutPager.getMeasuredHeight();
                        mViewHolder.setLayoutParams(layoutParams);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mLayoutPager.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            mLayoutPager.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                    }

                }
            });

            // Example: item height 100, 2 rows, spacing 10, page height 40 and paddings 8 and 8
            // give 200 + 10 + 40 + 8 + 8 = 266.
            mViewPagerHeight = rowSize * height + (rowSize - 1) * mVerticalSpacing + mIndicatorHeight + mGridPaddingTop + mGridPaddingBottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height = mViewPagerHeight;
            mViewPager.setLayoutParams(params);
        }
    }

    @Override
    public void bindData() {
        Map<Long, LaunchPadCategory> launchPadCategoryMap = new LinkedHashMap<>();
        if (CollectionUtils.isNotEmpty(mLaunchPadApps)) {
            for (LaunchPadApp launchPadApp : mLaunchPadApps) {
                LaunchPadCategory categry = launchPadCategoryMap.get(launchPadApp.getCategoryId());
                if (null == categry) {
                    categry = new LaunchPadCategory();
                    categry.setName(launchPadApp.getCategoryName());
                    categry.setIconUrl(launchPadApp.getCategoryIconUrl());
                    categry.setLaunchPadApps(new ArrayList<LaunchPadApp>());
                    launchPadCategoryMap.put(launchPadApp.getCategoryId(), categry);
                }
                categry.getLaunchPadApps().add(launchPadApp);

            }
        }
        // With no apps the list ends up empty: the pager has no pages, the title is null, and the
        // tab strip stays visible because the size is not 1.
        mCategryItemDTOS.clear();
        mCategryItemDTOS.addAll(launchPadCategoryMap.values());
        mAdapter = new TabViewPagerAdapter(mCategryItemDTOS);
        mViewPager.setAdapter(mAdapter);
        List<NavigatorTab.TabItem> tabItems = new ArrayList<>();
        int i = 0;
        String title = null;
        for (LaunchPadCategory category : mCategryItemDTOS) {
            tabItems.add(new NavigatorTab.TabItem(category.getName()));
            // The first category's name becomes the title, which is shown only when there is just
            // one category.
            if (i == 0) {
                title = category.getName();
            }
            i++;
        }
        mNavigatorTab.setTabItemList(tabItems);
        // With exactly one category the tab strip is hidden and the plain title shown in its
        // place; otherwise the reverse.
        mNavigatorTab.setVisibility(mCategryItemDTOS.size() == 1 ? View.GONE : View.VISIBLE);
        mTvTitle.setVisibility(mCategryItemDTOS.size() == 1 ? View.VISIBLE : View.GONE);
        mTvTitle.setText(title);

    }

    @Override
    public View getView(LinearLayout parent, ViewGroup container) {
        mView = mInflater.inflate(R.layout.navigator_tab, container, false);
        mNavigatorTab = (NavigatorTab) mView.findViewById(R.id.navigator_tab);
        mTvTitle =  (TextView) mView.findViewById(R.id.tv_title);
        mViewPager = (NoScrollViewPager) mView.findViewById(R.id.view_pager);
        mViewHolder = mView.findViewById(R.id.bg_holder);
        mLayoutPager = mView.findViewById(R.id.layout_pager);
        initListener();
        return mView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions and outer pager pages come from the same ordered category list, so the tab
        // index is used directly as the page index.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Adapts one grid page: a window of at most mPageSize apps starting at mStartIndex in a
     * category's full app list.
     */
    public class GridAdapter extends BaseAdapter {
        public List<LaunchPadApp> mApps;
        public LayoutInflater mInflater;
        public int mStartIndex;

        public GridAdapter(Context context, List<LaunchPadApp> apps, int startIndex) {
            this.mApps = apps;
            this.mInflater = LayoutInflater.from(context);
            this.mStartIndex = startIndex;
        }

        @Override
        public int getCount() {
            if (mApps == null) {
                return 0;
            } else {
                // Example with 11 apps: start 0 gives 0 + 8 < 11, so 8 items; start 8 gives 16 >=
                // 11, so 11 - 8 = 3 items.
                return (mStartIndex + mPageSize) >= mApps.size() ? (mApps.size() - mStartIndex) : mPageSize;
            }
        }

        @Override
        public LaunchPadApp getItem(int position) {
            // Positions are relative to the page, so the page's start index is added to reach the
            // app in the full list.
            return mApps.get(mStartIndex + position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view gets a ViewHolder stored in its tag; a recycled one reuses its holder
            // and is only rebound.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.navigator_item_default, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindView(getItem(position));

            return convertView;
        }

        /**
         * Binds one app cell's icon, name and badge, and opens the app when the cell is tapped.
         */
        public class ViewHolder implements View.OnClickListener {
            public NetworkImageView ivIcon;
            public TextView tvDesc;
            public LaunchPadApp appDTO;
            public BadgeDotView dotView;

            public ViewHolder(View convertView) {
                ivIcon = (NetworkImageView) convertView.findViewById(R.id.img);
                tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                // The badge view is kept in the icon's tag, so a badge already attached to this
                // icon is reused instead of a second one being added.
                dotView = (BadgeDotView) ivIcon.getTag();
                if (dotView == null) {
                    dotView = new BadgeDotView(ivIcon.getContext());
                    dotView.setOffset(5, 7, 5, 0);
                    dotView.setTargetView(ivIcon);
                    ivIcon.setTag(dotView);
                }
                convertView.setOnClickListener(this);
                // Passing this cell lets the first created item define the row height used by
                // updateViewHeight.
                updateViewHeight(convertView);
            }

            /**
             * Loads the icon with a default placeholder, sets the name, and styles the badge from
             * the app's ModuleBadge.
             */
            public void bindView(LaunchPadApp dto) {
                appDTO = dto;
                RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, appDTO.getIconUrl());
                tvDesc.setText(appDTO.getName());

                ModuleBadge moduleBadge = appDTO.getModuleBadge();
                int countNum = 0;
                if (moduleBadge != null && moduleBadge.getCountNum() != null) {
                    countNum = moduleBadge.getCountNum();
                }
                if (moduleBadge != null) {
                    // A missing badge type is treated as 0. Type 0 uses ellipsis mode, with a
                    // wider offset when the count exceeds 9, so two-digit counts have room. Any
                    // other type uses the default dot mode and offset.
                    int badgeType = moduleBadge.getBadgeType() == null ? 0 : moduleBadge.getBadgeType().intValue();
                    dotView.setCount(countNum);
                    if (badgeType == 0) {
                        if (countNum > 9) {
                            dotView.setOffset(12, 7, 12, 0);
                        } else {
                            dotView.setOffset(7, 7, 7, 0);
                        }
                        dotView.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
                    } else {
                        dotView.setOffset(5, 7, 5, 0);
                        dotView.setDotMode(BadgeDotView.DotMode.DEFAULT);
                    }
                } else {
                    // With no ModuleBadge the dot is hidden; a missing count on an existing badge
                    // counts as 0.
                    dotView.hide();
                }
            }


            @Override
            public void onClick(View v) {
                // appDTO stays null until bindView runs, so taps before binding do nothing.
                if (appDTO != null) {
                    // Navigation goes through the app's access control type and router, and the
                    // click is then recorded for tracking.
                    ModuleDispatchingController.forward(mContext, appDTO.getAccessControlType(), appDTO.getRouter());
                    ZlGatherUtils.trackLaunchpadAppClicked(mContext, appDTO.getAppDTO());
                }
            }
        }
    }

    /**
     * Pages one category's apps into GridViews of mPageSize items each.
     */
    public class NavigatorViewPagerAdapter extends PagerAdapter {
        public Context mContext;
        public List<LaunchPadApp> launchpadItems;

        public NavigatorViewPagerAdapter(Context context, List<LaunchPadApp> items) {
            this.mContext = context;
            this.launchpadItems = items;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            int len = 0;

            if (launchpadItems != null) {
                // Rounds up to whole pages: 11 apps give 1 + 1 = 2 pages, 8 give 1, and an empty
                // or null list gives 0.
                len = launchpadItems.size() / mPageSize + (launchpadItems.size() % mPageSize == 0 ? 0 : 1);
            }
            return len;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) View.inflate(container.getContext(),
                    R.layout.layout_tab_navigator_page, null);
            gridView.setNumColumns(mMaxColumnSize);
            gridView.setHorizontalSpacing(mHorizontalSpacing);
            gridView.setVerticalSpacing(mVerticalSpacing);
            GridAdapter gridAdapter = new GridAdapter(mContext, launchpadItems, position * mPageSize);
            gridView.setAdapter(gridAdapter);
            container.addView(gridView);
            return gridView;
        }
    }

    /**
     * One outer page per category, each holding an inner grid pager and a page indicator.
     */
    public class TabViewPagerAdapter extends PagerAdapter {
        public List<LaunchPadCategory> categryItemDTOS;

        // Recycled page views, reused by instantiateItem
        public Stack<View> viewStack;

        public TabViewPagerAdapter(List<LaunchPadCategory> navigatorItemGroups) {
            this.categryItemDTOS = navigatorItemGroups;
            viewStack = new Stack<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // Removed page roots are pushed here, so instantiateItem can reuse them instead of
            // inflating again.
            viewStack.push(view);
        }

        @Override
        public int getCount() {
            return categryItemDTOS == null ? 0 : categryItemDTOS.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final View view;
            // Reuses the most recently removed page root when there is one, otherwise inflates a
            // new one below.
            if (viewStack != null && !viewStack.empty()) {
                View popView = null;
                try {
                    popView = viewStack.pop();
                } catch (Exception e) {

                }
                view = popView;
            } else {
                view = null;
            }
            NavigatorViewPagerAdapter adapter;
            ViewPager gridView;
            HorizontalStripeIndicator indicator;
            View rootView = view == null ? View.inflate(container.getContext(),
                    R.layout.pager_tab_navigator, null) : view;
            // Measured with unspecified specs so that its measured height is available when it is
            // stored further down.
            rootView.measure(0, 0);
            gridView = (ViewPager) rootView.findViewById(R.id.viewpager_grid);
            indicator = (HorizontalStripeIndicator) rootView
                    .findViewById(R.id.indicator);
            // The inner pager always gets a new adapter for this position's category, so a reused
            // root shows the right apps.
            adapter = new NavigatorViewPagerAdapter(mContext,
                    categryItemDTOS.get(position).getLaunchPadApps());
            gridView.setAdapter(adapter);
            container.addView(rootView);
            final HorizontalStripeIndicator finaIndicator = indicator;

            indicator.setCount(adapter.getCount());
            // With one page or none the indicator is made invisible rather than gone, so it still
            // takes its space.
            indicator.setVisibility(adapter.getCount() <= 1 ? View.INVISIBLE : View.VISIBLE);
            gridView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the indicator in step with the inner grid page being shown.
                    finaIndicator.setCurrentIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Recorded before any grid item runs updateViewHeight, which adds this height into the
            // outer pager height.
            mIndicatorHeight = rootView.getMeasuredHeight();
            if (mGridPaddingTop == 0) {
                mGridPaddingTop = gridView.getPaddingTop();
            }
            if (mGridPaddingBottom == 0) {
                mGridPaddingBottom = gridView.getPaddingBottom();
            }
            return rootView;
        }
    }
}
