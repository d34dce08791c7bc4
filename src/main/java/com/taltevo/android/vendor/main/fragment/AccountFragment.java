/*
 * Builds the account screen. After the view is created it reads launch arguments and a cached
 * settings response, sets up the views, registers for user-cache changes and sends two REST
 * requests: one for the personal-center settings and one for the user treasure data. Both replies
 * come back through onRestComplete and are told apart by request id. The settings reply is stored
 * and drawn by updateView into three section views that are created on first use; the treasure
 * reply is broadcast as a GetUserTreasureEvent. If the settings request fails or quits while
 * nothing is stored, a built-in default list is drawn instead.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.BounceTouchListener;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.account.rest.GetUserTreasureNewRequest;
import com.taltevo.android.user.account.rest.ListActivePersonalCenterSettingsRequest;
import com.taltevo.android.user.account.view.AccountBlockListView;
import com.taltevo.android.user.account.view.AccountGroupListView;
import com.taltevo.android.user.account.view.AccountNickInfoView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is the content listener for the user cache URI and the callback for both requests
 * it sends, so both replies land in the same handlers and are routed by the NET_ID_ constants
 * passed to setId.
 */
public class AccountFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback {

    public static final String TAG = AccountFragment.class.getSimpleName();

    public RelativeLayout layoutContent;
    public FrameLayout layoutNickInfoContainer;
    public FrameLayout layoutBlockListContainer;
    public FrameLayout layoutGroupListContainer;
    public View layoutTopContainer;

    public AccountNickInfoView accountNickInfoView;
    public AccountBlockListView accountBlockListView;
    public AccountGroupListView accountGroupListView;
    /**
     * Settings being shown. It is seeded from AccountPreferences in parseArgument and replaced by
     * each settings reply. Null means there is nothing to draw yet, which is the case where
     * initData puts up the progress overlay.
     */
    public ListActivePersonalCenterSettingsResponse listActivePersonalCenterSettingsResponse;
    public GetUserTreasureNewResponse getUserTreasureNewResponse;
    /**
     * Kept so getUserTreasureRequest can skip sending while the previous treasure request is still
     * RUNNING.
     */
    public GetUserTreasureNewRequest getUserTreasureNewRequest;

    public ChangeNotifier mNotifier;
    /**
     * Created only when no cached settings exist at start, which is why every progress call below
     * is null-checked.
     */
    public UiProgress progress;
    /**
     * True only when the fragment is a child fragment inside MainActivity. mIndexTabPosition stays
     * -1 unless the main fragment reports a position.
     */
    public boolean mIsIndexTab = false;
    public int mIndexTabPosition = -1;
    public Button mBtnBackRight;
    public boolean backRightEnable = false;
    /**
     * Zero means no drawer, and the back-right click then posts nothing.
     */
    public int drawerLayoutId = 0;

    public static final int NET_ID_ACCOUNT_CONFIG = 1;
    public static final int NET_ID_USER_TREASURE = 2;
    /**
     * Set true only by a settings reply with a non-null body. While it is false, every reconnect
     * sends the settings request again.
     */
    public boolean isConfigSuc;

