/*
 * Sends a SetUserInfoCommand to "/user/setUserInfo". It reads no typed reply and does not touch
 * the user cache.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SetUserInfoCommand;

/**
 * Updates the signed-in user's nick name, avatar and gender.
 */
public class SetUserInfoRequest extends RestRequestBase {

    public SetUserInfoRequest(Context context, SetUserInfoCommand command) {
        super(context, command);
        setApi("/user/setUserInfo");
    }
}
