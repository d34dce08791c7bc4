/*
 * Requests the service addresses related to the signed-in user from
 * "/user/getUserRelateServiceAddress". It needs no command object.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

/**
 * Lists the service addresses related to the user.
 */
public class GetUserRelateServiceAddressRequest extends RestRequestBase {

    public GetUserRelateServiceAddressRequest(Context context) {
        super(context);
        setApi("/user/getUserRelateServiceAddress");
        setResponseClazz(GetUserRelateServiceAddressRestResponse.class);
    }
}
