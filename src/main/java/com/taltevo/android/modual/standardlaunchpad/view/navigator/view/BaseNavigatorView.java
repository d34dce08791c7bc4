/*
 * Keeps a navigator's launchpad items and their badge counts in step and leaves the drawing to
 * subclasses through getView and bindData(). The constructor registers on EventBus and for
 * preference changes, loads the cached badge list, turns the group's instance config into mConfig
 * and picks the column count. bindData(List) stores the items, finds the one with module id
 * -10000L (kept in mAllItem), applies badges, starts a badge-counter request and then calls the
 * subclass bindData(). A change to the badge-counter preference re-applies badges and redraws, and
 * a GetUserBadgeCounterEvent sends a new request; onDestory undoes both registrations.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserBadgeCounterService;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.messaging.ModuleBadge;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNavigatorView {
    @ColorInt
    public Integer mContentBackgroundColor;
    public Activity mContext;
    public int DEFAULT_COLOMN_COUNT = 4;
    /**
     * Starts at the default of 4 and is replaced only by a positive column count from the item
     * group.
     */
    public int mColumnCount = DEFAULT_COLOMN_COUNT;
    public LayoutInflater mInflater;
    public Long mLayoutId;
    public int mLaunchpadType;
    public String mInstanceConfig;
    public OnDataListener mOnDataListener;
    public List<ModuleBadge> mModuleBadges;
    public SharedPreferences sharedPreferences;
    public List<LaunchPadApp> mLaunchPadApps;
    public com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator mConfig;
    public ItemGroupDTO mItemGroup;
    public LaunchPadApp mAllItem;

    public BaseNavigatorView(Activity context, int launchpadType, Long layoutId, ItemGroupDTO itemGroup, OnDataListener dataListener) {
        // Needed for onGetUserBadgeCounterEvent to be delivered, and must be matched by onDestory
        // so the bus releases this object.
        EventBus.getDefault().register(this);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mLaunchpadType = launchpadType;
        mItemGroup = itemGroup;
        mOnDataListener = dataListener;
        sharedPreferences = LocalPreferences.getPref(context);
        // The listener field is already set here because Java runs instance field initializers
        // before the constructor body, even though the field is written below.
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        // Cached badges let the first bindData(List) show counts before a fresh request is made.
        BadgeCounterResponse counterResponse = LocalPreferences.getUserBadgeCounter(mContext);
        if (counterResponse != null && counterResponse.getDto() != null) {
            mModuleBadges = counterResponse.getDto().getBadgeList();
        }
        try {
            if (mItemGroup != null && mItemGroup.getInstanceConfig() != null) {
                // Serializing the instance config and parsing it back converts it into the
                // Navigator config type; if either step throws, mConfig stays null.
                mInstanceConfig = GsonHelper.toJson(mItemGroup.getInstanceConfig());
                mConfig = GsonHelper.fromJson(mInstanceConfig, com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator.class);
            }

            if (mItemGroup != null && mItemGroup.getColumnCount() != null) {
                mColumnCount = mItemGroup.getColumnCount();
                // A zero or negative count falls back to the default, so a count of 0 gives 4
                // columns.
                if (mColumnCount <= 0) {
                    mColumnCount = DEFAULT_COLOMN_COUNT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Refreshes badges whenever the stored badge counter changes, and does nothing for other keys.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
            if ("pref_key_user_badge_counter".equals(key)) {
                BadgeCounterResponse counterResponse = LocalPreferences.getUserBadgeCounter(mContext);
                if (counterResponse != null && counterResponse.getDto() != null) {
                    mModuleBadges = counterResponse.getDto().getBadgeList();
                    // Before the first bindData(List) there is no list yet, so only mModuleBadges
                    // is updated.
                    if (mLaunchPadApps != null) {
                        // Wraps the "all" item's badge too when it was dropped from the list,
                        // leaving the shown list as it is, like getUserBadgeCounterReq.
                        if (mAllItem != null && !mLaunchPadApps.contains(mAllItem)) {
                            LaunchPadApp.wrap(Collections.singletonList(mAllItem), mModuleBadges);
                        }
                        // The subclass bindData() then redraws the list with the new badge values.
                        LaunchPadApp.wrap(mLaunchPadApps, mModuleBadges);
                        bindData();
                    }
                }
            }
        }
    };

    /**
     * Builds a BadgeCounterCommand for the current items and starts GetUserBadgeCounterService
     * with it as JSON; with no items or no logged-in user, nothing is sent.
     */
    private void getUserBadgeCounterReq() {
        if (CollectionUtils.isEmpty(mLaunchPadApps)) {
            return;
        }

        if (!LocalPreferences.isLoggedIn(mContext)) {
            return;
        }

        List<LaunchPadApp> apps = mLaunchPadApps;
        // The -10000L item is included in the request even when it is not shown, by copying the
        // list so that mLaunchPadApps itself is left unchanged.
        if (null != mAllItem && !mLaunchPadApps.contains(mAllItem)) {
            apps = new ArrayList<>(mLaunchPadApps);
            apps.add(mAllItem);
        }

        // 提交badge-counter请求
        BadgeCounterCommand cmd = new BadgeCounterCommand();

        if (null != mItemGroup) {
            cmd.setGroupId(mItemGroup.getGroupId());
        }

        cmd.setNamespaceId((long) TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(LocalPreferences.getUid(mContext));

        UserInfo userInfo = UserCacheSupport.get(mContext);
        // The first phone number is used as the identify token; with no phones the token is left
        // unset.
        if (null != userInfo && CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }

        // Family, community and organization ids come from the app context for this launchpad
        // type.
        AppContext appContext = ContextHelper.getAppContext(mLaunchpadType);
        cmd.setFamilyId(appContext.getFamilyId());
        cmd.setCommunityId(appContext.getCommunityId());
        cmd.setOrganizationId(appContext.getOrganizationId());
        cmd.setModuleAppObjectList(LaunchPadApp.getModuleAppObjectList(apps));

        GetUserBadgeCounterService.startService(mContext, GsonHelper.toJson(cmd));
    }
    
    /**
     * Keeps the given list itself, not a copy, so later removals and reorders in subclasses change
     * the caller's list. Badges are applied before the request and the redraw so that cached
     * counts show at once.
     */
    public void bindData(List<LaunchPadApp> apps) {
        mLaunchPadApps = apps;
        for (LaunchPadApp app : mLaunchPadApps) {
            // Takes the first item with module id -10000L; if there is none, mAllItem keeps its
            // earlier value.
            if (app != null && app.getModuleId() != null && app.getModuleId() == -10000L) {
                mAllItem = app;
                break;
            }
        }
        LaunchPadApp.wrap(mLaunchPadApps, mModuleBadges);
        getUserBadgeCounterReq();
        bindData();
    }

    public abstract void bindData();

    public Integer getContentBackgroundColor() {
        return mContentBackgroundColor;
    }

    public abstract View getView(LinearLayout parent, ViewGroup container);
    
    /**
     * Clearing mContext makes onGetUserBadgeCounterEvent ignore any events that still arrive.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        mContext = null;
    }
    
    /**
     * Delivered on the main thread, so the request is started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        if (event != null && mContext != null) {
            getUserBadgeCounterReq();
        }
    }
}
