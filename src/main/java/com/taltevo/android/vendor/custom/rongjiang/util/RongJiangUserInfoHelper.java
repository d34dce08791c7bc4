/*
 * setCurrent serialises an identity to JSON under a single key and getCurrent parses it back, so
 * only one identity is current at a time. getERongJiangModel maps that identity's project fields
 * onto a new CommunityModel and getERongJiangCommunityId takes its id, each returning null when
 * nothing is stored or the stored JSON cannot be parsed.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Keeps the current project identity (RongJiangUserInfoModel) as JSON in private shared
 * preferences; the launchpad of type 3 reads its community from it.
 */
public class RongJiangUserInfoHelper {
    public static final String SANDBOX = "shared_rongjiang_userinfo";
    public static final String KEY = "current_rongjiang_userinfo";

    private static SharedPreferences preferences() {
        return ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    public static void setCurrent(RongJiangUserInfoModel model) {
        SharedPreferences.Editor editor = preferences().edit();
        if (model == null) {
            // Passing null clears the current identity rather than storing a null value.
            editor.remove(KEY);
        } else {
            editor.putString(KEY, GsonHelper.toJson(model));
        }
        // apply writes asynchronously; a getCurrent right after still sees the new value through
        // the in-memory preferences.
        editor.apply();
    }

    public static RongJiangUserInfoModel getCurrent() {
        String json = preferences().getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHelper.fromJson(json, RongJiangUserInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The current identity's project as a community, or null when none is set.
     */
    public static CommunityModel getERongJiangModel() {
        RongJiangUserInfoModel model = getCurrent();
        if (model == null) {
            return null;
        }
        CommunityModel communityModel = new CommunityModel();
        communityModel.setId(model.getProjectId());
        communityModel.setName(model.getProjectName());
        communityModel.setAliasName(model.getProjectAliasName());
        return communityModel;
    }

    public static Long getERongJiangCommunityId() {
        CommunityModel communityModel = getERongJiangModel();
        // May return null, so callers must not unbox it straight into a long.
        return communityModel == null ? null : communityModel.getId();
    }
}
