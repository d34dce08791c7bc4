/*
 * Signs on with a LogonCommand. Once a reply with a body arrives, it passes the command's region
 * code and identifier, together with the reply, to LocalPreferences.logonSuccess. The values come
 * from the command this request was built with, so they match the sign-on the server accepted.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonRestResponse;

/**
 * Signs a user on; the token of the reply is kept and carried by every later request.
 */
public class LogonByAppKeyRequest extends RestRequestBase {

    public LogonByAppKeyRequest(Context context, LogonCommand command) {
        super(context, command);
        setApi("/user/logonByAppKey");
        setResponseClazz(LogonRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        LogonRestResponse restResponse = (LogonRestResponse) getRestResponse();
        LogonCommand cmd = (LogonCommand) getCommand();
        if (restResponse != null && restResponse.getResponse() != null) {
            // A null region code is passed as 0. Because the conditional has type int, only the
            // non-null branch unboxes, so a null value never throws here.
            LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode() == null ? 0 : cmd.getRegionCode(), cmd.getUserIdentifier(), restResponse.getResponse());
        }
    }
}
