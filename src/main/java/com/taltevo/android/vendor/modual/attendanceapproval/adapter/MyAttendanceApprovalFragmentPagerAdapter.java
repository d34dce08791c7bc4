/*
 * Supplies a ViewPager with fragments and their tab titles, held in two parallel lists that
 * addFragment appends to together, so one index selects a matching fragment and title. getItem,
 * getCount and getPageTitle read those lists by position.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAttendanceApprovalFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final String TAG = MyAttendanceApprovalFragmentPagerAdapter.class.getSimpleName();
    public List<Fragment> mFragmentList = new ArrayList<>();
    public List<String> mTitleList = new ArrayList<>();

    public MyAttendanceApprovalFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns true only for a non-empty title, a non-null fragment and a fragment not already in
     * the list; otherwise it returns false and changes nothing. Adding does not notify the pager.
     */
    public boolean addFragment(String title, Fragment fragment) {
        boolean isSuccessful = false;
        if (!TextUtils.isEmpty(title) && fragment != null) {
            if (!mFragmentList.contains(fragment)) {
                isSuccessful = mFragmentList.add(fragment);
                mTitleList.add(title);
            }
        }
        return isSuccessful;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        // The index matches getItem because each title was appended alongside its fragment.
        return mTitleList.get(position);
    }
}
