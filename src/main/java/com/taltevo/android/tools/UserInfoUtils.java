/*
 * Small static helpers about the signed-in user. They keep no state of their own and rely on
 * LocalPreferences and StaticUtils for stored values.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.UserInfo;

/**
 * Helpers on the signed-in user's info.
 */
public class UserInfoUtils {

    /**
     * Signs the user out locally: the token, uid and user state are cleared.
     */
    public static void exitOffline(Context context) {
        // Local preferences are cleared first, then the session id held by StaticUtils is reset to
        // empty.
        LocalPreferences.offLine(context);
        StaticUtils.setSessionId("");
    }

    /**
     * Whether the user has passed real-name authentication. UserInfo carries no real-name
     * status, so a user who has info is taken as authenticated.
     */
    public static boolean isRealName(UserInfo userInfo) {
        return userInfo != null;
    }

    /**
     * The user's real-name record for the custom namespace; UserInfo carries none, so null.
     */
    public static DingzhiRongjiangUserAuthDTO getRongjiangUserAuthDTO(UserInfo userInfo) {
        return null;
    }
}
