/*
 * Starts a sign-up. A reply string becomes the stored token through LocalPreferences.saveToken, so
 * the later verify request is sent with it.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SignupCommandByAppKey;

/**
 * Starts a sign-up; the reply is the sign-up token, kept as the token until the code is verified.
 */
public class SignUpByAppKeyRequest extends RestRequestBase {

    public SignUpByAppKeyRequest(Context context, SignupCommandByAppKey command) {
        super(context, command);
        setApi("/user/signupByAppKey");
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        StringRestResponse restResponse = (StringRestResponse) getRestResponse();
        // The token is saved only when the reply has a body, so a failed sign-up leaves whatever
        // token was stored before.
        if (restResponse != null && restResponse.getResponse() != null) {
            LocalPreferences.saveToken(getContext(), restResponse.getResponse());
        }
    }
}
