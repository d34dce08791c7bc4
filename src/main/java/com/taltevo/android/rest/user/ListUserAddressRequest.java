/*
 * Sends a ListAddressUsersCommand to "/user/listUserAddress" and reads the addresses as
 * ListUserAddressRestResponse. No cache is updated.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

/**
 * Lists the user's addresses.
 */
public class ListUserAddressRequest extends RestRequestBase {

    public ListUserAddressRequest(Context context, ListAddressUsersCommand command) {
        super(context, command);
        setApi("/user/listUserAddress");
        setResponseClazz(ListUserAddressRestResponse.class);
    }
}
