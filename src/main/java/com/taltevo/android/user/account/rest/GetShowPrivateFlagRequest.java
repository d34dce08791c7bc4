/*
 * Builds the request for the show-private setting from a typed ShowPrivateSettingCommand.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.personal_center.ShowPrivateFlagRestResponse;
import com.taltevo.rest.personal_center.ShowPrivateSettingCommand;

/**
 * Asks whether the profile shows private info.
 */
public class GetShowPrivateFlagRequest extends RestRequestBase {

    public GetShowPrivateFlagRequest(Context context, ShowPrivateSettingCommand command) {
        super(context, command);
        setApi("/personal_center/getShowPrivateSetting");
        // The reply type is ShowPrivateFlagRestResponse, while the command type is
        // ShowPrivateSettingCommand.
        setResponseClazz(ShowPrivateFlagRestResponse.class);
    }
}
