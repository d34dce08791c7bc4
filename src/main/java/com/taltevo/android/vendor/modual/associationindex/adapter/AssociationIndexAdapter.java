/*
 * Keeps its own copy of the app list and builds a page for each entry on demand through
 * FragmentStatePagerAdapter, which saves and destroys pages out of reach. update replaces the
 * contents of that copy. Because getItemPosition answers POSITION_NONE for every page, each
 * notifyDataSetChanged makes the pager drop and rebuild all pages.
 */
package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.fragment.ForumFragment;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.rest.common.ServiceModuleConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a launchpad app of the association index: the forum for the forum module, the
 * "coming soon" page for modules without a page here. update swaps in a new app list.
 */
public class AssociationIndexAdapter extends FragmentStatePagerAdapter {

    public Context mContext;
    public List<LaunchPadApp> mApps = new ArrayList<>();

    public AssociationIndexAdapter(Context context, FragmentManager fm, List<LaunchPadApp> apps) {
        super(fm);
        mContext = context;
        if (apps != null) {
            mApps.addAll(apps);
        }
    }

    public void update(FragmentManager fm, List<LaunchPadApp> apps) {
        mApps.clear();
        if (apps != null) {
            mApps.addAll(apps);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Long moduleId = mApps.get(position).getModuleId();
        // A null module id counts as not the forum. The null check comes first because comparing
        // the Long to the constant unboxes it.
        if (moduleId != null && moduleId == ServiceModuleConstants.FORUM_MODULE) {
            return ForumFragment.newInstance(ForumHelper.getDefaultForumId());
        }
        return TodoFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mApps.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would keep old pages at their positions after update, even when
        // the app at a position changed.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mApps.get(position).getName();
    }
}
