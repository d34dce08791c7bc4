/*
 * Builds the active-address list request. Although it sits with the hotline requests, it calls the
 * user endpoint, needs a ListActiveUserAddressCommand, and parses the reply as
 * ListActiveUserAddressRestResponse.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListActiveUserAddressCommand;
import com.taltevo.rest.user.ListActiveUserAddressRestResponse;

/**
 * Lists the user's active addresses (the units they live or work in).
 */
public class ListActiveUserAddressRequest extends RestRequestBase {

    public ListActiveUserAddressRequest(Context context, ListActiveUserAddressCommand command) {
        super(context, command);
        setApi("/user/listActiveUserAddress");
        setResponseClazz(ListActiveUserAddressRestResponse.class);
    }
}
