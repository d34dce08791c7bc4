/*
 * Requests a family member's user information from "/user/getFamilyMemberInfo" and reads the reply
 * as GetFamilyMemberInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;

/**
 * 取家庭成员的用户信息
 */
public class GetFamilyMemberInfoRequest extends RestRequestBase {

    public GetFamilyMemberInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/getFamilyMemberInfo");
        setResponseClazz(GetFamilyMemberInfoRestResponse.class);
    }
}
