/*
 * Builds the pages of a tabbed pager from a list of content type codes, making a park introduction
 * fragment or a rental listings fragment for each recognised code. The constructor creates all
 * fragments up front. getItem returns the stored fragment, while getCount and getPageTitle read
 * the kept titles. As a result the number of pages equals the number of recognised types.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ApplySettledFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ListForRentsFragment;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;

import java.util.ArrayList;

public class EnterpriseSettledFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and displayNames grow together, so index i in one matches index i in the other;
     * the 2 is only a starting capacity.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>(2);
    public ArrayList<String> displayNames = new ArrayList<>(2);

    /**
     * displayNames is read by the same index as contentTypes, so it needs at least as many entries
     * or get throws IndexOutOfBoundsException for a recognised type.
     */
    public EnterpriseSettledFragmentPagerAdapter(Context context, FragmentManager fm, String buildingName, Byte checkinDate,
                                                 Byte checkoutDate, Byte rentAmount, Byte splitterType,
                                                 ArrayList<String> displayNames,
                                                 ArrayList<Integer> contentTypes, String actionType, Long communityId, Byte rentAmountFlag) {
        super(fm);
        // A title is kept only for a type that gives a fragment, so titles and fragments stay
        // paired and an unknown or unhandled type leaves out its page.
        int cnt = contentTypes.size();
        for (int i = 0; i < cnt ; i++) {
            // byteValue keeps only the low eight bits, so 257 is looked up as type 1.
            LeasePromotionOrder value = LeasePromotionOrder.fromType(contentTypes.get(i).byteValue());
            if (value != null) {
                switch (value) {
                    case PARK_INTRODUCE:
                        fragments.add(ApplySettledFragment.newInstance(communityId));
                        this.displayNames.add(displayNames.get(i));
                        break;
                    case LEASE_PROMOTION:
                        // All listing filters are passed unchanged to the listings fragment.
                        fragments.add(ListForRentsFragment.newInstance(buildingName, checkinDate, checkoutDate, rentAmount,
                                splitterType, actionType, communityId, rentAmountFlag));
                        this.displayNames.add(displayNames.get(i));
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
        // The title count equals the fragment count, so it is safe to use for both.
        return displayNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }
}
