/*
 * Sends the given command to the API that verifies personnel by phone and has the reply read as
 * OrgVerifyPersonnelByPhoneRestResponse; it is run with a RestCallback and call().
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.admin.OrgVerifyPersonnelByPhoneRestResponse;

/**
 * 按手机号查询机构成员
 */
public class VerifyPersonnelByPhoneRequest extends RestRequestBase {

    public VerifyPersonnelByPhoneRequest(Context context, Object command) {
        super(context, command);
        setApi("/org/verifyPersonnelByPhone");
        setResponseClazz(OrgVerifyPersonnelByPhoneRestResponse.class);
    }
}
