/*
 * Builds one HotlinesFragment for each HotlineSubject up front in the constructor and serves them
 * as ViewPager pages, each titled with its subject's title. The fragments sit in a SparseArray
 * keyed 0 to n-1 in list order, so page positions match subject list indices. getCount reports how
 * many fragments were built.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.modual.hotlines.fragment.HotlinesFragment;
import com.taltevo.rest.servicehotline.HotlineSubject;

import java.util.ArrayList;
import java.util.List;

public class HotlinesViewpagerAdapter extends FragmentPagerAdapter {

    public List<HotlineSubject> mHotlineSubjects = new ArrayList<>();
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public HotlinesViewpagerAdapter(FragmentManager fm, List<HotlineSubject> mHotlineSubjects) {
        super(fm);
        this.mHotlineSubjects = mHotlineSubjects;

        // A null or empty subject list leaves the fragment array empty, so the pager shows no
        // pages.
        if (this.mHotlineSubjects == null || this.mHotlineSubjects.size() == 0)
            return;

        int count = 0;
        for (HotlineSubject hotlineSubject : this.mHotlineSubjects) {
            Fragment fragement = HotlinesFragment.buildFragement(hotlineSubject);
            fragments.append(count++, fragement);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mHotlineSubjects.get(position).getTitle();
    }
}
