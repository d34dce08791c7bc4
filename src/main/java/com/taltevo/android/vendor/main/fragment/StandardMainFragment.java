/*
 * Hosts the main screen. onViewCreated finds the pager, the bottom bar and the e-card button, then
 * reload builds the adapter from the config through StandardMainPagerHelper and adds one bar item
 * per tab. Child fragments register listeners, and tabFragment maps each one to its tab's pager
 * fragment, so lookups by the pager's item find them. The bar and the pager stay in step through
 * onPageSelected and updateTabs.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.adapter.BaseMainPageAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The main tabs: a pager of the tab fragments and a bottom bar with one item per tab. A click
 * on the current tab is handed to that tab's OnCurrentPageListener (scroll to top, refresh), a
 * switch to another tab to its OnCurrentPageSelectedListener.
 */
public class StandardMainFragment extends BaseFragment {

    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    public interface OnCurrentPageSelectedListener {
        void onCurrentPageSelected();
    }

    public ViewPager mViewPager;
    public LinearLayout mTabBar;
    public ImageView mECard;
    public BaseMainPageAdapter mAdapter;
    /**
     * Weak keys let tab fragments dropped with an old adapter fall out of the map; reload also
     * clears both maps.
     */
    public Map<Fragment, OnCurrentPageListener> mCurrentPageListeners = new WeakHashMap<>();
    public Map<Fragment, OnCurrentPageSelectedListener> mCurrentPageSelectedListeners = new WeakHashMap<>();
    /**
     * The combos string the current adapter was built from, compared in reload.
     */
    private String mCombos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mTabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        mECard = (ImageView) findViewById(R.id.main_ecard);
        mECard.setVisibility(ContextHelper.isECardEnable() ? View.VISIBLE : View.GONE);
        mECard.setOnClickListener(v -> Router.open(getActivity(), "zl://smart-card/index"));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                // The listener is looked up by the pager's fragment for the page, which is the key
                // tabFragment stored.
                OnCurrentPageSelectedListener listener = mCurrentPageSelectedListeners.get(mAdapter.getItem(position));
                if (listener != null) {
                    listener.onCurrentPageSelected();
                }
            }
        });
        // Builds the first adapter once the views exist; reload returns at once while mViewPager
        // is still null.
        reload();
    }

    /**
     * Builds the tabs again from the config. Tabs already shown from the same config are kept: their
     * pages follow the community, address and user themselves, and a second launchpad built while
     * the first still loads would find the layout the first one cached and show itself empty.
     */
    public void reload() {
        if (mViewPager == null) {
            return;
        }
        String combos = TaltevoApp.getBaseConfig().getCombos();
        // The current tabs are kept only when this adapter is still on the pager and the combos
        // string is unchanged; a null combos string equals a null saved one.
        if (mAdapter != null && mViewPager.getAdapter() == mAdapter && TextUtils.equals(combos, mCombos)) {
            return;
        }
        mCombos = combos;
        if (mAdapter != null) {
            mAdapter.destory();
        }
        // The registered listeners belonged to the old adapter's fragments, so both maps are
        // emptied.
        mCurrentPageListeners.clear();
        mCurrentPageSelectedListeners.clear();
        mAdapter = StandardMainPagerHelper.build(getActivity(), getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(mAdapter.getOffScreenPageLimit());
        mViewPager.setAdapter(mAdapter);
        mTabBar.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            StandardMainPagerHelper.TabItem item = mAdapter.getTabItem(i);
            TextView tab = (TextView) inflater.inflate(R.layout.item_main_tab, mTabBar, false);
            tab.setText(item.name);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, item.selectorResId, 0, 0);
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            mTabBar.addView(tab);
        }
        // Marks the bar for the page the pager shows now, without waiting for a page change.
        updateTabs(mViewPager.getCurrentItem());
        // A single tab needs no switching, so the bar shows only for two or more tabs.
        mTabBar.setVisibility(mAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on the shown tab goes to its OnCurrentPageListener. A tap on another tab switches
     * pages without animation, and onPageSelected then updates the bar and tells that tab's
     * selected listener.
     */
    private void onTabClick(int index) {
        if (mViewPager.getCurrentItem() == index) {
            OnCurrentPageListener listener = mCurrentPageListeners.get(mAdapter.getItem(index));
            if (listener != null) {
                listener.onCurrentPageClick();
            }
        } else {
            mViewPager.setCurrentItem(index, false);
        }
    }

    private void updateTabs(int current) {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            mTabBar.getChildAt(i).setSelected(i == current);
        }
    }

    /**
     * The page of the tab that holds the fragment (directly or as a child), or -1.
     */
    public int getFragmentIndex(Fragment fragment) {
        if (mAdapter == null) {
            return -1;
        }
        // Walks up the parents. For a fragment nested inside a child of tab 2, it checks the
        // fragment, then its parent, then the tab fragment, which the adapter reports as 2.
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            int index = mAdapter.getFragmentIndex(f);
            if (index >= 0) {
                return index;
            }
        }
        return -1;
    }

    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mCurrentPageListeners.put(tabFragment(fragment), listener);
    }

    public void registerOnCurrentPageSelectedListener(Fragment fragment, OnCurrentPageSelectedListener listener) {
        mCurrentPageSelectedListeners.put(tabFragment(fragment), listener);
    }

    /**
     * The e-card button fades while the launchpad scrolls.
     */
    public void updateECardAlpha(boolean scrolling) {
        if (mECard != null) {
            mECard.setAlpha(scrolling ? 0.3f : 1f);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mAdapter != null && mViewPager != null) {
            // Back is offered to the visible tab only; with no adapter or no current fragment it
            // is not consumed.
            BaseFragment current = mAdapter.getCurrentFragment(mViewPager.getCurrentItem());
            if (current != null) {
                return current.onBackPressed();
            }
        }
        return false;
    }

    /**
     * The pager's fragment for a tab, which may be the given fragment's parent.
     */
    private Fragment tabFragment(Fragment fragment) {
        int index = getFragmentIndex(fragment);
        // When no tab holds the fragment, or no adapter exists yet, the fragment itself is used as
        // the key.
        return index >= 0 ? mAdapter.getItem(index) : fragment;
    }
}
