/*
 * Feeds a two-page tab pager for order records: page 0 lists recharge records and page 1 lists VIP
 * parking reservations, each titled from TITLES. Both fragments are built once in the constructor
 * and kept by index, so getItem returns the same instance on every call.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordFragment;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment;

public class OrderRecordTabAdapter extends FragmentPagerAdapter {

    final static public String[] TITLES = {"停车缴费","VIP车位预订"};
    final static public int FRAGMENT_RECHARGE = 0;
    final static public int FRAGMENT_VIP_RESERVE = 1;

    /**
     * Keys are the FRAGMENT_ constants, which serve both as page positions and as indexes into
     * TITLES.
     */
    final public SparseArray<Fragment> fragments = new SparseArray<>(TITLES.length);

    public OrderRecordTabAdapter(FragmentManager fm, Long parkingLotId, long resourceTypeId, String vipParkingUrl) {
        super(fm);
        fragments.append(FRAGMENT_RECHARGE, RechargeRecordFragment.newInstance(parkingLotId));
        fragments.append(FRAGMENT_VIP_RESERVE, VIPReserveFragment.newInstance(parkingLotId,resourceTypeId,vipParkingUrl));
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

}
