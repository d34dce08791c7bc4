/*
 * Walks the user through joining a community's Wi‑Fi and reports when access is granted. On each
 * resume it starts two pulsing circle animations and fills the hint text with the allowed SSIDs,
 * first from cache and then from the server. A second later it probes the network, and either
 * outcome sends the current SSID to the server for verification. A nonzero status opens a success
 * page. A zero status, a verification error or no Wi‑Fi link falls back to a background login
 * through one of three SDK flows, chosen by application id. All REST replies arrive in
 * onRestComplete/onRestError keyed by request id, and the shared isFinished flag keeps retry
 * dialogs from appearing once the screen is leaving.
 */
package com.taltevo.android.plugin.wifi;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.eshore.wifisdk.WifiSDK;
import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.WifiSettingListCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.plugin.wifi.rest.CheckNetworkRequest;
import com.taltevo.android.plugin.wifi.rest.CheckNetworkRestCallback;
import com.taltevo.android.plugin.wifi.rest.CheckNetworkRestResponse;
import com.taltevo.android.plugin.wifi.rest.ListWifiSettingRequest;
import com.taltevo.android.plugin.wifi.rest.VerifyWifiRequest;
import com.taltevo.android.plugin.wifi.view.GrowingCircleView;
import com.taltevo.android.plugin.wifi.view.PullAnimView;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.DefaultRetryPolicy;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.wifi.ListWifiSettingCommand;
import com.taltevo.rest.wifi.ListWifiSettingResponse;
import com.taltevo.rest.wifi.ListWifiSettingRestResponse;
import com.taltevo.rest.wifi.VerifyWifiCommand;
import com.taltevo.rest.wifi.VerifyWifiRestResponse;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 接入Wifi版本指引页
 */
@com.taltevo.android.annotation.Module("plugin_wifi")
@Router(value = {"park-service/wifi", "wifi/index"}, stringParams = {"displayName"})
public class WifiConnectActivity extends BaseFragmentActivity implements RestCallback, CheckNetworkRestCallback {
    // Log tag passed to ELog for every debug line in this activity.
    public static final String TAG = WifiConnectActivity.class.getSimpleName();

    // Ids stamped on outgoing requests so the shared callbacks can tell replies apart; the three
    // values must stay distinct.
    public static final int REST_GET_USER_INFO = 1;
    public static final int REST_VERIFY_WIFI = 2;
    public static final int REST_LIST_WIFI_SETTING = 3;

    // Only the SDK matching the application-id flags is created in initData, and the login methods
    // use it without a null check, so background login must not run before initData.
    public WifiSDK wifiSDK;
    public WifiWebSDK wifiWebSDK;
    public PortalSDK portalSDK;

    public GrowingCircleView smallCircleView;
    public GrowingCircleView bigCircleView;

    // First phone of the cached or fetched user; while empty, registerAndLoginInBackground fetches
    // user info instead of registering.
    public String account = "";
    // Filled from a successful register reply; wifiLogin refuses to run while it or account is
    // empty.
    public String password = "";
    // Null asks for the first page; each list reply stores its next anchor here and the next
    // listWifiSetting call sends it.
    public Long pageAnchor = null;
    // SSIDs the community allows, shown by setNoteText; replaced wholesale by the cache read and
    // by each list reply.
    public List<WifiSettingDTO> wifiSettingDTOs = null;

    // Static, so a value assigned in initData outlives this instance; key and secret go to the
    // WifiSDK constructor together.
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    // Last status from the verify reply: 0 leads to background login, any other value to the
    // success page.
    public byte mStatus = 0;

    public TextView tvNote;
    public WifiStateReceiver wifiStateReceiver;