    public NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean connected) {
            // Runs on each connectivity change while the fragment is between onResume and onStop.
            // Treasure is refetched on every reconnect, settings only until one has succeeded.
            if(connected){
                if(!isConfigSuc)
                getAccountConfigRequest();
                getUserTreasureRequest();
            }

        }
    };

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()){
                case R.id.btn_back_right:
                    // The event carries the drawer id and a null view.
                    if(drawerLayoutId != 0)
                    EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, null));
                    break;
            }
        }
    };

    public AccountFragment() {
        super();
    }

    public static AccountFragment newInstance() {

        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The status-bar text colour follows visibility both ways. Treasure data is refreshed each
        // time the page becomes visible.
        StatusBarCompat.setStatusTextColor(getActivity(), isVisibleToUser);
        if (isVisibleToUser) {//be visible
            getUserTreasureRequest();
            if(ContextHelper.getCurrentLaunchpadType() == 3){
                ContextHelper.setCurrentLaunchpadType(2);
            }
        }
    }

    /**
     * Must run before initViews, because backRightEnable and drawerLayoutId decide the back-right
     * button's visibility and what its click posts. Missing arguments leave false and 0.
     */
    private void parseArgument() {
        if (getParentFragment() != null && getActivity() instanceof MainActivity) {
            mIsIndexTab = true;
        }

        Bundle arguments = getArguments();
        if(arguments!=null){
            backRightEnable = arguments.getBoolean("back_right_enable",false);
            drawerLayoutId = arguments.getInt("drawerlayout_id",0);
        }

        listActivePersonalCenterSettingsResponse = AccountPreferences.getAccountConfig(getContext());
    }

    /**
     * As an index tab the fragment asks the main fragment for its own tab position, which is later
     * passed to each section view. Otherwise it sets its own title.
     */
    private void initViews() {
        if (mIsIndexTab) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        } else {
            setTitle(R.string.combo_account);
        }

        mBtnBackRight = (Button) findViewById(R.id.btn_back_right);
        mBtnBackRight.setOnClickListener(mMildClickListener);
        mBtnBackRight.setVisibility(backRightEnable?View.VISIBLE:View.GONE);
        /** shift the button below the status bar */
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT && getView()!=null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnBackRight.getLayoutParams();
            params.topMargin += DensityUtils.getStatusBarHeight(getActivity());
            mBtnBackRight.setLayoutParams(params);
        }



        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        layoutNickInfoContainer = (FrameLayout) findViewById(R.id.layout_nick_info_container);
        layoutBlockListContainer = (FrameLayout) findViewById(R.id.layout_block_list_container);
        layoutGroupListContainer = (FrameLayout) findViewById(R.id.layout_group_list_container);
        layoutTopContainer = findViewById(R.id.layout_top_container);

        ScrollView scrollView = (ScrollView)findViewById(R.id.scrollView);
        BounceTouchListener listener = new BounceTouchListener(scrollView);
        // Overscroll bounce is capped at 45dp, converted to pixels for this screen density.
        listener.setMaxAbsTranslation(DensityUtils.dp2px(getContext(),45));
        scrollView.setOnTouchListener(listener);
    }

    /**
     * Sends both requests at once. With no cached settings, the scroll view is covered by a
     * progress overlay whose empty, error and blocked callbacks all resend the settings request.
     * With a cache, it is drawn right away while the fresh reply is pending.
     */
    private void initData() {
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONTENT_USER_URI}, this).register();

        getUserTreasureRequest();
        getAccountConfigRequest();

        if (listActivePersonalCenterSettingsResponse == null) {
            progress = new UiProgress(getContext(), new UiProgress.Callback() {
                @Override
                public void todoAfterEmpty() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterError() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterNetworkBlocked() {
                    getAccountConfigRequest();
                }
            });
            progress.attach((FrameLayout)findViewById(R.id.root), findViewById(R.id.scrollView));
            progress.loading();
        } else {
            updateView();
        }
    }

    private void getAccountConfigRequest() {
        // Only shows loading when the overlay exists, so a fragment that started from cache shows
        // no overlay on later requests.
        if(progress != null)
        progress.loading();
        ListActivePersonalCenterSettingsCommand cmd = new ListActivePersonalCenterSettingsCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new ListActivePersonalCenterSettingsRequest(getContext(), cmd);
        request.setRestCallback(this);
        // This id routes the reply to the settings branch of onRestComplete, onRestError and
        // onRestStateChanged.
        request.setId(NET_ID_ACCOUNT_CONFIG);
        executeRequest(request.call());
    }

    /**
     * Returns early when there is no data or the fragment is detached. Each section view is
     * created once, added to its container at full width and wrapped height, then reused; update()
     * is called on every pass with its slice of the response.
     */
    private void updateView() {
        if (listActivePersonalCenterSettingsResponse == null) {
            return;
        }

        if (!isAdded() || getContext() == null)
            return;

        List<PersonalCenterSettingDTO> lstBasic = listActivePersonalCenterSettingsResponse.getBasicDtos();
        List<PersonalCenterSettingDTO> lstBlock = listActivePersonalCenterSettingsResponse.getBlockDtos();
        List<PersonalCenterSettingDTO> lstGroup = listActivePersonalCenterSettingsResponse.getListDtos();

        // An empty or null group list from the server is replaced by the three default entries, so
        // the group section always has items.
        if (CollectionUtils.isEmpty(lstGroup)) {
            lstGroup = getDefaultListDtos();
        }

        if (accountNickInfoView == null) {
            accountNickInfoView = new AccountNickInfoView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutNickInfoContainer.addView(accountNickInfoView.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        accountNickInfoView.update(lstBasic);

        if (accountBlockListView == null) {
            accountBlockListView = new AccountBlockListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition,drawerLayoutId);
            layoutBlockListContainer.addView(accountBlockListView.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        accountBlockListView.update(lstBlock);

        // Looked up again here because updateView can be reached from callbacks where the field
        // was never set.
        if(layoutTopContainer == null){
            layoutTopContainer = findViewById(R.id.layout_top_container);
        }
        // When the block section is hidden, the top container gets 14dp of bottom padding so the
        // group list does not sit against it. When it is shown, the padding is cleared.
        if(accountBlockListView.isShow()){
            layoutBlockListContainer.setVisibility(View.VISIBLE);
            if(layoutTopContainer != null) {
                layoutTopContainer.setPadding(0, 0, 0, 0);
            }
        }else {
            layoutBlockListContainer.setVisibility(View.GONE);
            if(layoutTopContainer != null) {
                layoutTopContainer.setPadding(0, 0, 0, DensityUtils.dp2px(getContext(), 14));
            }
        }

        if (accountGroupListView == null) {
            accountGroupListView = new AccountGroupListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutGroupListContainer.addView(accountGroupListView.getView(), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        accountGroupListView.update(lstGroup);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    /**
     * Builds a fresh list on every call, so callers may keep or change it. The first two entries
     * are group type 0, the last is group type 1, and all three are showable.
     */
    private List<PersonalCenterSettingDTO> getDefaultListDtos() {
        List<PersonalCenterSettingDTO> lstGroup = new ArrayList<>();

        PersonalCenterSettingDTO personalCenterSettingDTO = new PersonalCenterSettingDTO();
        personalCenterSettingDTO.setName("服务申请");
        personalCenterSettingDTO.setType((int) AccountConfigType.MY_APPLY.getCode());
        personalCenterSettingDTO.setGroupType((byte) 0);
        personalCenterSettingDTO.setShowable((byte) 1);
        lstGroup.add(personalCenterSettingDTO);

        PersonalCenterSettingDTO rechargePersonalCenterSettingDTO = new PersonalCenterSettingDTO();
        rechargePersonalCenterSettingDTO.setName("认证信息");
        rechargePersonalCenterSettingDTO.setType((int) AccountConfigType.MY_ADDRESS.getCode());
        rechargePersonalCenterSettingDTO.setGroupType((byte) 0);
        rechargePersonalCenterSettingDTO.setShowable((byte) 1);
        lstGroup.add(rechargePersonalCenterSettingDTO);

        PersonalCenterSettingDTO setPersonalCenterSettingDTO = new PersonalCenterSettingDTO();
        setPersonalCenterSettingDTO.setName("设置");
        setPersonalCenterSettingDTO.setType((int) AccountConfigType.SETTING.getCode());
        setPersonalCenterSettingDTO.setGroupType((byte) 1);
        setPersonalCenterSettingDTO.setShowable((byte) 1);
        lstGroup.add(setPersonalCenterSettingDTO);

        return lstGroup;
    }


    @Override
    public void onContentDirty(Uri uri) {
        // Change notifications can arrive after the fragment is detached; they are ignored then.
        if (isAdded()) {
            if (CacheProvider.CacheUri.CONTENT_USER_URI.equals(uri)) {
                layoutNickInfoContainer.removeAllViewsInLayout();
                layoutBlockListContainer.removeAllViewsInLayout();
                layoutGroupListContainer.removeAllViewsInLayout();

                accountNickInfoView = null;
                accountBlockListView = null;
                accountGroupListView = null;
                updateView();

                getUserTreasureRequest();
            }
        }
    }

    /**
     * The order matters: arguments feed initViews, and initViews assigns the containers that
     * initData's updateView fills.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initData();
    }

    /**
     * Unregisters the notifier and drops the section views so that the next onViewCreated builds
     * new ones inside the newly inflated layout rather than reusing views tied to the old one.
     */
    @Override
    public void onDestroyView() {
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        accountNickInfoView = null;
        accountBlockListView = null;
        accountGroupListView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onStop, so reconnect retries only happen while the fragment
        // is started.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onStop() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onStop();
    }

    /**
     * Always returns false, including when the request or response is null.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request == null || response == null){
            return false;
        }

        switch (request.getId()){
            case NET_ID_ACCOUNT_CONFIG:
                ListActivePersonalCenterSettingsResponse configResponse = ((ListActivePersonalCenterSettingsRestResponse) response).getResponse();
                    // A null body counts as failure for reconnect retries but still replaces the
                    // stored settings with the default response, so the screen shows the default
                    // list.
                    isConfigSuc = configResponse!=null ;
                    listActivePersonalCenterSettingsResponse = configResponse == null ? getDefaultResponse():configResponse;
                    if(progress != null)
                        progress.loadingSuccess();
                    updateView();

                // After the settings are drawn, the last stored treasure reply is posted again.
                // When treasure arrived first, this is the only treasure event posted after the
                // section views exist.
                if (getUserTreasureNewResponse!= null) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }

                break;
            case NET_ID_USER_TREASURE:
                getUserTreasureNewResponse = ((GetUserTreasureNewRestResponse) response).getResponse();
                if (getUserTreasureNewResponse != null) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
        }

        return false;
    }

    /**
     * Only the group list is set; basic and block lists are left as the DTO's defaults and are
     * passed to the section views as they are.
     */
    private ListActivePersonalCenterSettingsResponse getDefaultResponse() {
        ListActivePersonalCenterSettingsResponse response = new ListActivePersonalCenterSettingsResponse();
        List<PersonalCenterSettingDTO> defaultLsd = getDefaultListDtos();
        response.setListDtos(defaultLsd);
        return response;
    }

    /**
     * Only settings errors are handled; treasure errors leave the last treasure data in place.
     * Stored settings, cached or fetched earlier, stay on screen, and the default response is used
     * only when nothing is stored. The overlay is dismissed either way.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        switch (request.getId()){
            case NET_ID_ACCOUNT_CONFIG:
                isConfigSuc = false;
                if(progress != null)
                    progress.loadingSuccess();
                 if(listActivePersonalCenterSettingsResponse==null){
                    listActivePersonalCenterSettingsResponse = getDefaultResponse();

                     updateView();

                }
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits is treated like a failed one for settings: the overlay is
        // dismissed, and the default list is drawn only if nothing is stored.
        switch (state) {
            case QUIT:
                switch (request.getId()){
                    case NET_ID_ACCOUNT_CONFIG:
                    if(progress != null)
                        progress.loadingSuccess();
                        if(listActivePersonalCenterSettingsResponse==null){
                            isConfigSuc = false;
                            listActivePersonalCenterSettingsResponse = getDefaultResponse();

                            updateView();

                        }
                    break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a logged-out user or while the previous treasure request is RUNNING.
     * Otherwise a new request replaces the stored one, so at most one is in flight from this
     * fragment.
     */
    private void getUserTreasureRequest() {

        if (!LocalPreferences.isLoggedIn(getContext())) {
            return;
        }

        if (getUserTreasureNewRequest != null
                && getUserTreasureNewRequest.getRestState() == RestRequestBase.RestState.RUNNING) {
            return;
        }

        getUserTreasureNewRequest = new GetUserTreasureNewRequest(getContext());
        getUserTreasureNewRequest.setRestCallback(this);
        getUserTreasureNewRequest.setId(NET_ID_USER_TREASURE);
        executeRequest(getUserTreasureNewRequest.call());
    }
}
