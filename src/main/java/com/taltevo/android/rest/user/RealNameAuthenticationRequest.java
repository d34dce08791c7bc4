/*
 * Sends a RealNameAuthenticationCommand to "/user/realNameAuthentication". The request reads no
 * typed reply.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.RealNameAuthenticationCommand;

/**
 * Authenticates the signed-in user by real name.
 */
public class RealNameAuthenticationRequest extends RestRequestBase {

    public RealNameAuthenticationRequest(Context context, RealNameAuthenticationCommand command) {
        super(context, command);
        setApi("/user/realNameAuthentication");
    }
}
