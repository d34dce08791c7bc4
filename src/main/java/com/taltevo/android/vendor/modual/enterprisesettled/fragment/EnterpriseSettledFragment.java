/*
 * Shows the configured sections as swipeable tabs. The ten values that newInstance stores in the
 * arguments are read back under the same keys in onCreateView and handed to
 * EnterpriseSettledFragmentPagerAdapter, which builds the pages. The ServicePagerHelper tab strip
 * is then bound to the pager. The adapter uses the child fragment manager, so the pages belong to
 * this fragment rather than to the activity.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.EnterpriseSettledFragmentPagerAdapter;

import java.util.ArrayList;

public class EnterpriseSettledFragment extends BaseFragment {
    public ServicePagerHelper mTabs;
    public ViewPager mViewPager;
    public EnterpriseSettledFragmentPagerAdapter mViewPagerAdapter;

    /**
     * Flags and the category go in as Serializable, so a null Byte or Long comes back as null.
     * Display names and orders are parallel lists with one entry per tab.
     */
    public static Fragment newInstance(String actionType, Byte rentAmountFlag, Byte isLeaseIssuerFlag, Byte areaSearchFlag,
                                       Byte hideAddressFlag, ArrayList<String> displayNames, ArrayList<Integer> displayOrders
            , String rentAmountUnit, Long categoryId, Byte limitCommunityFlag) {
        Fragment fragment = new EnterpriseSettledFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rentType", actionType);
        bundle.putSerializable("rentAmountFlag", rentAmountFlag);
        bundle.putSerializable("isLeaseIssuerFlag", isLeaseIssuerFlag);
        bundle.putSerializable("areaSearchFlag", areaSearchFlag);
        bundle.putSerializable("hideAddressFlag", hideAddressFlag);
        bundle.putStringArrayList("displayNames", displayNames);
        bundle.putIntegerArrayList("displayOrders", displayOrders);
        bundle.putString("rentAmountUnit",rentAmountUnit);
        bundle.putSerializable("categoryId",categoryId);
        bundle.putSerializable("limitCommunityFlag",limitCommunityFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_enterprisesettled, container, false);
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Arguments are expected from newInstance. Every value, including null flags, is passed on
        // to the adapter unchanged.
        Bundle bundle = getArguments();
        String actionType = bundle.getString("rentType");
        Byte rentAmountFlag = (Byte) bundle.getSerializable("rentAmountFlag");
        Byte isLeaseIssuerFlag = (Byte) bundle.getSerializable("isLeaseIssuerFlag");
        Byte areaSearchFlag = (Byte) bundle.getSerializable("areaSearchFlag");
        Byte hideAddressFlag = (Byte) bundle.getSerializable("hideAddressFlag");
        ArrayList<String> displayNames = bundle.getStringArrayList("displayNames");
        ArrayList<Integer> displayOrders = bundle.getIntegerArrayList("displayOrders");
        String rentAmountUnit = bundle.getString("rentAmountUnit");
        Long categoryId = (Long) bundle.getSerializable("categoryId");
        Byte limitCommunityFlag = (Byte) bundle.getSerializable("limitCommunityFlag");
        // Keeps two pages on each side of the current one alive, so with up to three tabs none is
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPagerAdapter = new EnterpriseSettledFragmentPagerAdapter(getContext(), getChildFragmentManager()
                , actionType, rentAmountFlag, isLeaseIssuerFlag, areaSearchFlag, hideAddressFlag, displayNames, displayOrders, rentAmountUnit, categoryId,limitCommunityFlag);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The adapter is set before setViewPager, so the tab strip is bound to a pager that
        // already has its pages.
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
        return view;
    }
}
