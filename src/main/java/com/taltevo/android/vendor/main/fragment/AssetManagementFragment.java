/*
 * Shows an asset-management screen: a toolbar above a child launchpad fragment that renders the
 * layout named in the arguments. onViewCreated reads the arguments, builds the views, attaches the
 * listeners, and then registers a ChangeNotifier for two cache URIs. A launchpad layout change
 * reloads the toolbar title on a background task. A message snapshot change is debounced through
 * mMainHandler before the menu is refreshed. In index mode the screen also pads for the status
 * bar, shows the main menu, logs search clicks and registers with StandardMainFragment;
 * onDestroyView undoes the registration and drops pending messages.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

/**
 * 资产管理
 */

public class AssetManagementFragment extends BaseFragment implements ChangeNotifier.ContentListener, StandardMainFragment.OnCurrentPageListener{
    public OpaqueNavigatorLaunchpadFragment mLaunchpadFragment;
    /**
     * Argument keys read by parseArguments; the two defaults below apply when a key or the whole
     * bundle is absent.
     */
    public static final String KEY_LAYOUT_NAME = "key_layout_name";
    public static final String KEY_ITEM_LOCATION = "key_item_location";
    public static final String LAYOUT_NAME_DEFAULT = "SecondServiceMarketLayout";
    public static final String KEY_INDEX = "key_index";
    public static final String ITEM_LOCATION_DEFAULT = "/secondhome";
    public ChangeNotifier mChangeNotifier;
    public Toolbar mToolbar;

    public String mLayoutName = LAYOUT_NAME_DEFAULT;
    public String mItemLocation = ITEM_LOCATION_DEFAULT;

    /**
     * Message code handled by mMainHandler; DELAY_MSG is the debounce delay in milliseconds passed
     * to sendEmptyMessageDelayed.
     */
    public static final int MSG_NEW_HINT = 1;
    public static final int DELAY_MSG = 200;
    /**
     * Defaults to true, so a fragment created without arguments behaves as the home tab.
     */
    public boolean mIndex = true;
    public View mView;
    /**
     * Stays -1 unless index mode is on, the host is MainActivity and its main fragment exists.
     */
    public int mIndexTabPosition = -1;

    //当前页面中toolbar上的菜单点击事件
    public Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // When the check fails, the click is still consumed by returning true, but no action
            // runs.
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }
            switch (item.getItemId()) {
                case R.id.menu_action_search:
                    SearchActivity.actionActivity(getContext());
                    // Statistics are logged only when this fragment is the home tab.
                    if (mIndex) {
                        StatisticsUtils.logNavigationClick("搜索");
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Runs only after onContentDirty's debounce has let a message through.
                case MSG_NEW_HINT:
                    updateMenu();
                    break;
            }
        }
    };

    /**
     *根据参数创建fragment
     */
    public static AssetManagementFragment newInstance(Bundle args){
        // Arguments must be set before the fragment is attached, because parseArguments reads them
        // in onViewCreated.
        AssetManagementFragment instance = new AssetManagementFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCurrentPageClick() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_asset_management, container, false);
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Null if the view is destroyed before onViewCreated finished registering.
        if(mChangeNotifier != null){
            mChangeNotifier.unregister();
        }
        if(mMainHandler != null){
            // Passing null clears every pending message, so a delayed updateMenu cannot run after
            // the view is gone.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews reads mIndex and mLayoutName, and initListeners needs the
        // mToolbar set by initViews.
        parseArguments();
        initViews();
        initListeners();

        // Registered last, because both callbacks touch mToolbar, which initViews has just
        // assigned.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();
    }

    /**
     *解析获取布局名称、位置和是否是首页
     */
    private void parseArguments(){
        // Without arguments, the field initializers stay in effect.
        if(getArguments() == null){
            return;
        }
        Bundle bundle = getArguments();
        mIndex = bundle.getBoolean(KEY_INDEX,true);
        mLayoutName = bundle.getString(KEY_LAYOUT_NAME,LAYOUT_NAME_DEFAULT);
        mItemLocation = bundle.getString(KEY_ITEM_LOCATION,ITEM_LOCATION_DEFAULT);
    }

    private void initViews(){

        // Top padding equal to the status bar height keeps the content below the status bar when
        // running as the home tab.
        if (mIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        if (mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mIndexTabPosition = mainFragment.getFragmentIndex(this);
            }
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.sdk_color_002));
        mToolbar.setTitle(R.string.combo_asset_management);

        if (mIndex) {
            // The menu is inflated only in index mode, and updateMenu looks up its items, so both
            // calls share the same condition.
            mToolbar.inflateMenu(R.menu.menu_main);
            updateMenu();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        Bundle bundle = new Bundle();
        // The literal equals KEY_LAYOUT_NAME, so the child receives the same layout name this
        // fragment resolved.
        bundle.putString("key_layout_name", mLayoutName);
        bundle.putBoolean("toolbarEnable", false);
        LucencyNavigatorLaunchpadFragment fragment = (LucencyNavigatorLaunchpadFragment)Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
        // Replacing by container and tag means a repeated initViews swaps the child instead of
        // stacking a second one.
        transaction.replace(R.id.container, fragment, LucencyNavigatorLaunchpadFragment.class.getName());
        // Allows the commit even after state has been saved; in that case the transaction may not
        // survive a restore.
        transaction.commitAllowingStateLoss();
    }

    private void initListeners(){
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        if (mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                // Subscribes this fragment to current-page callbacks; onCurrentPageClick currently
                // does nothing.
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    private void updateMenu(){
        if (mIndex) {
            // Sets the search icon, refreshes the alert action provider and hides the QR code
            // action; the item lookups depend on menu_main having been inflated.
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
            provider.update();
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
        }
    }

    @Override
    public void onContentDirty(final Uri uri) {
        if(uri == CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT){
            // Skipped when the fragment is detached, since the task needs the activity.
            if (isAdded()) {
                // The display name is looked up off the main thread, and onPostExecute puts it on
                // the toolbar.
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, String, Object>(getActivity()) {
                    @Override
                    public String doInBackground(Object param, Object... arrays) {
                        return StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getActivity(), generateLaunchPadLayoutCacheKey());
                    }

                    @Override
                    public void onPostExecute(Object param, String result) {
                        mToolbar.setTitle(result);
                    }
                });
            }
        }else if(CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)){
            // Debounce: each notification cancels the pending refresh and schedules a new one 200
            // ms later. For example, three notifications 50 ms apart produce a single updateMenu
            // call about 200 ms after the last one.
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    /**
     * Builds a layout request with a null version code, this fragment's layout name and the
     * current scene token. The request's API key serves as the lookup key into
     * StandardLaunchPadLayoutCache.
     */
    private String generateLaunchPadLayoutCacheKey(){
        GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
        command.setVersionCode(null);
        command.setName(mLayoutName);
        command.setSceneToken(SceneHelper.getToken());
        return new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), command).getApiKey();
    }

}
