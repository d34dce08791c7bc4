/*
 * Shows a tabbed forum index whose tabs come from a launchpad layout. The layout's groups are read
 * from StandardLaunchPadLayoutCache and refreshed over REST. A group whose widget is "Tab"
 * supplies mGroupId, and that id drives a second request that lists the apps shown as ViewPager
 * pages and tab items. onViewCreated runs initViews, initListeners and loadData in that order,
 * because the later steps use the toolbar, tab layout, pager and UiProgress that initViews
 * creates. Both REST replies arrive in onRestComplete, told apart by request id, where
 * mNeedToRefresh decides whether an app-list reply replaces what is shown. A ChangeNotifier on the
 * message snapshot and a main-thread Handler keep the toolbar's alert item current in index mode.
 */
package com.taltevo.android.forum.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.adapter.ForumIndexAdapter;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements UiProgress.Callback for the retry actions, RestCallback for both request replies, and
 * OnCurrentPageListener so the main screen can ask for a refresh.
 */
public class ForumIndexFragment extends BaseFragment implements UiProgress.Callback, RestCallback, StandardMainFragment.OnCurrentPageListener {

    public ZLTabLayout mZLTabLayout;
    public ViewPager mViewPager;

    public FrameLayout mTopLayout;
    public Toolbar mToolbar;

    public UiProgress mProgress;
    public ForumIndexAdapter mAdapter;

    //Data start
    public String mLayoutName = "ForumLayout";
    public String mItemLocation = "/forum";
    /**
     * Null until a group with widget "Tab" is found in the cached or fetched layout; it keys both
     * the app-list request and its cache entry.
     */
    public Long mGroupId = null;
    /**
     * When null, updateFromRemote sends the version stored in the layout cache instead;
     * parseArgument sets it to 0 through Bundle.getLong whenever arguments exist without a
     * "versionCode" entry.
     */
    public Long mVersionCode = null;
    public String mDisplayName = "";
    public ItemGroupDTO mLayoutGroup;//数据源对应的group
    public LaunchPadLayoutDTO mLaunchPadLayoutDTO;
    //one node/group fit for many items
    public List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    //end

    //control
    public boolean mNeedToRefresh = false;
    /**
     * True when the fragment is a main-screen index page, which turns on status-bar padding, the
     * search and alert menu, and navigation statistics; otherwise the toolbar shows a back button
     * that finishes the activity.
     */
    public boolean mIndex = false;


    /**
     * Request ids that onRestComplete switches on to tell the layout reply from the app-list
     * reply.
     */
    public static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    public static final int REST_LIST_ALL_APPS = 2;


    /******************************update alert start*************************************/
    public ChangeNotifier mChangeNotifier;
    public static final int MSG_REFRESH_ADDRESS_HINT = 0;
    public static final int MSG_NEW_HINT = 1;
    /**
     * Delay in milliseconds for hint messages; each sender removes any pending MSG_NEW_HINT first,
     * so a burst of triggers within 200 ms collapses into a single updateMenu call.
     */
    public static final int DELAY_MSG = 200;

