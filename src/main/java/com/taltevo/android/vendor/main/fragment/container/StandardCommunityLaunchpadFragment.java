/*
 * Launchpad fragment bound to the current community; its toolbar title shows the community name.
 * The layout helper is initialised by layout id when the arguments carry a non-zero id, and by
 * layout name otherwise. Community changes reload the launchpad only when the community id
 * actually differs. Clicking the title opens the community switcher after an auth check, and its
 * result sets the new current community. Content changes refresh the community from the cache, and
 * a subscribed refresh event toggles pull-to-refresh for the matching layout.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardCommunityLaunchpadFragment extends BaseToolbarAnimationLaunchpadFragment {

    public CommunityModel mCurrentCommunity;
    public String mLayoutName;
    public Long mLayoutId;

    @Override
    public void initData() {
        // With arguments present, getLong yields 0 for a missing layoutId, so mLayoutId is
        // non-null; without arguments it stays null and mLayoutName stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLayoutId = bundle.getLong("layoutId");
            mLayoutName = bundle.getString("layoutName", "");
        }
        mCurrentCommunity = CommunityHelper.getCurrent();
    }

    @Override
    public void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper standardLaunchPadLayoutViewHelper, ObservableNestedScrollView launchPadScrollView) {
        if (null != standardLaunchPadLayoutViewHelper){
            // Example: layoutId 12 initialises by id; layoutId 0 or null falls through to the
            // name, which defaults to "" when absent.
            if (mLayoutId != null && mLayoutId != 0){
                standardLaunchPadLayoutViewHelper.init(getActivity(), launchPadScrollView, getLaunchpadType(), mLayoutId, mRequestHandler, this);
                return;
            }
            standardLaunchPadLayoutViewHelper.init(getActivity(), launchPadScrollView, getLaunchpadType(), mLayoutName, mRequestHandler, this);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The alert action from the shared toolbar menu is hidden on this launchpad.
        MenuItem menuItem = mScrollalbeToolbar.getMenu().findItem(R.id.menu_alert);
        menuItem.setVisible(false);
    }

    @Override
    public void initTitle() {
        if (mTvTitle != null && mCurrentCommunity != null) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    @Override
    public int getLaunchpadType() {
        return 1;
    }

    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommunityModel newCurrentCommunity = CommunityHelper.getCurrent();
                // Null communities or ids count as id 0, so the comparison never unboxes null.
                // Example: old id 5 and new id 7 trigger update(); old id 5 and new 5 do not. With
                // no previous community, no update happens at all.
                long communityId = 0;
                if (newCurrentCommunity != null && newCurrentCommunity.getId() != null) {
                    communityId = newCurrentCommunity.getId();
                }
                if (mCurrentCommunity != null && communityId != (mCurrentCommunity.getId() == null ? 0L : mCurrentCommunity.getId())) {
                    if (mLaunchPadLayoutViewHelper != null) {
                        mLaunchPadLayoutViewHelper.update();
                    }
                }
                // The stored community is replaced even when the layout was not reloaded, so the
                // title always matches the helper's current community.
                mCurrentCommunity = CommunityHelper.getCurrent();

                Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mTvTitle.setLayoutParams(layoutParams);

                // A missing community shows an empty title rather than the previous name.
                mTvTitle.setText(mCurrentCommunity == null ? "" : mCurrentCommunity.getName());

            }
        });
    }

    /**
     * Address changes are ignored here; this fragment follows the community only.
     */
    @Override
    public void onAddressChanged() {

    }

    @Override
    public void onClickTitle() {
        // The switcher opens only after the AUTH access check passes; request code 0 is the one
        // onActivityResult handles.
        if (AccessController.verify(getContext(), Access.AUTH)) {
            CommunitySwitchActivity.actionActivityForResult(StandardCommunityLaunchpadFragment.this, 0);
            StatisticsUtils.logNavigationClick("地址认证");
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        super.onContentDirty(uri);
        if (mCurrentCommunity != null && mCurrentCommunity.getId() != null) {
            // The cached copy replaces both the local and the global current community; when the
            // cache has no entry for the id, nothing changes.
            CommunityModel communityModelById = CommunityCache.getCommunityModelById(getContext(), mCurrentCommunity.getId());
            if (communityModelById != null) {
                mCurrentCommunity = communityModelById;
                CommunityHelper.setCurrent(mCurrentCommunity);
                mTvTitle.setText(mCurrentCommunity.getName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK sets the returned community; cancelled results keep the current
                // one.
                CommunityModel community = (CommunityModel)intent.getSerializableExtra("community");
                CommunityHelper.setCurrent(community);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; only events whose layoutId equals the helper's layout id
     * change refresh state, and only when the swipe layout exists, keeping mRefreshEnable in step
     * with the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        Long groupId = mLaunchPadLayoutViewHelper.getLayoutId();
        if (event != null && event.layoutId != null && groupId != null && event.layoutId.longValue() == groupId.longValue()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
                mRefreshEnable = event.refreshEnable;
            }
        }
    }

}
