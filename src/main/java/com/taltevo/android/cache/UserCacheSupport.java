/*
 * Keeps the current user's profile as JSON in local preferences and announces changes. get decodes
 * it, falling back to an empty UserInfo when nothing is stored or decoding yields null. update
 * writes the profile and, only for a user with an id, records that id as the last logged-on user,
 * posts an UpdateUserCacheEvent and notifies observers of the user content URI.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class UserCacheSupport {
    public static final String TAG = UserCacheSupport.class.getName();
    public static final String PREF_USERINFO = "pref_userinfo";

    public static UserInfo get(Context ctx) {
        UserInfo userInfo = null;
        String json;
        // A null context or an empty stored string skips decoding, so the empty UserInfo is
        // returned.
        if (null != ctx && !Utils.isNullString(json = LocalPreferences.getString(ctx, PREF_USERINFO, ""))) {
            userInfo = GsonHelper.fromJson(json, UserInfo.class);
        }
        if (null == userInfo) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public static synchronized void update(Context ctx, UserInfo user) {
        // 更新用户信息
        LocalPreferences.saveString(ctx, PREF_USERINFO, GsonHelper.toJson(user));
        // 保存最后登录的用户id
        if (user != null && user.getId() != null) {
            LocalPreferences.saveLong(ctx, "pref_key_last_logon_uid", user.getId());
            // notify user info update.
            EventBus.getDefault().post(new UpdateUserCacheEvent());
            // observers of the user uri (ChangeNotifier) reload too
            if (ctx != null) {
                ctx.getContentResolver().notifyChange(CacheProvider.CacheUri.CONTENT_USER_URI, null);
            }
        }
    }
}
