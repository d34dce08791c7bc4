/*
 * Runs the account settings screen: it shows the user's masked phone number and whether a WeChat
 * account is bound, and routes taps to phone change, password change, WeChat bind or unbind, and
 * account cancellation. onViewCreated reads the cached user, fills the phone line, asks the server
 * for the binding status and registers a local broadcast receiver. Binding sends a WeChat SendAuth
 * request, and the result arrives through that receiver, whose success case passes the returned
 * token to the bind request. Each REST request calls back into this fragment, where its id picks
 * the branch in onRestComplete.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.account.rest.AppBindWechatAccountRequest;
import com.taltevo.android.user.account.rest.AppUnbindWechatAccountRequest;
import com.taltevo.android.user.account.rest.CheckUserWechatBindingStatusRequest;
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest;
import com.taltevo.android.user.profile.CancellationAccountActivity;
import com.taltevo.android.user.profile.ProfileUtils;
import com.taltevo.android.user.profile.VerifyOldPhoneForChangeActivity;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.user.app_bind_wx.AppBindWxAccountCommand;
import com.taltevo.rest.user.user.app_bind_wx.AppUnbindWxAccountCommand;
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingDTO;
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingStatusCommand;
import com.taltevo.rest.user.user.app_bind_wx.UserAppBindWechatType;
import com.taltevo.user.rest.user.CheckUserWechatBindingStatusRestResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置->账号设置
 */
