package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ApplySettledFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ListForRentsFragment;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;

import java.util.ArrayList;

/**
 * Builds one fragment per content type, with tab titles taken from displayNames.
 */
public class EnterpriseSettledFragmentPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>(2);
    public ArrayList<String> displayNames = new ArrayList<>(2);

    public EnterpriseSettledFragmentPagerAdapter(Context context, FragmentManager fm, String buildingName, Byte checkinDate,
                                                 Byte checkoutDate, Byte rentAmount, Byte splitterType,
                                                 ArrayList<String> displayNames,
                                                 ArrayList<Integer> contentTypes, String actionType, Long communityId, Byte rentAmountFlag) {
        super(fm);
        // getCount uses displayNames while getItem uses fragments, so the two must match in
        // length.
        this.displayNames = displayNames;
        int cnt = contentTypes.size();
        for (int i = 0; i < cnt ; i++) {
            LeasePromotionOrder value = LeasePromotionOrder.fromType(contentTypes.get(i).byteValue());
            if (value != null) {
                switch (value) {
                    case PARK_INTRODUCE:
                        // add(i, ...) needs every earlier type to have produced a fragment; an
                        // unknown or other type leaves fragments shorter, and a later add(i)
                        // throws IndexOutOfBoundsException, e.g. types [unknown, PARK_INTRODUCE]
                        // calls add(1) on an empty list.
                        fragments.add(i , ApplySettledFragment.newInstance(communityId));
                        break;
                    case LEASE_PROMOTION:
                        fragments.add(i , ListForRentsFragment.newInstance(buildingName, checkinDate, checkoutDate, rentAmount,
                                splitterType, actionType, communityId, rentAmountFlag));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return displayNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }
}
