/*
 * PATHS is a fixed table from action-type codes to route paths, built once when the class loads;
 * action then looks a code up, falls back to the unsupported path, and appends the data fields and
 * the display name as encoded query parameters.
 */
package com.taltevo.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taltevo.rest.launchpad.ActionType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns a server action (type, JSON data, display name) into the zl:// route that opens it: the
 * route path comes from the action type, each field of the action data becomes a query parameter,
 * and the display name is passed as displayName. An action type with no route opens
 * "action/un-support".
 */
public class Action2Router {

    private static final String SCHEME = "zl://";
    private static final String UNSUPPORTED = "action/un-support";
    /**
     * Written only from the static block, since put is private, so the table does not change after
     * the class is loaded.
     */
    private static final SparseArray<String> PATHS = new SparseArray<>();

    static {
        put(ActionType.NONE, "action/none");
        // THIRDPART_URL and BIZ_DETAILS share browser/i, so two action types can yield the same
        // route, differing only in their query parameters.
        put(ActionType.THIRDPART_URL, "browser/i");
        put(ActionType.NAVIGATION, "launcher/navigation");
        put(ActionType.DOWNLOAD_APP, "action/download");
        put(ActionType.BIZ_DETAILS, "browser/i");
        put(ActionType.OPEN_MSG_SESSION, "message/open-session");
        put(ActionType.PHONE_CALL, "action/dial");
        put(ActionType.QRCODE_SCAN, "native/scan");
        put(ActionType.POST_BY_CATEGORY, "post/list-by-category");
        put(ActionType.CHECKIN_ACTIVITY, "activity/check-in");
        put(ActionType.POST_NEW, "post/new");
        put(ActionType.LAUNCH_APP, "action/launch-intent");
        put(ActionType.GROUP_DETAILS, "group/d");
        put(ActionType.FAMILY_DETAILS, "family/d");
        put(ActionType.MORE_BUTTON, "app-management/more");
        put(ActionType.ALL_BUTTON, "app-management/all");
        put(ActionType.PUNCH, "attendance/punch");
        put(ActionType.VIDEO_MEETING, "video-conference/index");
        put(ActionType.EXCHANGE_HALL, "park-service/exchange-hall");
        put(ActionType.PARKING_RECHARGE, "park-service/parking-recharge");
        put(ActionType.MAKERZONE, "park-service/maker-zone");
        put(ActionType.SERVICEALLIANCE, "service-alliance/main");
        put(ActionType.USER_GROUPS, "group/list");
        put(ActionType.PARKENTERPRISE, "park-service/enterprises");
        put(ActionType.NOTICE_MANAGERMENT, "bulletin/own-by-org");
        put(ActionType.SERVICE_HOT_LINE, "hot-line/index");
        put(ActionType.CONTACTS, "enterprise-contact/index");
        put(ActionType.WIFI, "wifi/index");
        put(ActionType.NEWS, "park-service/news-feed");
        put(ActionType.NEWS_FLASH, "park-service/newsflash");
        put(ActionType.RENTAL, "resource-reservation/list");
        put(ActionType.OFFICIAL_ACTIVITY, "activity/list-official");
        put(ActionType.NEARBY_ACTIVITIES, "activity/list-nearby");
        put(ActionType.ACTIVITY, "activity/index");
        put(ActionType.AUTH, "access/auth");
        put(ActionType.ACLINK, "access-control/index");
        put(ActionType.MY_APPROVAL, "approval/list");
        put(ActionType.FLOW_TASKS, "workflow/tasks");
    }

    private static void put(ActionType type, String path) {
        // The code is widened to int here and again in action, and both sides sign-extend, so a
        // negative byte code still finds its entry; registering a code twice keeps the later path.
        PATHS.put(type.getCode(), path);
    }

    public static String action(byte actionType, String actionData, String actionName) {
        // SparseArray.get returns the default for codes that are absent, so an unmapped type never
        // yields null.
        String path = PATHS.get(actionType, UNSUPPORTED);
        Uri.Builder builder = Uri.parse(SCHEME + path).buildUpon();
        // Null and "" are both skipped, so actions without data add no parameters.
        if (!TextUtils.isEmpty(actionData)) {
            try {
                // Only this constructor can throw in the block, so a JSON array or non-JSON text
                // leaves the builder with no data parameters at all rather than some of them.
                JSONObject data = new JSONObject(actionData);
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = data.opt(key);
                    // An explicit JSON null comes back as JSONObject.NULL, not Java null, so both
                    // checks are needed; {"a":null} adds nothing.
                    if (value != null && value != JSONObject.NULL) {
                        // Nested objects and arrays become their JSON text as one value; the
                        // builder percent-encodes both key and value.
                        builder.appendQueryParameter(key, String.valueOf(value));
                    }
                }
            } catch (JSONException e) {
                // data that is not a JSON object adds no parameters
            }
        }
        if (!TextUtils.isEmpty(actionName)) {
            // Added after the data, so data that has its own displayName key produces two
            // parameters, and Uri.getQueryParameter returns the first one, the one from the data.
            builder.appendQueryParameter("displayName", actionName);
        }
        return builder.build().toString();
    }
}
