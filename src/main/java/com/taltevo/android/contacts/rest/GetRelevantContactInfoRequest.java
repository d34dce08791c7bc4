/*
 * Sends the given command to the relevant-contact-info API and has the reply read as
 * UserGetRelevantContactInfoRestResponse; it is run with a RestCallback and call().
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

/**
 * 取相关联系人信息
 */
public class GetRelevantContactInfoRequest extends RestRequestBase {

    public GetRelevantContactInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/getRelevantContactInfo");
        setResponseClazz(UserGetRelevantContactInfoRestResponse.class);
    }
}
