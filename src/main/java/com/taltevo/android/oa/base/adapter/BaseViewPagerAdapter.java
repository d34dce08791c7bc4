/*
 * Serves a fixed list of fragments to a ViewPager, one page per index, with each page title taken
 * from a parallel title list at the same index.
 */
package com.taltevo.android.oa.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    public List<String> mTitleList;
    public List<Fragment> mFragmentList;

    public BaseViewPagerAdapter(@NonNull FragmentManager fm, @NonNull List<String> titles, @NonNull List<Fragment> fragments) {
        super(fm);
        mTitleList = titles;
        mFragmentList = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries or getPageTitle throws for the extra positions.
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each page's fragment tag from this ID, and the fragment's
        // hash ties the ID to that fragment object rather than to its position.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    public void setTitleList(@NonNull List<String> titleList) {
        mTitleList = titleList;
        // Notifying lets an attached tab strip re-read the titles, while the fragment list stays
        // as it was.
        notifyDataSetChanged();
    }
}