    // Set on every exit path before finish(); the dialog methods check it so no dialog opens while
    // the screen is closing.
    public boolean isFinished = false;
    public boolean isWiFiWeb = false; // True为相关应用包名：com.taltevo.android.teec
    public boolean isPortal = false; // True为相关应用包名：com.taltevo.android.elive

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_connect);
        initView();

        // Both checks compare against the same application id with different literals, so at most
        // one flag is true; neither true selects the default WifiSDK flow.
        isWiFiWeb = "com.taltevo.android.teec".equalsIgnoreCase(TaltevoApp.getBaseConfig().getApplicationId());
        isPortal = "com.taltevo.android.elive".equalsIgnoreCase(TaltevoApp.getBaseConfig().getApplicationId());
    }

    private void initView() {
        setTitle(mActionBarTitle);

        tvNote = ((TextView)findViewById(R.id.tv_note));

        ImageView imgWifi = ((ImageView)findViewById(R.id.img_wifi));
        // Tints the Wi‑Fi icon background with the theme colour.
        TintUtils.tintViewBackground(imgWifi, ContextCompat.getColor(this, R.color.sdk_color_theme));

        PullAnimView mPullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        mPullAnimView.setColor(0xFFFFFFFF);

        // Both circles start hidden and are shown from onResume.
        bigCircleView = (GrowingCircleView) findViewById(R.id.circle_big);
        smallCircleView = (GrowingCircleView) findViewById(R.id.circle_small);
        bigCircleView.setVisibility(View.GONE);
        smallCircleView.setVisibility(View.GONE);

        // Screen height sets the second radius value below, e.g. 1920 px high gives height / 5 =
        // 384.
        int height = getResources().getDisplayMetrics().heightPixels;

        bigCircleView.setColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
        bigCircleView.setStrokeColorAlpha(255, 130);
        bigCircleView.setColorAlpha(10, 0);
        bigCircleView.setRadius(80, height / 5);
        bigCircleView.setDuration(3000);

        smallCircleView.setColor(ContextCompat.getColor(this, R.color.sdk_color_theme));
        smallCircleView.setStrokeColorAlpha(255, 130);
        smallCircleView.setColorAlpha(10, 0);
        smallCircleView.setRadius(80, height / 5);
        smallCircleView.setDuration(3000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The small circle starts 1500 ms late against a 3000 ms duration, so the two rings pulse
        // half a cycle apart; its visibility is likewise deferred to 1500 ms.
        bigCircleView.startLoading();
        smallCircleView.setStartDelay(1500);
        smallCircleView.startLoading();

        bigCircleView.setVisibility(View.VISIBLE);
        // Created on the main thread, so every posted runnable runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bigCircleView.setVisibility(View.VISIBLE);
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smallCircleView.setVisibility(View.VISIBLE);
            }
        }, 1500);

        // Runs on every resume, so the SDK object and the list request are rebuilt each time the
        // activity returns to the foreground, with pageAnchor carried over.
        initData();

        // The probe starts 1000 ms after initData has queued its requests.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkNetwork();
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so each start is paired with exactly
        // one unregister.
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter filter = new IntentFilter();
        // Connectivity and Wi‑Fi state broadcasts, given by their action strings.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(wifiStateReceiver, filter);

        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(wifiStateReceiver);
        super.onStop();
    }

    private void checkNetwork() {
        // The probe's outcome is not inspected; both callbacks below continue to SSID
        // verification.
        new CheckNetworkRequest(this, "https://www.baidu.com", this).call();
    }

    @Override
    public void onCheckNetworkComplete(CheckNetworkRequest request, CheckNetworkRestResponse response) {
        // Success and failure of the probe lead to the same next step.
        verifyWifi();
    }

    @Override
    public void onCheckNetworkFailed(CheckNetworkRequest request, String error) {
        verifyWifi();
    }

    private void initData() {
        // Cached list for the current community is shown at once, before the server reply replaces
        // it.
        wifiSettingDTOs = WifiSettingListCache.get(this, "community", CommunityHelper.getCommunityId());
        setNoteText();

        // The early returns mean the phone lookup and WifiSDK creation happen only in the default
        // flow.
        if (isWiFiWeb) {
            wifiWebSDK = new WifiWebSDK(this);
            listWifiSetting();
            return;
        } else if (isPortal) {
            portalSDK = new PortalSDK(this);
            listWifiSetting();
            return;
        }

        UserInfo userInfo = UserCacheSupport.get(this);
        // With a cached user that has phones, the first phone becomes the account; otherwise user
        // info is fetched and account is filled later by onRestComplete.
        if (userInfo!=null && CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            account = "" + userInfo.getPhones().get(0);
            if (account.isEmpty()) {
                getUserInfo();
            }
        } else {
            getUserInfo();
        }

        // An empty key or secret resets both to the defaults declared on the fields before the SDK
        // is built.
        if (appKey.isEmpty() || appSecret.isEmpty()) {
            appKey = "YOUR_APP_KEY";            appSecret = "YOUR_APP_SECRET";
        }

        wifiSDK = new WifiSDK(this, appKey, appSecret);
        listWifiSetting();
    }

    private void getUserInfo() {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(this);
        getUserInfoRequest.setId(REST_GET_USER_INFO);
        getUserInfoRequest.setRestCallback(this);
        // call() builds the request and executeRequest queues it; the reply comes back to
        // onRestComplete/onRestError with id REST_GET_USER_INFO.
        executeRequest(getUserInfoRequest.call());
    }

    private void verifyWifi() {
        // Without a Wi‑Fi link there is no SSID to verify, so control goes straight to the login
        // path.
        if (!NetHelper.isWifiConnected(this)){
            ELog.d(TAG, "verifyWifi() Wifi isnt connected!");
            registerAndLoginInBackground();
            return;
        }

        String wifiName = NetHelper.getCurrentWifiSSID(this);
        // SSIDs reported by Android are often wrapped in double quotes, so they are stripped
        // before sending, e.g. "\"Park\"" becomes "Park".
        wifiName = wifiName.replace("\"","");
        ELog.d(TAG, "verifyWifi() wifiName = " + wifiName);
        verifyWifi(wifiName);
    }

    private void jumpToSuccessPage() {
        // Success page follows the same flag order as registerAndLoginInBackground; only the
        // default page receives the account.
        if (isWiFiWeb) {
            WifiConnectSuccessActivity1.actionActivity(this, mActionBarTitle);
        } else if (isPortal) {
            WifiConnectSuccessActivity2.actionActivity(this, mActionBarTitle);
        } else {
            WifiConnectSuccessActivity.actionActivity(this, account, mActionBarTitle);
        }
        // Flag set before finish() so a pending callback cannot open a dialog afterwards.
        isFinished = true;
        finish();
    }

    // Asks the server whether this SSID belongs to the current community; the reply is handled
    // under REST_VERIFY_WIFI.
    private void verifyWifi(String wifiName) {
        VerifyWifiCommand command = new VerifyWifiCommand();
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setOwnerType("community");
        command.setSsid(wifiName);
        ELog.d(TAG, "verifyWifi() OwnerId = " + CommunityHelper.getCommunityId());
        VerifyWifiRequest request = new VerifyWifiRequest(this, command);
        request.setId(REST_VERIFY_WIFI);
        request.setMute(true);
        request.setRestCallback(this);
        com.taltevo.android.volley.framwork.Request request1 = request.call();
        // When call() returns null nothing is queued and neither callback fires, so the flow stops
        // here.
        if (request1 != null) {
            request1.setRetryPolicy(new DefaultRetryPolicy());
            executeRequest(request1);
        }
    }

    // Fetches the community's Wi‑Fi settings page at pageAnchor; the reply replaces
    // wifiSettingDTOs and refreshes the hint text.
    private void listWifiSetting() {
        ListWifiSettingCommand command = new ListWifiSettingCommand();
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setOwnerType("community");
        command.setPageAnchor(pageAnchor);
        ListWifiSettingRequest request = new ListWifiSettingRequest(this, command);
        request.setId(REST_LIST_WIFI_SETTING);
        request.setMute(true);
        request.setRestCallback(this);
        com.taltevo.android.volley.framwork.Request request1 = request.call();
        if (request1 != null) {
            request1.setRetryPolicy(new DefaultRetryPolicy());
            executeRequest(request1);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Up/home closes the screen; every item reports as handled.
        if (item.getItemId() == android.R.id.home) {
            isFinished = true;
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Animations stop on pause and restart in onResume; null checks cover a pause before
        // initView has run.
        if (bigCircleView != null){
            bigCircleView.stopLoading();
        }
        if (smallCircleView != null){
            smallCircleView.stopLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.gc();
    }

    @Override
    public void onBackPressed() {
        isFinished = true;
        super.onBackPressed();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed verification falls back to login; user-info and list failures are ignored,
        // so the cached list stays on screen.
        switch (request.getId()) {
            case REST_GET_USER_INFO:
                break;
            case REST_VERIFY_WIFI:
                registerAndLoginInBackground();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_USER_INFO:
                // The instanceof test already rejects null, so the casts below cannot fail.
                if (response!=null && response instanceof GetUserInfoRestResponse){
                    UserInfo getUserInfoResponse = ((GetUserInfoRestResponse)response).getResponse();
                    // Only the first phone is used, and only when the response's phone list is
                    // not empty.
                    if (CollectionUtils.isNotEmpty(getUserInfoResponse.getPhones())) {
                        account = "" + getUserInfoResponse.getPhones().get(0);
                    }
                }
            break;
            case REST_VERIFY_WIFI:
                if (response!=null && response instanceof VerifyWifiRestResponse) {
                    mStatus = (((VerifyWifiRestResponse) response).getResponse()).getStatus();
                    ELog.d(TAG, "judgeConnectionByStatus() mStatus = "+mStatus);
                    // Status 0 means the SSID was not accepted, so the app logs in itself; any
                    // other status is treated as already connected.
                    if ( mStatus == 0) {
                        registerAndLoginInBackground();
                    } else {
                        jumpToSuccessPage();
                    }
                }
                break;
            case REST_LIST_WIFI_SETTING:
                if (response!=null && response instanceof ListWifiSettingRestResponse){
                    ListWifiSettingResponse getWifiSettingResponse = ((ListWifiSettingRestResponse)response).getResponse();
                    if (getWifiSettingResponse != null) {
                        // The whole list is replaced by this page rather than appended to, and the
                        // next anchor is kept for the next request.
                        wifiSettingDTOs = getWifiSettingResponse.getRequests();
                        pageAnchor = getWifiSettingResponse.getNextPageAnchor();
                        setNoteText();
                    }
                }
            break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private void registerAndLoginInBackground() {
        // A closing activity must not start logins or show dialogs.
        if (isFinishing()) {
            return;
        }

        ELog.d(TAG, "registerAndLoginInBackground()");

        if (isWiFiWeb) {
            wifiWebLogin();
        } else if (isPortal) {
            poartalLogin();
        } else if (!account.isEmpty()){
            ELog.d(TAG, "registerAndLoginInBackground() wifiSDK.register");
            // Register reply is JSON: code "0" supplies the password and continues to wifiLogin,
            // other codes show the retry dialog, and a parse failure is only logged, with no
            // dialog.
            wifiSDK.register(account, "", "0", new WifiSDKResultListener() {
                @Override
                public void onResult(boolean isSuccess, String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code", null);
                        if ("0".equals(code)) {
                            password = json.getString("password", null);
                            wifiLogin();
                        } else {
                            WifiConnectActivity.this.promptHintDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            getUserInfo();
        }
    }

    private void poartalLogin() {
        // Portal reply is plain text; a null or empty result ends the flow without feedback.
        portalSDK.login(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean isSuccess, String result) {
                if (!Utils.isNullString(result)) {
                    if (StaticUtils.isDebuggable()) {
                        ToastManager.showToastLong(WifiConnectActivity.this, result);
                    }
                    ELog.d("aaa", "isPortal：" + isSuccess + "," + result);

                    // For multi-line replies only the first line is compared, e.g. "1\nok" becomes
                    // "1" and counts as success.
                    if(result.contains("\n")) {
                        String[] strArray = result.split("\n", -1);
                        result = strArray[0];
                        String tips = strArray[0] + "," + strArray[1];
                    }

                    // "1" opens the portal success page; any other text is shown to the user as a
                    // toast.
                    if ("1".equals(result)) {
                        WifiConnectSuccessActivity2.actionActivity(WifiConnectActivity.this, mActionBarTitle);
                        isFinished = true;
                        finish();
                    } else {
                        ToastManager.showToastShort(WifiConnectActivity.this, result);
                    }
                }
            }
        });
    }

    private void wifiWebLogin() {
        wifiWebSDK.login(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean isSuccess, String result) {
                if (isSuccess) {
                    try {
                        ELog.d(TAG, "wifiLogin() result = " + result);
                        JSONObject json = new JSONObject(result);
                        // A reply without errno defaults to "3" and is handled as an
                        // authentication failure.
                        String errorCode = json.optString("errno", "3");
                        switch (errorCode) {
                            case "0":
                                WifiConnectSuccessActivity1.actionActivity(WifiConnectActivity.this, mActionBarTitle);
                                isFinished = true;
                                finish();
                                break;
                            case "1":
                                ToastManager.showToastShort(WifiConnectActivity.this, "参数错误");
                                break;
                            case "2":
                                // "2" is treated like "0" and opens the success page, adding a
                                // toast.
                                WifiConnectSuccessActivity1.actionActivity(WifiConnectActivity.this, mActionBarTitle);
                                ToastManager.showToastShort(WifiConnectActivity.this, "已认证");
                                isFinished = true;
                                finish();
                                break;
                            case "3":
                                ToastManager.showToastShort(WifiConnectActivity.this, "认证失败");
                                WifiConnectActivity.this.promptHintDialog();
                                break;
                            default:
                                WifiConnectActivity.this.promptHintDialog();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        promptHintDialog();
                    }
                } else {
                    try {
                        // On failure the reply's msg field is shown (empty if absent) and the
                        // retry dialog follows.
                        String errorMsg = new JSONObject(result).optString("msg", "");
                        ToastManager.showToastShort(WifiConnectActivity.this, errorMsg);
                        WifiConnectActivity.this.promptHintDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        promptHintDialog();
                    }
                }
            }
        });
    }

    private void wifiLogin() {
        ELog.d(TAG, "wifiLogin() account = " + account);

        // Both account and password must be present; otherwise the retry dialog is shown at once.
        if (!account.isEmpty() && !password.isEmpty()) {
            wifiSDK.login(account, password, "0", new WifiSDKResultListener() {
                @Override
                public void onResult(boolean isSuccess, String result) {
                    try {
                        ELog.d(TAG, "wifiLogin() result = " + result);
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code", null);
                        // "0" opens the success page, the two listed codes open the
                        // occupied-number dialog, and any other code shows the retry dialog.
                        switch (code) {
                            case "0":
                                WifiConnectSuccessActivity.actionActivity(WifiConnectActivity.this, account, mActionBarTitle);
                                isFinished = true;
                                finish();
                                break;
                            case "13002000":
                            case "13014000":
                                promptOccupyDialog();
                                break;
                            default:
                                promptHintDialog();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        promptHintDialog();
                    }
                }
            });
        }else {
            promptHintDialog();
        }
    }

    // Retry dialog: back closes the screen, while try-again reruns registerAndLoginInBackground,
    // so the user can loop through login attempts.
    public void promptHintDialog(){
        if (isFinished || isFinishing()) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WifiConnectActivity.this);
        dialogBuilder.setTitle(R.string.prompt_dialog_title).setMessage(R.string.dialog_content_get_vcode_failure)
                .setNegativeButton(R.string.button_back_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isFinished = true;
                        finish();
                    }
                })
                .setPositiveButton(R.string.dialog_try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        registerAndLoginInBackground();
                    }
                }).create().show();
    }

    // Single-button dialog; confirming closes the screen, with no retry offered.
    public void promptOccupyDialog(){
        if (isFinished || isFinishing()) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WifiConnectActivity.this);
        dialogBuilder.setTitle(R.string.dialog_title_hint).setMessage(R.string.dialog_content_phone_occupy)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isFinished = true;
                        finish();
                    }
                }).show();
    }

    // Joins the SSIDs after the hint, e.g. SSIDs A and B give hint + 【A】、【B】; a null or empty list
    // shows the hint alone.
    private void setNoteText() {
        if (CollectionUtils.isNotEmpty(wifiSettingDTOs)){
            StringBuilder settings = new StringBuilder();
            int l = wifiSettingDTOs.size();
            for(int i = 0; i < l; i++) {
                settings.append("【");
                // Quotes are stripped from each SSID the same way as in verifyWifi.
                settings.append((wifiSettingDTOs.get(i).getSsid()).replace("\"", ""));
                settings.append("】");
                // The separator goes between entries only, never after the last one.
                if (i!=wifiSettingDTOs.size()-1){
                    settings.append("、");
                }
            }
            String noteStr = getString(R.string.txt_wifi_connect_hint) + settings.toString();

            tvNote.setText(noteStr);
        }else {
            tvNote.setText(getString(R.string.txt_wifi_connect_hint));
        }
    }

}
