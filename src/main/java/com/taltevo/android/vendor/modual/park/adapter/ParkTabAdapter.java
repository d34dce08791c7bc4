/*
 * Backs a tab pager whose titles and pages come from the caller: texts gives both the page count
 * and the titles, and fragmentSparseArray supplies the page for each index, so it needs an entry
 * for every index below texts.size() or getItem returns null.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ParkTabAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> texts;
    public SparseArray<Fragment> fragmentSparseArray;

    public ParkTabAdapter(FragmentManager fm, ArrayList<String> texts, SparseArray<Fragment> fragmentSparseArray) {
        super(fm);
        this.texts = texts;
        this.fragmentSparseArray = fragmentSparseArray;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentSparseArray.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return texts.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page.
        return POSITION_NONE;
    }
}
