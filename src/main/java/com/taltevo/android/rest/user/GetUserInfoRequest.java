/*
 * Loads the signed-in user's info. Once a result arrives, onBackgroundResult writes the parsed
 * user into UserCacheSupport.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;

/**
 * Fetches the signed-in user's info from "/user/getUserInfo" and keeps it in the user cache.
 */
public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context) {
        super(context);
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        // The base class's result handling runs before the reply is read here.
        super.onBackgroundResult();
        GetUserInfoRestResponse restResponse = (GetUserInfoRestResponse) getRestResponse();
        // If there is no reply, or the reply has no body, the cache keeps the user it already
        // holds.
        if (restResponse != null && restResponse.getResponse() != null) {
            UserCacheSupport.update(getContext(), restResponse.getResponse());
        }
    }
}
