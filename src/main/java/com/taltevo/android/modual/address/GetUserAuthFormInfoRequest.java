/*
 * Builds the request that sends a GetUserAuthFormInfoCommand to the user-auth form info API and
 * parses the reply as GetUserAuthFormInfoRestResponse.
 */
package com.taltevo.android.modual.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;

/**
 * Asks for the authentication form configured for a form type.
 */
public class GetUserAuthFormInfoRequest extends RestRequestBase {

    /**
     * The path and response class are fixed here; the caller supplies only the command.
     */
    public GetUserAuthFormInfoRequest(Context context, GetUserAuthFormInfoCommand command) {
        super(context, command);
        setApi("/user_auth/getUserAuthFormInfo");
        setResponseClazz(GetUserAuthFormInfoRestResponse.class);
    }
}
