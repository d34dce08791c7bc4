/*
 * Shows launch-pad apps as tabs over a pager and keeps them current from a local cache and the
 * server. On view creation the cached layout is read first: its "Tab" group gives the group id,
 * whose cached app list fills the pager. A layout request then follows, and its response either
 * requests the app list directly or parses the layout JSON to find the Tab group before requesting
 * that group's apps. Results share mGroupId, mLaunchPadApps, hasCache and mNeedToRefresh, and
 * updateUi rebuilds the adapter and tab strip from mLaunchPadApps. Address, community, message and
 * preference changes arrive through listeners and mMainHandler, which debounce them into menu
 * refreshes or a forced reload.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;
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
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.widget.AssociactionCategoryStyle;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;

/**
 * Registered as a REST callback, a progress-view callback and a listener for address, community
 * and main-tab clicks; every listener added in initListeners except the main-fragment one is
 * removed in onDestroyView.
 */
public class AssociationIndexFragment extends BaseFragment  implements UiProgress.Callback, RestCallback, StandardMainFragment.OnCurrentPageListener,
        CommunityHelper.OnCommunityChangedListener, AddressHelper.OnAddressChangedListener {

    public static final int DELAY_MSG = 200;
    /**
     * Message codes handled by mMainHandler; posts in this class use a literal 200 ms delay and
     * remove the same code first, so bursts collapse into one message.
     */
    public static final int MSG_NEW_HINT = 1;
    public static final int MSG_AUTH = 2;
    /**
     * Despite its name this code only re-posts MSG_NEW_HINT, and only while the fragment is added.
     */
    public static final int MSG_REFRESH_ADDRESS_HINT = 0;

    public UiProgress mProgress;
    public ItemGroupDTO mLayoutGroup;
    public LaunchPadLayoutDTO mLaunchPadLayoutDTO;

    public LinearLayout mContentLayout;
    public FrameLayout mTopLayout;
    public Toolbar mToolbar;
    /**
     * Defaults used when the arguments carry no layoutName or itemLocation.
     */
    public String mLayoutName = "AssociationLayout";
    public String mItemLocation = "/association";
    public Long mGroupId = null;
    /**
     * Null only when the arguments are missing or empty; updateFromRemote then sends the version
     * stored in the layout cache.
     */
    public Long mVersionCode = null;
    public String mDisplayName = "";
    public AssociationIndexAdapter mAdapter;
    public ZLTabLayout mZLTabLayout;
    public NoScrollViewPager mViewPager;
    public List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    /**
     * Holds the code of a recognised tab style, or null, which makes updateUi use style 1.
     */
    public Byte mTabStyle = null;

    /**
     * Request ids that onRestComplete switches on to tell the two responses apart.
     */
    public static final int REST_GET_LAUNCHPAD_LAYOUT = 1;
    public static final int REST_LIST_ALL_APPS = 2;

    public View mTitleView;
    public TextView mTvTitle;
    /**
     * When false, an app-list response is dropped if apps are already shown from the cache. It is
     * set true and not cleared in this class, so after the first tab click or address change every
     * list response replaces the tabs.
     */
    public boolean mNeedToRefresh = false;
    public static final String KEY_INDEX = "key_index";
    /**
     * Main-tab mode: status-bar padding, the main menu, and toolbar titles that updateTitle leaves
     * alone.
     */
    public boolean mIndex = false;
    public boolean mToolbarEnable = true;
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
            // Only the user-system-info key refreshes the address title; every other preference
            // change is ignored.
            if("pref_key_user_system_info".equals(key)){
                updateAddress();
            }
        }
    };

    /**
     * Set from the "first_index" argument; in index mode it shows the QR-code menu item and puts
     * the tappable address title in the toolbar.
     */
    public boolean isFirstIndex;

    /**
     * Only KEY_INDEX is stored, but since the bundle is then non-empty parseArgument still runs
     * and sets mVersionCode to 0.
     */
    public static AssociationIndexFragment newInstance(boolean index) {
        AssociationIndexFragment fragment = new AssociationIndexFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Router(value = "association/main", longParams = "versionCode", stringParams = {"layoutName", "itemLocation", "displayName"})
    public static void actionActivity(Context context, Bundle bundle) {
        // Router entry: the bundle carries versionCode as a long and layoutName, itemLocation and
        // displayName as strings, all read back in parseArgument.
        FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), bundle);
    }

    public ZLTabLayout.OnTabListener mOnTabSelectedListener = new ZLTabLayout.OnTabListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager on the tab the user picked; unselect and reselect need no action.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Set when the cached app list is non-empty, so a request that quits leaves the cached tabs
     * visible instead of the no-network state.
     */
    public boolean hasCache;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association_index, container, false);
        // Arguments are parsed before padding because mIndex decides whether the view is pushed
        // below the status bar.
        parseArgument();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            if(mIndex){
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }

        }

        return view;
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            // Read through getArguments() again, which returns the same bundle checked above.
            isFirstIndex = getArguments().getBoolean("first_index", false);
            mLayoutName = bundle.getString("layoutName", mLayoutName);
            mItemLocation = bundle.getString("itemLocation", mItemLocation);
            // An absent key gives 0, so once any arguments exist mVersionCode is never null and
            // the cached version is not used in updateFromRemote. A main tab's arguments hold
            // every number as an int, a route's as a long.
            mVersionCode = bundle.get("versionCode") instanceof Number ? ((Number) bundle.get("versionCode")).longValue() : 0L;
            // No default is given, so an absent displayName leaves null; updateTitle treats it as
            // empty.
            mDisplayName = bundle.getString("displayName");
            mIndex = bundle.getBoolean(KEY_INDEX, false);
            mToolbarEnable = bundle.getBoolean("toolbarEnable", true);

            // A "param" JSON string overrides the two flags read above. optBoolean("isIndex")
            // gives false when the key is absent, so {"toolbarEnable":false} turns index mode off
            // even if KEY_INDEX was true.
            String param = bundle.getString("param");
            if(!Utils.isNullString(param)){
                JSONObject json = null;
                try {
                    json = new JSONObject(param);
                    mIndex = json.optBoolean("isIndex");
                    mToolbarEnable = json.optBoolean("toolbarEnable", true);
                } catch (JSONException e) {
                    // Bad JSON keeps the values taken from the plain bundle keys.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first because the listeners attach to mToolbar and mTitleView, and loadData
        // needs mProgress to be attached.
        initViews();
        initListeners();
        loadData();
    }

    private void initViews() {
        // Inflated with no parent; it is shown only in first-index mode, but mTvTitle is still
        // used by updateAddress in every mode.
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mToolbar = findViewById(R.id.toolbar);
        if(mIndex){
            mToolbar.inflateMenu(R.menu.menu_main);
            // R.id.menu_action_qrcode only exists after the inflateMenu call above, which is why
            // this runs in index mode alone.
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);
            if(isFirstIndex){
                mToolbar.setTitle("");
                mToolbar.addView(mTitleView);
                mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
            }else{
                mToolbar.setTitle(mDisplayName);
                mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);
            }
            // updateMenu needs menu_main to be inflated, which is true only in this branch.
            updateMenu();
        }else {
            if (mToolbarEnable){
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity(), R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            } else {
                // With no toolbar the screen offers no back button of its own.
                mToolbar.setVisibility(View.GONE);
            }
        }

        // An empty title lets a non-index screen show mDisplayName or the default name before the
        // cache or server gives one.
        updateTitle("");
        mTopLayout = findViewById(R.id.top_layout);
        mContentLayout = findViewById(R.id.content_layout);

        mProgress = new UiProgress(getContext(), this);
        // The progress view swaps between the top layout and the content layout; it starts in the
        // loading state until a cache or network result arrives.
        mProgress.attach(mTopLayout, mContentLayout, 8);
        mProgress.loading();
        mZLTabLayout = findViewById(R.id.custom_tab_layout);
        mViewPager = findViewById(R.id.pager);

        updateAddress();
    }

    private void initListeners() {

        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        // Stored in a field because onDestroyView needs the same preferences object to unregister
        // the listener.
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        mTitleView.findViewById(R.id.tv_title).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                StatisticsUtils.logNavigationClick("地址认证");
                // With location permission the address switch opens at once; without it a dialog
                // asks first and requests code 1, which onRequestPermissionsResult maps back to
                // the address switch.
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    AddressSwitchUtils.actionAddressSwitch(AssociationIndexFragment.this);
                    return;
                }
                AlertDialog addressOpenDialog = null;
                addressOpenDialog = new AlertDialog.Builder(getContext())
                        .setTitle(R.string.address_community_request_permission_title)
                        .setMessage(R.string.address_community_request_permission_message)
                        .setNegativeButton(R.string.cancel,null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1);
                            }
                        })
                        .create();
                addressOpenDialog.show();
            }
        });
        // Watches message snapshots and the address cache; mContentListener turns each change into
        // a debounced handler message.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.ADDRESS}, mContentListener);
        if (null != mMainHandler) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            // Schedules a first menu refresh at 200 ms, and MSG_REFRESH_ADDRESS_HINT below queues
            // another about 200 ms later.
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, 200);
            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, 200);
        }
        //监听新消息变化
        if (null != mChangeNotifier) {
            mChangeNotifier.register();
        }

        CommunityHelper.addOnCommunityChangedListener(this);

        AddressHelper.addAddressListener(this);
        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (null != mainFragment) {
                // Lets the main screen report taps on the tab already shown, which arrive in
                // onCurrentPageClick.
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    public ChangeNotifier mChangeNotifier;

    private void updateMenu() {
        // The search and alert items exist only in the menu inflated in index mode.
        if(!mIndex){
            return;
        }

        MenuItem messageItem = mToolbar.getMenu().findItem(R.id.menu_action_search);
        messageItem.setIcon(R.drawable.uikit_navigator_search_btn_normal);
        // Asks the action provider on menu_alert to redraw itself; this runs on every
        // MSG_NEW_HINT.
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        provider.update();
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            // Request code 4 is what onRequestPermissionsResult checks before opening the scanner.
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
        } else {
            // The scan source is set in a shared static field before the capture screen starts.
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    /**
     * 菜单点击事件
     */
    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        // Every menu item is gated on AUTH access, and returning true marks the click handled even
        // when the check fails.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return true;
        }

        if (item.getItemId() == R.id.menu_action_search) {
            //跳转到Search页面
            SearchActivity.actionActivity(getContext());
            if(mIndex){
                StatisticsUtils.logNavigationClick("搜索");
            }
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            if (mIndex) {
                StatisticsUtils.logNavigationClick("扫一扫");
            }
            if (AccessController.verify(getContext(), Access.AUTH)) {
                checkCameraPermission(getContext());
            }
        }
        return true;
    };

    /**
     * 加载缓存并从服务器刷新
     */
    private void loadData(){
        // The cache is applied first so tabs can appear before the network answers; the remote
        // result may then replace them.
        loadLayoutCache();
        //加载完缓存，从远程获取分类
        updateFromRemote();
    }

    /**
     * 获取TAB配置的缓存key
     */
    private String getApiKey(){
        // Built like the layout request in updateFromRemote but with a null version code, and used
        // both to read and to write the layout cache.
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return  request.getApiKey();
    }

    /**
     * 获取分类列表的缓存key
     */
    private String getListAllAppsCacheKey(){
        // Depends on mGroupId, so it must be called after a Tab group has set it; before that the
        // key is built with a null group id.
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        return request.getApiKey();
    }

    /**
     * 从缓存中读取
     */
    private void loadLayoutCache(){
        // Unlike the remote path, every "Tab" group in the cache is applied in turn, so the last
        // one wins and the app cache is read once per match; a group with a null widget is skipped.
        for (ItemGroupDTO dto : StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey())) {
            if (dto == null) {
                continue;
            }
            if ("Tab".equals(dto.getWidget())) {
                mLayoutGroup = dto;
                mGroupId = mLayoutGroup.getGroupId();
                getTabStyle(dto);
                loadItemCache();
            }
        }

        // The cached display name only shows when mDisplayName is empty and the screen is not in
        // index mode.
        String name = StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(),getApiKey());
        updateTitle(name);
    }

    private void updateTitle(String title){
        // In index mode the toolbar title was fixed by initViews, so later titles from the cache
        // or server are ignored.
        if(mIndex){
            return;
        }

        // Precedence is mDisplayName, then the given title, then the default name; for example
        // mDisplayName null and title "Clubs" shows "Clubs".
        if (!Utils.isNullString(mDisplayName) ||  !Utils.isNullString(title)){
            if (!Utils.isNullString(mDisplayName)){
                mToolbar.setTitle(mDisplayName);
            } else {
                mToolbar.setTitle(title);
            }
        } else {
            mToolbar.setTitle(getString(R.string.combo_association));
        }
    }

    /**
     * 从缓存中读取
     */
    private void loadItemCache(){
        // The list is refilled in place, so an adapter built earlier from this same list sees the
        // new contents before updateUi runs.
        mLaunchPadApps.clear();
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));
        // An empty cache shows the empty state; the remote request started by loadData can still
        // fill the tabs later.
        if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            hasCache = true;
            updateUi();
            mProgress.loadingSuccess();
        }
    }

    /**
     * 从服务器获取
     */
    private void updateFromRemote(){
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        // A version of 0 from parseArgument is sent as is; only a null field falls back to the
        // cached version.
        if (mVersionCode == null){
            cmd.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey()));
        } else {
            cmd.setVersionCode(mVersionCode);
        }
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_LAUNCHPAD_LAYOUT);
        executeRequest(request.call());
    }
    /**
     * Fetches the apps of the group in mGroupId; the response is handled in the REST_LIST_ALL_APPS
     * case.
     */
    private void getTabItems(){

        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);

        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.networkblocked(errorCode);
        return true;
    }

    public SharedPreferences sharedPreferences;


    @Override
    public void onDestroyView() {
        if (null != mChangeNotifier) {
            mChangeNotifier.unregister();
        }
        if (mMainHandler != null) {
            // Drops every pending hint, auth and address message so none runs after the views are
            // gone.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Relies on initListeners having set sharedPreferences.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        super.onDestroyView();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_GET_LAUNCHPAD_LAYOUT:
                mLaunchPadLayoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse)response).getResponse();
                // The response is written to the cache under the version-free key. When update
                // returns false the layout JSON is not parsed and the apps are requested for the
                // group id already taken from the cache.
                boolean result = StandardLaunchPadLayoutCache.update(getContext(), getApiKey(), mLaunchPadLayoutDTO);
                if (!result){
                    getTabItems();
                    return true;
                }
                // A response with no layout JSON ends here, leaving the progress view as it was.
                if (mLaunchPadLayoutDTO == null || Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                    return true;
                }
                try {
                    JsonObject jo = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                    // A missing displayName or groups entry throws and is caught below, which
                    // shows the empty state.
                    updateTitle(jo.get("displayName").getAsString());
                    List<ItemGroupDTO> groups = GsonHelper.newGson().fromJson(jo.get("groups").toString(), new TypeToken<List<ItemGroupDTO>>(){}.getType());

                    for (ItemGroupDTO dto : groups) {
                        if (dto == null) {
                            continue;
                        }
                        // Unlike the cache path, only the first "Tab" group is used; a group whose
                        // widget is null throws into the catch. If no group matches, no app list
                        // is requested.
                        if (dto.getWidget().equals("Tab")) {
                            mLayoutGroup = dto;
                            mGroupId = dto.getGroupId();
                            getTabStyle(dto);
                            getTabItems();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgress.loadingSuccessButEmpty();
                }
                break;
            case REST_LIST_ALL_APPS:
                // Keeps cached tabs when no refresh was asked for; a tab click or address change
                // sets mNeedToRefresh so the server list wins.
                if(!mNeedToRefresh && mLaunchPadApps != null && 0 != mLaunchPadApps.size()){
                    return true;
                }
                if (mLaunchPadApps == null) {
                    mLaunchPadApps = new ArrayList<>();
                }else {
                    mLaunchPadApps.clear();
                }
                // The tabs are cleared first, so if the response holds no apps the screen ends up
                // empty instead of keeping old entries.
                updateUi();
                ListAllAppsResponse appsResponse = ((ListAllAppsRestResponse) response).getResponse();
                if (null != appsResponse && !CollectionUtils.isEmpty(appsResponse.getDefaultDtos())) {
                    // Replaces the list with a new object, so the adapter receives it through
                    // update in updateUi.
                    mLaunchPadApps = LaunchPadApp.wrap(appsResponse.getDefaultDtos());
                    //组装数据并显示
                    updateUi();
                }
                // The final list size decides between the empty state and the loaded state.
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
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A quitting request shows the no-network state only when nothing came from the
                // cache.
                if (!hasCache){
                    mProgress.networkNo();
                }

                break;
        }
    }

    /**
     * 组装建
     */
    private synchronized void updateUi() {
        // Skipped while the activity is finishing so no child fragments are added to a dying host.
        if (getActivity().isFinishing()) {
            return;
        }
        if (mAdapter == null) {
            // The adapter is built once and afterwards only given the new list.
            mAdapter = new AssociationIndexAdapter(getActivity(), getChildFragmentManager(), mLaunchPadApps);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.update(getChildFragmentManager(), mLaunchPadApps);
        }
        // Swiping is turned off when there are zero or one pages; the limit keeps every page
        // alive, so switching tabs never rebuilds a page.
        mViewPager.setNoScroll(mAdapter.getCount() > 1 ? false : true);
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        // The tab strip is re-bound and refilled each time so its items match the current list.
        mZLTabLayout.setupWithViewPager(mViewPager);
        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        mZLTabLayout.setOnTabListener(mOnTabSelectedListener);
        // Style 1 is used when no style is known or the style is not one of the three cases; for
        // example a stored code for TEXT_WITH_ICON gives 4.
        int style = 1;
        if (mTabStyle != null) {
            switch (AssociactionCategoryStyle.fromCode(mTabStyle)) {
                case TEXT_WITH_BOARD:
                    style = 3;
                    break;
                case TEXT_WITH_ICON:
                    style = 4;
                    break;
                case TEXT_WITH_IMAGE:
                    style = 5;
                    break;
            }
        }
        mZLTabLayout.setStyle(style);
    }

    /**
     * 获取TAB的样式
     */
    private void getTabStyle(ItemGroupDTO dto) {
        // An unknown code leaves mTabStyle as it was, so a style from the cache survives a server
        // group without a valid style.
        AssociactionCategoryStyle assStyle = AssociactionCategoryStyle.fromCode(dto.getStyle());
        if (assStyle != null) {
            mTabStyle = assStyle.getCode();
        }
    }

    /**
     * 消息通知广播
     */
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {

            // Message changes refresh the menu, address changes trigger a full reload; each is
            // delayed 200 ms and replaces any pending message of the same kind.
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, 200);
            } else if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
                mMainHandler.removeMessages(MSG_AUTH);
                mMainHandler.sendEmptyMessageDelayed(MSG_AUTH, 200);
            }
        }
    };

    /**
     * 主线程
     */
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created with no looper argument, so messages run on the looper of the thread that
            // constructs the fragment.
            switch (msg.what) {
                case MSG_REFRESH_ADDRESS_HINT:
                    if(isAdded()){
                        mMainHandler.removeMessages(MSG_NEW_HINT);
                        mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, 200);
                    }
                    break;
                case MSG_NEW_HINT:
                    //处理新消息
                    updateMenu();
                    break;
                case MSG_AUTH:
                    updateWhileAddressChanged();
                    break;
            }
        }
    };

    @Override
    public void todoAfterNetworkBlocked() {
        // A retry after a blocked network is handled the same as a retry from the empty state: the
        // layout is requested again.
        todoAfterEmpty();
    }

    @Override
    public void todoAfterEmpty() {
        updateFromRemote();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, is ignored.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }
        // Code 4 is the camera request and code 1 the location request; a denial of either, or any
        // other code, shows the permission explanation dialog with that code.
        if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(AssociationIndexFragment.this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }
    @Override
    public void onCurrentPageClick() {
        // A tap on the tab already shown forces the next list response to replace the current
        // tabs.
        mNeedToRefresh = true;
        updateFromRemote();
    }

    public void  updateAddress() {
        // The short delay lets the preference or address change settle before the title is read
        // back.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        },50);
    }

    @Override
    public void onCommunityChanged() {
        updateWhileAddressChanged();
    }

    @Override
    public void onAddressChanged() {
        // A change that leaves no current address does not trigger a reload.
        if (null == AddressHelper.getCurrent()){
            return;
        }
        updateWhileAddressChanged();
    }

    /**
     * 切换公司，社区，园区
     */
    private void updateWhileAddressChanged(){
        // Posted to mMainHandler so listener callbacks from any thread reload and update the title
        // on the handler's thread; the refresh flag makes the new list replace the old one.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mNeedToRefresh = true;
                updateFromRemote();
                updateAddress();
            }
        });
    }
}
