/*
 * Stores the login session, device id, cached server responses and per-user agreement versions in
 * one private SharedPreferences file, through static typed getters and setters. logonSuccess
 * writes the logged-in state, account, uid, token and content server in one editor, then passes
 * the access points and uid to the messaging layer and mirrors the session into Preferences.
 * offLine resets that state and clears club, workbench, address and cookie state held elsewhere.
 * Most methods return a zero, empty, false or null result when the context is null. Cached
 * responses are kept as JSON through GsonHelper. Agreement-version keys end with the current uid,
 * so they depend on the uid that logonSuccess stored.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.pay.PayCertificate;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.user.LogonCommandResponse;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

public class LocalPreferences {

    /**
     * Name of the SharedPreferences file that getPref opens for every key here; renaming it would
     * leave values already saved under the old name unreadable through this class.
     */
    public static final String SANDBOX = "shared_prefs";
    public static final String PREF_KEY_DEVICE_ID = "pref_key_device_id";
    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";

    /**
     * Holds 1 or 3: logonSuccess writes 3, offLine writes 1, and isLoggedIn treats only 3 as
     * logged in.
     */
    public static final String PREF_KEY_LOGON_STATE = "pref_key_logon_state";
    public static final String PREF_KEY_LATEST_LOGON_VERSION = "pref_key_latest_logon_version";
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT_REGION = "pref_key_last_logon_account_region";
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT = "pref_key_last_logon_account";
    public static final String PREF_KEY_LAST_LOGON_UID = "pref_key_last_logon_uid";
    public static final String PREF_KEY_TOKEN = "pref_key_token";

    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_INITIAL_SYNC_FAILED = "pref_key_initial_sync_failed";

    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";
    public static final String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";
    public static final String PREF_KEY_TREASURE_INFO = "pref_key_treasure_info";
    public static final String PREF_KEY_USER_BADGE_COUNTER = "pref_key_user_badge_counter";

    public static final String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";

    public static final String PREF_KEY_SERVICE_CATEGORY_VERSION = "pref_key_service_category_version";

    // 是否在主页显示验证提示
    public static final String PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN = "pref_key_need_show_verify_alert_on_main";

    public static final String PREF_ALLOW_RENT_ID = "pref_allow_rent_id";

    //选择的预约时间
    public static final String PREF_SELECT_RESERVE_TIME_ID = "select_reserve_time_id";
    public static final String PREF_SCENE_TYPE_ID = "pref_scene_type_id";
    public static final String PREF_KEY_RESOURCE_TYPE_ID = "pref_key_resource_type_id";
    //服务协议版本
    public static final String PREF_KEY_SERVICE_PROTOCOL_VERSION = "pref_key_service_protocol_version";
    //隐私协议版本
    public static final String PREF_KEY_PRIVACY_PROTOCOL_VERSION = "pref_key_privacy_protocol_version";
    //      上次弹出社区切换的时间
    public static final String PREF_KEY_LAST_TIME_DIALOG_SWITCH_NEARBY_COMMUNITY = "pref_key_last_time_dialog_switch_nearby_community";
    //    是否需要弹出社区切换对话框
    public static final String PREF_KEY_SHOW_DIALOG_SWITCH_NEARBY_COMMUNITY = "pref_key_show_dialog_switch_nearby_community";

    //协议更新的时间
    public static final String PREF_AGREEMENT_UPDATETIME_ID = "pref_agreement_updatetime_id";
