/*
 * Gives the page the cached user as a JSON string, reading the user cache through the current
 * activity.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

/**
 * The "android.api.user" feature of the JS bridge: the signed-in user's info from the user cache.
 */
public class UserApi extends Feature {

    public UserApi(FeatureProxy proxy) {
        super(proxy);
    }

    /** @return the cached UserInfo as JSON, or null when nobody is signed in */
    @JsInterface
    public String getUserInfo() {
        // Without an activity there is no context to read the cache with, so the page gets null.
        if (getActivity() == null) {
            return null;
        }
        UserInfo userInfo = UserCacheSupport.get(getActivity());
        return userInfo == null ? null : GsonHelper.toJson(userInfo);
    }
}
