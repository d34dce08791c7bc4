/*
 * Builds a fixed three-page pager of the user's topics, activities and polls, with one prebuilt
 * fragment and one title per page. The constructor maps postType to a single action value and
 * hands it to every page: to the two post fragments as an argument and to the activity page
 * through the "action_type" bundle entry. Fragments and titles are kept in two SparseArrays under
 * the same keys, and getItem, getCount and getPageTitle all read those arrays by position.
 */
package com.taltevo.android.modual.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.forum.fragment.PostShotsFragment;
import com.taltevo.android.modual.mine.fragment.MyActivitiesFragment;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class PostAndActivityOfMineFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final int FRAGMENT_TOPIC = 0;
    public static final int FRAGMENT_ACTIVITY = 1;
    public static final int FRAGMENT_POLL = 2;

    /**
     * Keys 0 to 2 are appended in order, so the pager position equals the key and size() is 3.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public SparseArray<String> items;
    public PostAndActivityOfMineFragmentPagerAdapter(Context context, FragmentManager fm, int postType) {
        super(fm);
        Bundle args = new Bundle();
        // A postType of 2 gives action 1; any other value, including 0 or negative, gives action
        // 2.
        int action;
        // post type 2 lists polls, anything else lists topics
        if (postType != 2) {
            action = 2;
            args.putInt("action_type" ,2);
        } else {
            action = 1;
            args.putInt("action_type" ,1);
        }

        fragments.append(FRAGMENT_TOPIC, PostShotsFragment.newInstance(action ,UserFavoriteTargetType.TOPIC.getCode()));
        // The activity page is wrapped in FragmentDelayer and built from its class name, and it
        // gets the action only through the args bundle.
        fragments.append(FRAGMENT_ACTIVITY, FragmentDelayer.newInstance(MyActivitiesFragment.class.getName(), args));
        fragments.append(FRAGMENT_POLL, PostShotsFragment.newInstance(action ,UserFavoriteTargetType.POLL.getCode()));

        items = new SparseArray<>();
        items.append(FRAGMENT_TOPIC, context.getString(R.string.forum_post_general));
        items.append(FRAGMENT_ACTIVITY, context.getString(R.string.forum_post_activity));
        items.append(FRAGMENT_POLL, context.getString(R.string.forum_post_poll));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }
}
