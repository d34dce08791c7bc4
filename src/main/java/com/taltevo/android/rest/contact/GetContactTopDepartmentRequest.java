/*
 * Fetches the top department of an enterprise contact list through the org endpoint and parses the
 * reply as GetContactTopDepartmentRestResponse; the command passes through unchanged.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;

/**
 * 取通讯录的顶级部门
 */
public class GetContactTopDepartmentRequest extends RestRequestBase {

    public GetContactTopDepartmentRequest(Context context, Object command) {
        super(context, command);
        setApi("/org/getContactTopDepartment");
        setResponseClazz(GetContactTopDepartmentRestResponse.class);
    }
}
