/*
 * Supplies the two pages of the task screen, a to-do list and a done list. Each page is a
 * TaskFragment built once in the constructor from a Bundle that differs only in searchType.
 * getCount and getPageTitle read TITLES, while getItem reads the SparseArray, so the title indices
 * must match the fragment keys 0 and 1.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowOwnerType;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

/**
 * 我的任务
 */
public class ReleaseTaskPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"待办任务", "已办任务"};
    /**
     * Filled once in the constructor, so getItem hands out the same two instances every time.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>(2);

    public ReleaseTaskPagerAdapter(FragmentManager fm) {
        super(fm);

        // Unlike ReleaseRecordActivity, neither Bundle carries an ownerId.
        Bundle bundle0 = new Bundle();
        bundle0.putByte("searchType", FlowCaseSearchType.TODO_LIST.getCode());
        bundle0.putByte("caseStatus", (byte) -1);
        bundle0.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        bundle0.putString("ownerType", FlowOwnerType.PARKING.getCode());
        fragments.append(0, TaskFragment.newInstance(bundle0));

        Bundle bundle1 = new Bundle();
        bundle1.putByte("searchType", FlowCaseSearchType.DONE_LIST.getCode());
        bundle1.putByte("caseStatus", (byte) -1);
        bundle1.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        bundle1.putString("ownerType", FlowOwnerType.PARKING.getCode());
        fragments.append(1, TaskFragment.newInstance(bundle1));
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for any position other than 0 or 1.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for positions outside 0..1.
        return TITLES[position];
    }
}
