/*
 * Submits the code for a new phone number. The reply is read as GetUserInfoRestResponse, the same
 * type GetUserInfoRequest uses, so onBackgroundResult can put the updated user straight into
 * UserCacheSupport.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.VerifyNewIdentifierCodeCommand;

/**
 * Changes the user's phone number; the reply is the updated user info, kept in the user cache.
 */
public class VerifyNewIdentifierCodeRequest extends RestRequestBase {

    public VerifyNewIdentifierCodeRequest(Context context, VerifyNewIdentifierCodeCommand command) {
        super(context, command);
        setApi("/user/verifyNewIdentifierCode");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        GetUserInfoRestResponse restResponse = (GetUserInfoRestResponse) getRestResponse();
        // Without a reply body the cache is left unchanged and still holds the user info from
        // before the change.
        if (restResponse != null && restResponse.getResponse() != null) {
            UserCacheSupport.update(getContext(), restResponse.getResponse());
        }
    }
}
