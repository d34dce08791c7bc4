/*
 * Builds one child fragment and one tab title per category up front, keyed by position in two
 * SparseArrays, and serves them to a pager through FragmentPagerAdapter. Each fragment's argument
 * bundle carries the category's parent id, its own id, the type shared by all tabs, and a display
 * mode.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabChildFragment;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import java.util.List;

public class ServiceAllianceIconTabAdapter extends FragmentPagerAdapter {

    public SparseArray<Fragment> fragments = new SparseArray<>();
    public SparseArray<String> items = new SparseArray<>();

    public ServiceAllianceIconTabAdapter(FragmentManager fm, List<ServiceAllianceCategoryDTO> categories, long type) {
        super(fm);

        int itemCount = categories.size();
        for (int i=0; i<itemCount; i++) {
            ServiceAllianceCategoryDTO categoryDTO = categories.get(i);

            Bundle bundle = new Bundle();
            bundle.putLong("key_parent_id", categoryDTO.getParentId());
            bundle.putLong("key_category_id", categoryDTO.getId());
            bundle.putLong("key_type", type);
            Byte displayMode = categoryDTO.getDisplayMode();
            // A category with no display mode gets the LIST code, so the fragment always finds a
            // byte under key_display_mode.
            displayMode = null == displayMode ? ServiceAllianceCategoryDisplayMode.LIST.getCode() : displayMode;
            bundle.putByte("key_display_mode", displayMode);
            fragments.append(i, ServiceAllianceTabChildFragment.newInstance(bundle));
            items.append(i, categoryDTO.getName());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment built in the constructor instead of creating a new one.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }
}
