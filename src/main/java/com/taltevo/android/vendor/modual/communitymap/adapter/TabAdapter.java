/*
 * Builds the tab pages for a building's detail: an organizations page and a shops page, each
 * created only when its list is non-empty, so there can be zero, one or two pages. The constructor
 * serializes each list to JSON with GsonHelper and passes it, with the building id and name, to
 * the fragment's factory method. Fragments and titles are appended in step, so each index in
 * mFragments matches the same index in mTitles. With no organizations, the shop page moves to
 * position 0.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.communitymap.fragment.EnterpriseFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class TabAdapter extends FragmentPagerAdapter {
    /**
     * Stays null when the building has no organizations.
     */
    public EnterpriseFragment mEnterpriseFragment;
    /**
     * Stays null when the building has no shops.
     */
    public ShopFragment mMerchantFragment;
    public ArrayList<Fragment> mFragments = new ArrayList<>(2);
    public ArrayList<String> mTitles = new ArrayList<>(2);

    public TabAdapter(FragmentManager fm, CommunityMapBuildingDetailDTO dto) {
        super(fm);

        // The detail DTO must not be null; a null or empty organization list skips that page.
        if (CollectionUtils.isNotEmpty(dto.getOrganizations())) {
            String organization_info = GsonHelper.toJson(dto.getOrganizations());
            mEnterpriseFragment = EnterpriseFragment.newInstance(dto.getId(), dto.getName(), organization_info);
            // The fragment and its title are added together so both lists stay aligned by index.
            mFragments.add(mEnterpriseFragment);
            mTitles.add("入驻企业");
        }

        if (CollectionUtils.isNotEmpty(dto.getShops())) {
            String shop_info = GsonHelper.toJson(dto.getShops());
            mMerchantFragment = ShopFragment.newInstance(dto.getId(), dto.getName(), shop_info);
            mFragments.add(mMerchantFragment);
            mTitles.add("入驻商户");
        }
    }

    @Override
    public int getCount() {
        // Counted from the titles, which the constructor fills in step with mFragments.
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance created in the constructor; FragmentPagerAdapter calls this only
        // when it holds no fragment for the position yet.
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
