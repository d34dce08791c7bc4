/*
 * Holds the main screen's tab fragments in a SparseArray that subclasses fill, and serves them to
 * a ViewPager as a FragmentPagerAdapter. Every lookup walks keys 0 to size minus one, so entries
 * are expected under contiguous keys starting at 0. FragmentDelayer wrappers are unwrapped before
 * type or identity checks, so callers can find a session, workbench or given fragment whether or
 * not it was wrapped. Tab items and per-tab action-bar flags are stored in parallel arrays under
 * the same index.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;

public abstract class BaseMainPageAdapter extends FragmentPagerAdapter {
    public Context mContext;
    public int mOffScreenPageLimit = 0;
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<StandardMainPagerHelper.TabItem> tabItems = new SparseArray<>();
    public SparseArray<Boolean> actionBarArray = new SparseArray<>();
    public FragmentManager mFragmentManager;
    public boolean mWorkbenchComboEnable = false;

    public BaseMainPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mFragmentManager = fm;
    }

    /**
     * commitAllowingStateLoss lets teardown run even after the host has saved its state, where a
     * plain commit would throw.
     */
    public void destory() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        int size = fragments.size();
        for (int i = 0; i < size; i++)
            ft.remove(fragments.get(i));
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Only the stored object is checked, so a tab held in a FragmentDelayer yields a result only
     * if the wrapper itself is a BaseFragment.
     */
    public BaseFragment getCurrentFragment(int showIndex) {
        if (showIndex >= 0 && showIndex < fragments.size()) {
            Fragment fragment = fragments.get(showIndex);
            if (fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Matches by reference after unwrapping, so a wrapped fragment is found by its inner instance;
     * returns -1 for null or no match.
     */
    public int getFragmentIndex(Fragment fragment) {
        if (fragment != null) {
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment f = fragments.get(i);
                if (f != null) {
                    if (f instanceof FragmentDelayer) {
                        f = ((FragmentDelayer) f).getFragment();
                    }
                    if (f != null && f == fragment)
                        return i;
                }
            }
        }
        return -1;
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Using the fragment's hash instead of the position gives a replaced fragment a different
        // id, so the pager does not reuse the old instance stored under that position.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged, so
        // replacing fragments takes effect.
        return POSITION_NONE;
    }

    public int getOffScreenPageLimit() {
        return mOffScreenPageLimit;
    }

    public int getSessionFragmentIndex() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (f instanceof FragmentDelayer) {
                    f = ((FragmentDelayer) f).getFragment();
                }
                if (f instanceof SessionFragment)
                    return i;
            }
        }
        return -1;
    }

    public StandardMainPagerHelper.TabItem getTabItem(int index) {
        return tabItems.get(index);
    }

    public SparseArray<StandardMainPagerHelper.TabItem> getTabItems() {
        return tabItems == null ? new SparseArray<>() : tabItems;
    }

    public int getWorkbenchFragmentIndex() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (f instanceof FragmentDelayer) {
                    f = ((FragmentDelayer) f).getFragment();
                }
                if (f instanceof WorkbenchFragment)
                    return i;
            }
        }
        return -1;
    }

    public boolean isShowActionBar(int i) {
        // The flag is unboxed, so the index must have an entry in actionBarArray.
        return this.actionBarArray.get(i);
    }

    public boolean isWorkbenchComboEnable() {
        return mWorkbenchComboEnable;
    }

    public void setTabItems(SparseArray<StandardMainPagerHelper.TabItem> sparseArray) {
        tabItems = sparseArray;
    }

    public int getFragmentIndex(Class cls) {
        if (cls != null) {
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment f = fragments.get(i);
                if (f != null) {
                    if (f instanceof FragmentDelayer) {
                        f = ((FragmentDelayer) f).getFragment();
                    }
                    // isAssignableFrom here is true when cls is the fragment's class or a subclass
                    // of it, not when the fragment merely extends cls.
                    if (f != null && f.getClass().isAssignableFrom(cls))
                        return i;
                }
            }
        }
        return -1;
    }
}
