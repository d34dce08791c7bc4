/*
 * Backs a fragment pager with two parallel lists, one of fragments and one of tab titles, kept
 * index-aligned. Fragments are added only through addFragment, which appends to both lists
 * together. getItem and getPageTitle then read the same position from each list. updateTitle can
 * later replace a title in place.
 */
package com.taltevo.android.oa.approval.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyApprovalTaskFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final String TAG = "MyApprovalTaskFragmentPagerAdapter";
    public List<Fragment> mFragmentList = new ArrayList<>();

    public List<String> mTitleList = new ArrayList<>();


    public MyApprovalTaskFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Returns false and adds nothing for an empty or null title, a null fragment, or a fragment
     * already in the list (compared with equals).
     */
    public boolean addFragment(String title, Fragment fragment) {
        if (TextUtils.isEmpty(title) || fragment == null)
            return false;

        if (!mFragmentList.contains(fragment)){
            mFragmentList.add(fragment);
            mTitleList.add(title);
            return true;
        }else
            return false;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    /**
     * Returns -1 for a fragment that was never added.
     */
    public int indexof(Fragment fragment){
        return mFragmentList.indexOf(fragment);
    }

    /**
     * Positions outside the title list are ignored. Only the stored title changes, and nothing
     * here notifies the pager.
     */
    public void updateTitle(String title, int position){
        if (position < 0 || position >= mTitleList.size())
            return;
        mTitleList.set(position, title);
    }
}