    //message hint
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {

        @Override
        public void onContentDirty(Uri uri) {
            // Only message-snapshot changes reschedule the hint; any other URI reported by the
            // notifier is ignored.
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADDRESS_HINT: {
                    // Stops rescheduling once the fragment is detached; onDestroyView also clears
                    // every queued message.
                    if(isAdded()) {
                        mMainHandler.removeMessages(MSG_NEW_HINT);
                        mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                    }
                    break;
                }
                case MSG_NEW_HINT: {
                    updateMenu();
                    break;
                }
            }
        }
    };

    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        // When access verification fails, the click is still consumed by returning true, and
        // search is not opened.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return true;
        }

        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            if(mIndex){
                StatisticsUtils.logNavigationClick("搜索");
            }
        }
        return true;
    };

    /******************************update alert end*************************************/
    private String getApiKey() {
        GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
        command.setVersionCode(null);
        command.setName(mLayoutName);
        command.setSceneToken(SceneHelper.getToken());

        return new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), command).getApiKey();
    }

    /**
     * Sets the same group id and context fields as getTabItems, so apps cached for a group are
     * found under the key of the request that lists them.
     */
    private String getListAllAppsCacheKey() {
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(ContextHelper.getAppContext());

        return new ListAllAppsRequest(getContext(), command).getApiKey();
    }

    /**
     * Lists the apps for the current mGroupId; the reply is handled in onRestComplete under
     * REST_LIST_ALL_APPS.
     */
    private void getTabItems() {
        ListAllAppsCommand command = new ListAllAppsCommand();
        command.setGroupId(mGroupId);
        command.setContext(ContextHelper.getAppContext());

        RestRequestBase request = new ListAllAppsRequest(getContext(), command);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);
        executeRequest(request.call());
    }

    public static ForumIndexFragment newInstance(boolean index) {
        ForumIndexFragment fragment = new ForumIndexFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults are left untouched only when there are no arguments at all. Arguments from
     * newInstance hold just "key_index", so the layout name and location keep their defaults,
     * mDisplayName becomes null and mVersionCode becomes 0.
     */
    private void parseArgument() {
        Bundle args = getArguments();
        if (args == null || args.isEmpty()) {
            return;
        }
        mLayoutName = args.getString("layoutName", mLayoutName);
        mItemLocation = args.getString("itemLocation", mItemLocation);
        mVersionCode = args.getLong("versionCode");
        mDisplayName = args.getString("displayName");
        // "key_index" defaults to true here, but a non-empty "param" JSON string overrides it;
        // optBoolean yields false when the JSON lacks the key, and a malformed string is only
        // logged, keeping the earlier value.
        mIndex = args.getBoolean("key_index", true);
        String param = args.getString("param");
        if(!Utils.isNullString(param)){
            try {
                JSONObject jsonObject = new JSONObject(param);
                mIndex = jsonObject.optBoolean("key_index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_index, container, false);
        parseArgument();

        // In index mode the content starts under the status bar, so the whole view is padded down
        // by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mIndex) {
            int statusBarHeightPx = DensityUtils.getStatusBarHeight(getActivity());
            view.setPadding(0, statusBarHeightPx, 0, 0);
        }
        return view;
    }

    private void initViews() {
        //toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Only index mode inflates the menu, which is why updateMenu checks mIndex before touching
        // the menu items.
        if(mIndex){
            mToolbar.inflateMenu(R.menu.menu_main_information);
            updateMenu();
        }else {
            getSupportActionBar().hide();
            mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity(), R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // Falls back to a fixed title when no display name was passed. Because mDisplayName is
        // non-empty from here on, updateTitle keeps using it rather than the layout's name.
        if (Utils.isNullString(mDisplayName)) {
            mDisplayName = "发现";
        }
        mToolbar.setTitle(mDisplayName);
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mZLTabLayout = (ZLTabLayout) findViewById(R.id.custom_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mProgress = new UiProgress(getContext(), this);
        // Attaches the progress view to the top layout, with the pager as the content it replaces.
        // The loading state shows before any cache is read.
        mProgress.attach(mTopLayout, mViewPager, View.GONE);
        mProgress.loading();
    }

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, mContentListener);

        // Schedules an alert refresh directly and also through MSG_REFRESH_ADDRESS_HINT, which
        // reschedules MSG_NEW_HINT only if the fragment is still attached.
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, DELAY_MSG);
        }

        if(mChangeNotifier != null) {
            mChangeNotifier.register();
        }

        // The listener is registered only when the host is MainActivity and it has a main
        // fragment; only then can that fragment call onCurrentPageClick.
        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if(mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    /**
     * Shows the cached layout and apps at once, then requests the layout from the server, whose
     * reply may replace the cached tabs.
     */
    private void loadData() {
        loadLayoutCache();
        updateFromRemote();
    }

    private void updateFromRemote() {
        GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
        if (mVersionCode == null) {
            // Sends the version stored with the cached layout, read under the version-free key
            // from getApiKey.
            Long versionCode = StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey());
            command.setVersionCode(versionCode);
        } else {
            command.setVersionCode(mVersionCode);
        }
        command.setName(mLayoutName);
        command.setSceneToken(SceneHelper.getToken());

        RestRequestBase getLaunchPadLayoutRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(getActivity(), command);
        getLaunchPadLayoutRequest.setRestCallback(this);
        getLaunchPadLayoutRequest.setId(REST_GET_LAUNCHPAD_LAYOUT);
        executeRequest(getLaunchPadLayoutRequest.call());
    }


    /**
     * Scans every group. With several "Tab" groups, each one reloads the item cache and the last
     * one wins, whereas onRestComplete stops at the first.
     */
    private void loadLayoutCache() {
        List<ItemGroupDTO> groups = StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey());
        for (ItemGroupDTO group : groups) {
            if (group != null && group.getWidget().equals("Tab")) {
                mLayoutGroup = group;
                mGroupId = mLayoutGroup.getGroupId();
                loadItemCache();
            }
        }
        updateTitle(StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(), getApiKey()));
    }

    private void loadItemCache() {
        mLaunchPadApps.clear();
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));

        if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            updateUi();
            mProgress.loadingSuccess();
        }
    }

    /**
     * Picks mDisplayName first, then the layout's name, then the fixed fallback; for example, an
     * empty mDisplayName with displayName "Board" shows "Board".
     */
    private void updateTitle(String displayName) {
        if (Utils.isNullString(mDisplayName) && Utils.isNullString(displayName)) {
            mToolbar.setTitle("发现");
        } else if (!Utils.isNullString(mDisplayName)) {
            mToolbar.setTitle(mDisplayName);
        } else {
            mToolbar.setTitle(displayName);
        }
    }

    /**
     * Rebuilds the pager from scratch with a new adapter over mLaunchPadApps, so it must run after
     * mLaunchPadApps holds the list to be shown.
     */
    private synchronized void updateUi() {
        //1.创建适配器
        mAdapter = new ForumIndexAdapter(getChildFragmentManager(), mLaunchPadApps);

        //2.设置适配器
        mViewPager.removeAllViewsInLayout();
        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive offscreen: with 4 apps the limit is 4, so no tab's page is
        // destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mZLTabLayout.setupWithViewPager(mViewPager);
        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        // Selecting a tab moves the pager to the same position.
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);
    }

    /**
     * Resets the search icon and asks the alert item's MessageAlterProvider to refresh. It acts
     * only in index mode, where initViews inflated these menu items.
     */
    private void updateMenu() {
        if(mIndex && mToolbar != null) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            provider.update();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void todoAfterEmpty() {
        updateFromRemote();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        updateFromRemote();
    }

    public ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Any REST error shows the network-blocked state with its error code, and returning true
        // marks the error as handled.
        mProgress.networkblocked(errorCode);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A QUIT state also shows the network-blocked state, but without an error code.
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_LAUNCHPAD_LAYOUT:
                mLaunchPadLayoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                // The result of StandardLaunchPadLayoutCache.update decides the path: on true the
                // new layout JSON is parsed here, and on false the apps are listed again for the
                // current mGroupId.
                if (StandardLaunchPadLayoutCache.update(getContext(), getApiKey(), mLaunchPadLayoutDTO)) {
                    if (mLaunchPadLayoutDTO != null && !Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                        try {
                            JsonObject jresponse = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                            // Any parsing failure, including a missing "displayName" or "groups"
                            // field, lands in the catch below and shows the empty state.
                            String showName = jresponse.get("displayName").getAsString();
                            updateTitle(showName);
                            Gson gson = GsonHelper.newGson();
                            List<ItemGroupDTO> groups = gson.fromJson(jresponse.get("groups").toString(), new TypeToken<List<ItemGroupDTO>>() {
                            }.getType());
                            for (ItemGroupDTO group : groups) {
                                // The first "Tab" group wins, and mNeedToRefresh is set so that
                                // the app-list reply replaces the tabs already shown.
                                if (group != null && group.getWidget().equals("Tab")) {
                                    mLayoutGroup = group;
                                    mGroupId = mLayoutGroup.getGroupId();
                                    mNeedToRefresh = true;
                                    getTabItems();
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgress.loadingSuccessButEmpty();
                            return true;
                        }
                    }

                    // Reached when the layout is empty or has no "Tab" group; the progress shows
                    // success over whatever tabs are already displayed.
                    mProgress.loadingSuccess();
                } else {
                    // On this path mGroupId comes from the cached layout, and it is still null if
                    // no "Tab" group was cached.
                    getTabItems();
                }
                return true;
            case REST_LIST_ALL_APPS:
                // Keeps what is already shown unless a refresh was requested through
                // onCurrentPageClick or a changed layout. mNeedToRefresh is never reset, so after
                // the first such request every reply rebuilds.
                if (!mNeedToRefresh && mLaunchPadApps != null && mLaunchPadApps.size() != 0) {
                    return true;
                }
                if (mLaunchPadApps == null) {
                    mLaunchPadApps = new ArrayList<>();
                } else {
                    mLaunchPadApps.clear();
                }
                // The pager is first rebuilt with the now-empty list, so an empty reply leaves no
                // stale tabs behind.
                updateUi();
                ListAllAppsResponse allAppsResponse = ((ListAllAppsRestResponse) response).getResponse();
                if (allAppsResponse != null && !CollectionUtils.isEmpty(allAppsResponse.getDefaultDtos())) {
                    // wrap returns a new list, so mLaunchPadApps is replaced and updateUi builds
                    // the new adapter from it.
                    mLaunchPadApps = LaunchPadApp.wrap(allAppsResponse.getDefaultDtos());
                    updateUi();
                }

                if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                }
                break;
        }

        return true;
    }

    @Override
    public void onCurrentPageClick() {
        // Makes the next app-list reply rebuild the tabs even when the layout has not changed.
        mNeedToRefresh = true;
        updateFromRemote();
    }

    @Override
    public void onDestroyView() {
        // Unregistering the notifier and clearing all queued messages keeps updateMenu from
        // running against a destroyed view.
        if(mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }

        if(mMainHandler != null){
            mMainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }


}
