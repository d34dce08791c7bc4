/*
 * Sends the given command to the API that returns contact info by user id and has the reply read
 * as UserGetContactInfoByUserIdRestResponse.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;

/**
 * 按用户id取联系人信息
 */
public class GetContactInfoByUserIdRequest extends RestRequestBase {

    public GetContactInfoByUserIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/getContactInfoByUserId");
        setResponseClazz(UserGetContactInfoByUserIdRestResponse.class);
    }
}
