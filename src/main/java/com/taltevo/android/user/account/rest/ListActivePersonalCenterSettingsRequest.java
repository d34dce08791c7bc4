/*
 * Builds the request listing active personal-center settings from an untyped command.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;

/**
 * Lists the active items of the account tab.
 */
public class ListActivePersonalCenterSettingsRequest extends RestRequestBase {

    public ListActivePersonalCenterSettingsRequest(Context context, Object command) {
        super(context, command);
        setApi("/personal_center/listActivePersonalCenterSettings");
        // Declares ListActivePersonalCenterSettingsRestResponse as the reply type for this list.
        setResponseClazz(ListActivePersonalCenterSettingsRestResponse.class);
    }
}