public class SettingsAccountFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids set on each outgoing request and read back in onRestComplete to tell responses
     * apart, so they must stay distinct.
     */
    public static final int REST_GET_USER_REGISTER_SETTING = 1;

    //绑定微信
    public static final int REST_APP_BIND_WECHAT = 2;
    //解绑微信
    public static final int REST_APP_UNBIND_WECHAT = 3;
    //检查是否绑定微信
    public static final int REST_CHECK_BIND_WECHAT_STATUS = 4;

    public TextView txtPhone;
    public TextView txtWxStatus;
    public UserInfo mUserInfo;
    public RegionCodeDTO mRegionCode;
    /**
     * Whether the server reports a bound WeChat account. It is set by the status check, bind and
     * unbind responses, and read on a WeChat tap to choose between the unbind dialog and a new
     * authorization. It stays false until the status check returns, so an early tap starts
     * authorization.
     */
    public boolean isBoundWx;

    /**
     * Dispatches taps on the four rows registered in initViews by view id. The password row first
     * fetches the registration settings, because the password screen is opened with the rule and
     * notice from that response.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.info_phone){
                VerifyOldPhoneForChangeActivity.actionActivity(getActivity());
            }else if(v.getId() == R.id.info_password){
                getUserRegisterSettingReq();
            }else if(v.getId() == R.id.info_wx){
                if(isBoundWx){
                    alterUnBindWx();
                }else {
                    logonByWX();
                }
            }else if(v.getId() == R.id.info_cancellation_account){
                CancellationAccountActivity.actionActivity(getActivity());
            }
        }
    };

    /**
     * Opens this fragment through FragmentLaunch, identified by its class name.
     */
    public static void actionActivity(Context context){
        FragmentLaunch.launch(context, SettingsAccountFragment.class.getName());
    }

    /**
     * Asks for confirmation before unbinding, and the unbind request is only sent from the
     * positive button. Returns without a dialog when the fragment is not attached to an activity.
     */
    private void alterUnBindWx() {
        if (getActivity() == null){
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("解除绑定")
                .setMessage("解除绑定后将不能使用微信账号快速登录，确定继续？")
                .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        appUnbindWechatAccountRequest();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Binds the WeChat account identified by the authorization code handed over by the broadcast
     * receiver. The identify token is the first cached phone, and it is left unset when the cache
     * has no user or no phones.
     */
    private void appBindWechatAccountRequest(String code) {
        AppBindWxAccountCommand cmd = new AppBindWxAccountCommand();
        cmd.setAppId(StaticUtils.getAppIdWechat());
        cmd.setCode(code);
        UserInfo userInfo = UserCacheSupport.get(getContext());
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())){
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        AppBindWechatAccountRequest request = new AppBindWechatAccountRequest(getContext(), cmd);
        request.setId(REST_APP_BIND_WECHAT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Unbinds WeChat for the current user. The command is built like the bind command but has no
     * app id or code.
     */
    private void appUnbindWechatAccountRequest() {
        AppUnbindWxAccountCommand cmd = new AppUnbindWxAccountCommand();
        UserInfo userInfo = UserCacheSupport.get(getContext());
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())){
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        AppUnbindWechatAccountRequest request = new AppUnbindWechatAccountRequest(getContext(), cmd);
        request.setId(REST_APP_UNBIND_WECHAT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks whether the current user has WeChat bound. The answer is handled in the
     * REST_CHECK_BIND_WECHAT_STATUS branch of onRestComplete.
     */
    private void checkUserWechatBindingStatusRequest() {
        CheckUserWechatBindingStatusCommand cmd = new CheckUserWechatBindingStatusCommand();
        UserInfo userInfo = UserCacheSupport.get(getContext());
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())){
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }
        cmd.setUserId(LocalPreferences.getUid(getContext()));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        CheckUserWechatBindingStatusRequest request = new CheckUserWechatBindingStatusRequest(getContext(), cmd);
        request.setId(REST_CHECK_BIND_WECHAT_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Fetches the namespace's registration settings so the password screen can be opened with
     * their regex and notice message.
     */
    private void getUserRegisterSettingReq() {
        GetUserRegisterSettingCommand cmd = new GetUserRegisterSettingCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetUserRegisterSettingRequest request=new GetUserRegisterSettingRequest(getContext(),cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_USER_REGISTER_SETTING);
        executeRequest(request.call());
    }

    /**
     * Must run before setPhone or any REST response, since both write to the txtPhone and
     * txtWxStatus views found here.
     */
    private void initViews(View rootView) {
        rootView.findViewById(R.id.info_phone).setOnClickListener(mMildClickListener);
        rootView.findViewById(R.id.info_password).setOnClickListener(mMildClickListener);
        rootView.findViewById(R.id.info_wx).setOnClickListener(mMildClickListener);
        rootView.findViewById(R.id.info_cancellation_account).setOnClickListener(mMildClickListener);
        txtPhone = (TextView) rootView.findViewById(R.id.phone);
        txtWxStatus = (TextView) rootView.findViewById(R.id.tv_wx_status);
    }

    /**
     * Starts WeChat authorization. The result does not come back here: it arrives as a local
     * broadcast handled by mWXShareReceiver.
     */
    private void logonByWX() {
        IWXAPI mWXApi = WXApi.getInstance(getContext());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_zuolin";
        mWXApi.sendReq(req);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_account, container, false);
        // The guard avoids a second registration if the view is created again while this instance
        // is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("账号设置");
        initViews(rootView);
        return rootView;
    }

    /**
     * Removes both the EventBus subscription and the broadcast receiver, so neither calls back
     * into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mWXShareReceiver);
        super.onDestroy();
    }

    /**
     * Returns false for every error without touching state, so isBoundWx and the status text keep
     * their previous values.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_GET_USER_REGISTER_SETTING:
                // The cast relies on REST_GET_USER_REGISTER_SETTING being set only on a
                // GetUserRegisterSettingRequest. A null payload leaves the password screen
                // unopened.
                GetUserRegisterSettingResponse rsp=((GetUserRegisterSettingRestResponse)response).getResponse();
                if(rsp!=null) {
                    PasswordModifyActivity.actionActivity(getContext(), rsp.getPasswordRegex(), rsp.getPasswordNoticeMsg());
                }
                break;
            // The bind and unbind branches set state from the request id alone, without reading
            // the response body.
            case REST_APP_BIND_WECHAT:
                isBoundWx = true;
                txtWxStatus.setText(R.string.bound_wx);
                showTopTip(getString(R.string.bound_wx_success_tip));
                break;
            case REST_APP_UNBIND_WECHAT:
                isBoundWx = false;
                txtWxStatus.setText(R.string.not_bind_wx);
                showTopTip(getString(R.string.cancel_bound_wx_success_tip));
                break;
            case REST_CHECK_BIND_WECHAT_STATUS:
                CheckUserWechatBindingStatusRestResponse restResponse = (CheckUserWechatBindingStatusRestResponse) response;
                CheckUserWechatBindingDTO dto = restResponse.getResponse();
                // The constant's code is the receiver of equals, so a null bind status yields
                // false rather than an exception. A null DTO or any status other than BINDED shows
                // the not-bound text and clears isBoundWx.
                if (dto != null && UserAppBindWechatType.BINDED.getCode().equals(dto.getBindStatus())){
                    isBoundWx = true;
                    txtWxStatus.setText(R.string.bound_wx);
                } else {
                    isBoundWx = false;
                    txtWxStatus.setText(R.string.not_bind_wx);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows the progress indicator while a request is RUNNING and hides it for DONE, QUIT and
     * IDEL, so each request turns it on and then off.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
            case IDEL:
                hideProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the WeChat authorization result as a local broadcast. The handling is posted 100 ms
     * later on txtWxStatus, and it is skipped entirely when that view has not been set up.
     */
    public BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            if (txtWxStatus != null){
                txtWxStatus.postDelayed(() -> {
                    // The action is checked again here, even though the IntentFilter already
                    // limits it, before any extra is read.
                    if (data != null && !TextUtils.isEmpty(data.getAction()) && data.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK)) {
                        // Only a foreground BaseFragmentActivity acts on the result, so a result
                        // that arrives while this screen is in the background is dropped.
                        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity && ((BaseFragmentActivity)getActivity()).isForeground()) {
                            // A missing error code defaults to -2, which falls into the cancel
                            // branch. The token is read and bound only for code 0. A code of -4 or
                            // any other value shows "authorization failed", and -2 shows
                            // "authorization cancelled".
                            int code = data.getIntExtra("_wxapi_baseresp_errcode", -2);
                            switch (code) {
                                case 0:
                                    String token = data.getStringExtra("_wxapi_sendauth_resp_token");
                                    appBindWechatAccountRequest(token);
                                    break;
                                case -4:
                                    ToastManager.show(getActivity(), "授权失败");
                                    break;
                                case -2:
                                    ToastManager.show(getActivity(), "授权取消");
                                    break;
                                default:
                                    ToastManager.show(getActivity(), "授权失败");
                                    break;
                            }
                        }
                    }
                }, 100);
            }
        }
    };

    /**
     * Loads the cached user, fills the phone line and then starts the status check. The receiver
     * registered here is the one removed in onDestroy.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserInfo = UserCacheSupport.get(getContext());
        setPhone();
        checkUserWechatBindingStatusRequest();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mWXShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));
    }

    /**
     * Delivered on the main thread, and reloads the user from the cache so the phone line shows
     * the changed number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangedEvent(UserPhoneChangedEvent event) {
        // Ignores the event once the fragment is detached or its activity is finishing, since
        // setPhone writes to views.
        if (!isAdded() || isFinishing()){
            return;
        }
        mUserInfo = UserCacheSupport.get(getContext());
        setPhone();
    }

    /**
     * Writes the first cached phone, masked by ProfileUtils.hidePhone, into txtPhone. Nothing
     * changes when there is no user or the user has no phones.
     */
    private void setPhone() {
        if(mUserInfo!=null&&mUserInfo.getPhones() != null && mUserInfo.getPhones().size()>0){
            if(TaltevoApp.getBaseConfig().isSupportForeignPhone()){
                // mRegionCode is replaced only when the first region code is non-null. Otherwise
                // it keeps its current value, which is null on the first call.
                if(mUserInfo.getRegionCodes() != null && mUserInfo.getRegionCodes().size() >0 && mUserInfo.getRegionCodes().get(0) != null){
                    mRegionCode = new RegionCodeDTO();
                    mRegionCode.setCode(mUserInfo.getRegionCodes().get(0));
                }
                // Joins the region display and the phone with a space before masking, so region
                // display R and phone P give "R P". Both region arguments are null when
                // mRegionCode is null.
                String phone = LoginUtils.getRegionCodeDisplay(mRegionCode == null ? null : mRegionCode.getRegionCode(), mRegionCode == null ? null : mRegionCode.getCode())+ " " + mUserInfo.getPhones().get(0);
                txtPhone.setText(ProfileUtils.hidePhone(phone));
            }else {
                // Without foreign-phone support, the bare phone is masked with no region prefix.
                txtPhone.setText(ProfileUtils.hidePhone(mUserInfo.getPhones().get(0)));
            }
        }
    }
}
