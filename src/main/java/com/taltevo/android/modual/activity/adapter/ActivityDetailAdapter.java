/*
 * Builds the tabs for an activity detail pager from a post JSON string and an activity. Tab titles
 * and fragments are stored in two SparseArrays under the same index. The details tab comes first,
 * then an achievements web page when the activity has one, then a comments tab only when the
 * post's interact flag is SUPPORT. indexOfEvaluateFragment records where the comments tab sits,
 * and the current-index field is set by the caller and read by getCurrentItem. Calls that concern
 * comments are forwarded to the evaluate fragment and do nothing when there is no comments tab.
 */
package com.taltevo.android.modual.activity.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.fragment.EvaluateFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostDTO;

public class ActivityDetailAdapter extends FragmentPagerAdapter {

    public int indexOfEvaluateFragment = 0;
    public SparseArray<String> stringSparseArray = new SparseArray<>();
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public int mCurrentItemIndex = 0;
    public EvaluateFragment evaluateFragment;

    public FragmentManager fm;

    public ActivityDetailAdapter(FragmentManager fragmentManager, String postJson, ActivityDTO activityDTO) {

        super(fragmentManager);
        this.fm = fragmentManager;

        // The post is parsed once. Its content URL feeds the details tab, while the raw JSON is
        // handed on to EvaluateFragment.
        PostDTO postDTO = GsonHelper.fromJson(postJson, PostDTO.class);

        stringSparseArray.append(0, "详情");
        fragments.append(0, WebViewFragment.newInstance(postDTO.getContentUrl(), null, true));

        if(!ActivityUtils.isAchievementEmpty(activityDTO)) {
            stringSparseArray.append(1, "成果展示");
            fragments.append(1, WebViewFragment.newInstance(ActivityUtils.getAchievementUrl(activityDTO), null, true));
            // The comments slot follows whatever tabs already exist: index 2 when there are
            // achievements, 1 when there are none.
            indexOfEvaluateFragment = 2;
        } else {
            indexOfEvaluateFragment = 1;
        }

        if (InteractFlag.fromCode(postDTO.getInteractFlag()) != InteractFlag.SUPPORT) {
            // Returning here leaves evaluateFragment null, so getCount is 1 or 2.
            // indexOfEvaluateFragment still holds a slot that has no fragment.
            return;
        }
        // A null or zero child count gives the plain title. A count of 5 gives "评论(5)".
        if (postDTO.getChildCount() == null || postDTO.getChildCount() == 0l) {
            stringSparseArray.append(indexOfEvaluateFragment, "评论");
        } else {
            stringSparseArray.append(indexOfEvaluateFragment, "评论(" + postDTO.getChildCount() + ")");
        }
        evaluateFragment = EvaluateFragment.newInstance(postJson);
        fragments.append(indexOfEvaluateFragment, evaluateFragment);
    }

    public int geCurrentItemIndex() {
        return mCurrentItemIndex;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // its fragments are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Keys are added contiguously from 0, so every position below this count maps to a stored
        // fragment.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public int getIndexOfEvaluateFragment() {
        return indexOfEvaluateFragment;
    }

    public void setmCurrentItemIndex(int mCurrentItemIndex) {
        this.mCurrentItemIndex = mCurrentItemIndex;
    }

    public Fragment getCurrentItem() {
        // This relies on the caller keeping setmCurrentItemIndex in step with the pager. The
        // default of 0 is the details tab.
        return getItem(mCurrentItemIndex);
    }

    public boolean isShowInputDialog() {
        if (evaluateFragment != null) {
           return evaluateFragment.isShowInputDialog();
        }
        return false;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stringSparseArray.get(position);
    }

    public void onEvaluateLoadMore() {
        if (evaluateFragment != null) {
            evaluateFragment.onLoadMore();
        }
    }
}
