/*
 * Configures a REST request for the user's related organization addresses by binding the endpoint
 * path and the response class the base request uses to parse the reply; the second constructor
 * argument goes to the base class unchanged.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesRestResponse;

/**
 * 用戶關聯公司地址
 */

public class ListUserRelatedOrganizationAddressesRequest extends RestRequestBase {

    public static final String TAG = "ListUserRelatedOrganizationAddressesRequest";

    public ListUserRelatedOrganizationAddressesRequest(Context context, Object o) {
        super(context, o);
        setApi("/org/listUserRelatedOrganizationAddresses");
        setResponseClazz(ListUserRelatedOrganizationAddressesRestResponse.class);
    }

}
