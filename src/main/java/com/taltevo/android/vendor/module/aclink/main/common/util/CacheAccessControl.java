/*
 * Saves three small values per account for the access-control screens in SharedPreferences: two
 * server objects stored as Gson JSON strings and one boolean flag. Every load and save goes
 * through prefs(), which picks a preferences file named after the signed-in uid, so switching
 * accounts switches the whole cache. Saves use apply(), which writes to disk in the background,
 * but a load in the same process right after a save already sees the new value.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.aclink.rest.aclink.DoorAccessCapapilityDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * What the access-control screens keep on the phone: the user's capabilities, the last QR key
 * list (shown when the network fails) and whether the temporary-authorisation tip was shown, each
 * signed-in account's apart.
 */
public class CacheAccessControl {
    private static final String PREF_NAME = "aclink_cache";
    private static final String KEY_CAPAPILITY = "access_capapility";
    private static final String KEY_QR_RESPONSE = "qr_rest_response";
    private static final String KEY_TEMP_AUTH_TIP = "temp_auth_tip_have_show";

    /**
     * The file name joins PREF_NAME and the uid, so uid 1001 gives "aclink_cache_1001". The
     * application context is used so that no Activity is held.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME + "_" + LocalPreferences.getUid(context), Context.MODE_PRIVATE);
    }

    public static DoorAccessCapapilityDTO loadAccessCapapility(Context context) {
        return GsonHelper.fromJson(prefs(context).getString(KEY_CAPAPILITY, null), DoorAccessCapapilityDTO.class);
    }

    public static void cacheAccessCapapility(Context context, DoorAccessCapapilityDTO capapility) {
        prefs(context).edit().putString(KEY_CAPAPILITY, GsonHelper.toJson(capapility)).apply();
    }

    public static ListDoorAccessQRKeyNewRestResponse loadCacheQRRestResponseBase(Context context) {
        return GsonHelper.fromJson(prefs(context).getString(KEY_QR_RESPONSE, null), ListDoorAccessQRKeyNewRestResponse.class);
    }

    public static void cacheQRRestResponseBase(Context context, ListDoorAccessQRKeyNewRestResponse response) {
        prefs(context).edit().putString(KEY_QR_RESPONSE, GsonHelper.toJson(response)).apply();
    }

    public static boolean loadTempAuthTipHaveShow(Context context) {
        // Defaults to false, so the tip counts as not yet shown for a new account or after the
        // file is cleared.
        return prefs(context).getBoolean(KEY_TEMP_AUTH_TIP, false);
    }

    public static void cacheTempAuthTipHaveShow(Context context, boolean haveShow) {
        prefs(context).edit().putBoolean(KEY_TEMP_AUTH_TIP, haveShow).apply();
    }
}
