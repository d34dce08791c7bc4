/*
 * Serves two fixed pages to a ViewPager: position 0 is a HackerSettledInfoFragment for the yellow
 * page type, and every other position is a ForumFragment for the forum id, each titled from string
 * resources.
 */
package com.taltevo.android.vendor.modual.hackerspace.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.R;
import com.taltevo.android.forum.fragment.ForumFragment;
import com.taltevo.android.vendor.modual.hackerspace.HackerSettledInfoFragment;

/**
 * The two pages of a maker space: its settle-in information (by yellow page type) and the posts
 * of its forum.
 */
public class HackerSpacePagerAdapter extends FragmentPagerAdapter {

    public byte mType;
    public long mForumId;
    public String mTag;
    public long mCategoryId;

    public HackerSpacePagerAdapter(FragmentManager fm, byte type, long forumId, String tag, long categoryId) {
        super(fm);
        mType = type;
        mForumId = forumId;
        mTag = tag;
        mCategoryId = categoryId;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position but 0 falls to the forum page; getCount keeps positions to 0 and 1.
        if (position == 0) {
            return HackerSettledInfoFragment.newInstance(mType);
        }
        return ForumFragment.newInstance(mForumId);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the application context, so they follow the app's resources rather than
        // this pager's host.
        return ModuleApplication.getContext().getString(position == 0 ? R.string.vendor_hacker_space_info : R.string.vendor_hacker_space_forum);
    }
}
