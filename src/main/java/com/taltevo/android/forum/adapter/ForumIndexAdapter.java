/*
 * Pager adapter that creates one placeholder fragment per launch-pad app up front, keyed by page
 * index in a SparseArray, and titles each page with that app's name. The page count comes from the
 * fragment map, so it equals the size of the app list at construction time.
 */
package com.taltevo.android.forum.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.ArrayList;
import java.util.List;

public class ForumIndexAdapter extends FragmentPagerAdapter {
    public List<LaunchPadApp> mLaunchPadApps = new ArrayList<LaunchPadApp>();
    public SparseArray<Fragment> mFragments;
    public int forumPosition;

    public ForumIndexAdapter(FragmentManager fm, List<LaunchPadApp> launchPadApp) {
        super(fm);
        mFragments = new SparseArray<Fragment>();
        // A null list leaves the empty default, which gives zero pages.
        if (launchPadApp != null) {
            mLaunchPadApps = launchPadApp;
        }
        for (int i = 0; i < mLaunchPadApps.size(); i++) {
            mFragments.put(i,TodoFragment.newInstance());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public int getForumPosition() {
        return forumPosition;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each fragment's hashCode, so an id follows the fragment instance held at
        // that index rather than the position number.
        return mFragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mLaunchPadApps.get(position).getName();
    }
}
