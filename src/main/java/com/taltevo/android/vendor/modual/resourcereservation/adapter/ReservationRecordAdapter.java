/*
 * Supplies a five-tab pager of order lists, one OrderRecordFragment per bill query status. All
 * five are created up front in the constructor with the same goods source id and pay mode. Tab
 * titles come from the TITLES array, whose second entry is renamed for approval-based or offline
 * payment before any page is requested. getItem returns the prebuilt fragment for a position
 * instead of building a new one.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

public class ReservationRecordAdapter extends FragmentPagerAdapter {

    /**
     * TITLES is an instance field, so the rename in the constructor affects only this adapter; its
     * length also fixes the page count at five.
     */
    public final String[] TITLES = {"全部", "待支付", "有效订单", "已完成", "已取消"};
    public final SparseArray<OrderRecordFragment> fragments = new SparseArray<OrderRecordFragment>(TITLES.length);

    public static final int FRAGMENT_ALL = 0;
    public static final int FRAGMENT_TO_BE_PAID = 1;
    public static final int FRAGMENT_VALID_ORDER = 2;
    public static final int FRAGMENT_END_ORDER = 3;
    public static final int FRAGMENT_CANCELED_ORDER = 4;

    public ReservationRecordAdapter(FragmentManager fm, Byte payMode, Long goodsSourceId) {
        super(fm);
        // 判断是否为审批在线支付或者线下支付
        final PayMode mode = PayMode.fromCode(payMode);
        // Pay modes other than the two listed keep the default title for tab 1.
        switch (mode) {
            case APPROVE_ONLINE_PAY:
            case OFFLINE_PAY:
                TITLES[1] = "待审批";
                break;
        }

        // The SparseArray keys match the FRAGMENT_ constants, so position n maps to the fragment
        // at key n; for example, position 1 shows the UNPAY query.
        fragments.append(FRAGMENT_ALL, OrderRecordFragment.newInstance(BillQueryStatus.OWNFEE.getCode(), goodsSourceId, payMode));
        fragments.append(FRAGMENT_TO_BE_PAID, OrderRecordFragment.newInstance(BillQueryStatus.UNPAY.getCode(), goodsSourceId, payMode));
        fragments.append(FRAGMENT_VALID_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.VALID.getCode(), goodsSourceId, payMode));
        fragments.append(FRAGMENT_END_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.FINISHED.getCode(), goodsSourceId, payMode));
        fragments.append(FRAGMENT_CANCELED_ORDER, OrderRecordFragment.newInstance(BillQueryStatus.CANCELED.getCode(), goodsSourceId, payMode));
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public OrderRecordFragment getItem(int position) {
        return fragments.get(position);
    }
}