//---------------------------------------------- 操作的方法  -------------------------------------------------------- //

    public static String getAccount(Context context) {
        if(context == null) {
            return "";
        }
        return LocalPreferences.getString(context, LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT, "");
    }

    /**
     * The token is written both here and to Preferences so the two stores agree; logonSuccess and
     * offLine also write it.
     */
    public static void saveToken(Context context, String token) {
        if(context == null) {
            return;
        }
        LocalPreferences.saveString(context, LocalPreferences.PREF_KEY_TOKEN, token);
        Preferences.saveString(context, LocalPreferences.PREF_KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        if(context == null) {
            return "";
        }

        return LocalPreferences.getString(context, LocalPreferences.PREF_KEY_TOKEN, "");
    }

    /**
     * Returns the cached id if one exists. Otherwise it asks StaticUtils each time and persists
     * the result only when an IMEI is available, so without an IMEI the id is recomputed on every
     * call.
     */
    public static String getDeviceID(Context context) {
        if(context == null) {
            return "";
        }

        // A null default tells "never saved" apart from a saved value; the context was checked
        // above, so getString cannot swap null for "".
        String deviceId = getString(context, PREF_KEY_DEVICE_ID, null);
        if(deviceId == null) {
            deviceId = StaticUtils.getDeviceID(context);
            if(!TextUtils.isEmpty(StaticUtils.getIMEI())) {
                saveString(context, PREF_KEY_DEVICE_ID, deviceId);
            }
        }

        return deviceId;
    }

    public static long getUid(Context context) {
        if(context == null) {
            return 0;
        }

        return LocalPreferences.getLong(context, LocalPreferences.PREF_KEY_LAST_LOGON_UID, 0L);
    }

    /**
     * A missing key defaults to 1, so a fresh install reads as not logged in.
     */
    public static boolean isLoggedIn(Context context) {
        if(context == null) {
            return false;
        }

        // 1: 离线, 3: 已登录
        return LocalPreferences.getInt(context, LocalPreferences.PREF_KEY_LOGON_STATE, 1) == 3;
    }

    /**
     * response must be non-null because its getters are called without a check. All session keys
     * go into one editor so they are applied together before the messaging layer and Preferences
     * are updated.
     */
    public static void logonSuccess(Context context, int accountRegion, String account, LogonCommandResponse response) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();

        editor.putInt(LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        editor.putInt(LocalPreferences.PREF_KEY_LATEST_LOGON_VERSION, StaticUtils.getVersionCode());
        editor.putInt(LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT_REGION, accountRegion);
        editor.putString(LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT, account);
        editor.putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, response.getUid());
        editor.putString(LocalPreferences.PREF_KEY_TOKEN, response.getLoginToken());
        editor.putString(LocalPreferences.PREF_KEY_CONTENT_SERVER, response.getContentServer());

        // Access points go to MessagePreference, not into this file.
        List<String> accessPoints = response.getAccessPoints();

        // apply() makes the values visible in memory at once and writes to disk in the background.
        editor.apply();

        MessagePreference.saveAccessPoints(context, accessPoints);
        // Gives the message session the same uid that was just stored.
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(response.getUid());

        Preferences.logonSuccess(context, response.getLoginToken(), response.getContentServer(), response.getAccessPoints());
    }

    /**
     * After this call getUid returns 0, so the per-user protocol-version keys read afterwards end
     * in "0".
     */
    public static void offLine(Context context) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();

        editor.putInt(LocalPreferences.PREF_KEY_LOGON_STATE, 1);
        editor.putString(LocalPreferences.PREF_KEY_TOKEN, "");
        editor.putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, 0);
        // This flag is set to true here and is not reset anywhere in this class.
        editor.putBoolean(PREF_KEY_INITIAL_SYNC_FAILED, true);
        editor.remove("key_punch_time");
        editor.remove("key_punch_last_time");
        editor.remove(PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN);
        editor.remove("pref_userinfo");
        editor.apply();

        // Keeps the message session uid in step with the stored uid of 0.
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(0L);
        WebUtils.clearCookies(context);
        ClubHelper.recycle();
        // The workbench flag lives in WorkbenchPreferences' own file, so this editor cannot clear
        // it.
        WorkbenchPreferences.saveWorkbenchShowed(context, false);
        WorkbenchHelper.setCurrent(null);
        WorkbenchHelper.removePanelStatus();
        WorkbenchHelper.removePanelIndex();
        AddressHelper.setCurrent((AddressModel)null);
        // Preferences keeps its own copy of the session, written by logonSuccess and saveToken, so
        // it is cleared as well.
        Preferences.offLine(context);
    }

    /**
     * A null systemInfo stores null, which removes the JSON entry. The pay host is only updated
     * for non-null input, so an earlier pay host remains after clearing.
     */
    public static void saveUserSystemInfo(Context context, SystemInfoResponse systemInfo) {
        if(context == null) {
            return;
        }

        if (systemInfo != null) {
            PayCertificate.savePayHost(context, systemInfo.getSecurityPayServer());
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(LocalPreferences.PREF_KEY_USER_SYSTEM_INFO, systemInfo == null ? null : GsonHelper.toJson(systemInfo));
        editor.apply();
    }

    /**
     * Returns whatever GsonHelper parses from the stored JSON, or from null when nothing is
     * stored.
     */
    public static SystemInfoResponse getUserSystemInfo(Context context) {
        if(context == null) {
            return null;
        }

        return GsonHelper.fromJson(LocalPreferences.getString(context, LocalPreferences.PREF_KEY_USER_SYSTEM_INFO, null), SystemInfoResponse.class);
    }

    /**
     * The key is the constant plus the current uid, for example uid 1024 gives
     * "pref_key_service_protocol_version1024". It reads 0 when nothing has been stored for that
     * user.
     */
    public static int getLocalServiceProtocolVersion(Context context){
        return LocalPreferences.getInt(context, PREF_KEY_SERVICE_PROTOCOL_VERSION+getUid(context), 0);
    }

    /**
     * A null version is stored as 0, the same value the getter returns for a missing key.
     */
    public static void updateLocalServiceProtocolVersion(Context context,Integer version){
        if(version == null){
            version = 0;
        }
        LocalPreferences.saveInt(context, PREF_KEY_SERVICE_PROTOCOL_VERSION+getUid(context), version);
    }

    /**
     * Reads the version from the cached system info. It returns 0 when no info is cached or when
     * the field is null.
     */
    public static int getRemoteServiceProtocolVersion(Context context){
        int version = 0;
        SystemInfoResponse systemInfo = getUserSystemInfo(context);
        if(systemInfo != null && systemInfo.getServiceProtocolVersion() !=null) {
            version = systemInfo.getServiceProtocolVersion();
        }
        return version;
    }

    /**
     * Uses the same uid-suffixed key scheme and 0 default as the service-protocol getter.
     */
    public static int getLocalPrivacyProtocolVersion(Context context){
        return LocalPreferences.getInt(context, PREF_KEY_PRIVACY_PROTOCOL_VERSION+getUid(context), 0);
    }

    public static void updateLocalPrivacyProtocolVersion(Context context,Integer version){
        if(version == null){
            version = 0;
        }
        LocalPreferences.saveInt(context, PREF_KEY_PRIVACY_PROTOCOL_VERSION+getUid(context), version);
    }

    /**
     * Returns 0 when no system info is cached or when its privacy version is null.
     */
    public static int getRemotePrivacyProtocolVersion(Context context){
        int version = 0;
        SystemInfoResponse systemInfo = getUserSystemInfo(context);
        if(systemInfo != null && systemInfo.getPrivacyProtocolVersion() !=null) {
            version = systemInfo.getPrivacyProtocolVersion();
        }
        return version;
    }

    /**
     * A null counter stores null, which removes the cached JSON.
     */
    public static void saveUserBadgeCounter(Context context, BadgeCounterResponse badgeCounter) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(LocalPreferences.PREF_KEY_USER_BADGE_COUNTER, badgeCounter == null ? null : GsonHelper.toJson(badgeCounter));
        editor.apply();
    }

    public static BadgeCounterResponse getUserBadgeCounter(Context context) {
        if(context == null) {
            return null;
        }

        return GsonHelper.fromJson(LocalPreferences.getString(context, LocalPreferences.PREF_KEY_USER_BADGE_COUNTER, null), BadgeCounterResponse.class);
    }

    public static void saveInt(Context context, String prefName, int value) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putInt(prefName, value);
        editor.apply();
    }

    /**
     * A null context returns 0, not defaultValue.
     */
    public static int getInt(Context context, String prefName, int defaultValue) {
        if(context == null) {
            return 0;
        }

        return getPref(context).getInt(prefName, defaultValue);
    }

    public static void saveBoolean(Context context, String prefName, boolean value) {
        if(context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putBoolean(prefName, value);
        editor.apply();
    }

    /**
     * A null context returns false, not defaultValue.
     */
    public static boolean getBoolean(Context context, String prefName, boolean defaultValue) {
        if(context == null) {
            return false;
        }

        return getPref(context).getBoolean(prefName, defaultValue);
    }

    public static void saveFloat(Context context, String prefName, float value) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putFloat(prefName, value);
        editor.apply();
    }

    /**
     * A null context returns 0, not defaultValue.
     */
    public static float getFloat(Context context, String prefName, float defaultValue) {
        if(context == null) {
            return 0;
        }

        return getPref(context).getFloat(prefName, defaultValue);
    }

    public static void saveLong(Context context, String prefName, long value) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putLong(prefName, value);
        editor.apply();
    }

    /**
     * A null context returns 0, not defaultValue.
     */
    public static long getLong(Context context, String prefName, long defaultValue) {
        if(context == null) {
            return 0;
        }

        return getPref(context).getLong(prefName, defaultValue);
    }

    public static void saveString(Context context, String prefName, String value) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(prefName, value);
        editor.apply();
    }

    /**
     * A null context returns "" even when defaultValue is null, so callers that test for null,
     * like getDeviceID, check the context first.
     */
    public static String getString(Context context, String prefName, String defaultValue) {
        if(context == null) {
            return "";
        }

        return getPref(context).getString(prefName, defaultValue);
    }

    /**
     * Does nothing for a null context or for a name that Utils.isNullString rejects.
     */
    public static void remove(Context context, String prefName) {
        if(context == null || Utils.isNullString(prefName)) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.remove(prefName);
        editor.apply();
    }

    /**
     * Has no null check, so every caller guards the context before calling it.
     */
    public static SharedPreferences getPref(Context context){
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }
}
