/*
 * Completes a sign-up with a VerifyAndLogonCommand and records the logon through
 * LocalPreferences.logonSuccess. Unlike the plain logon request, the account is not taken from the
 * command. It must be set through cache before the reply arrives, because onBackgroundResult reads
 * the account field.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.LogonRestResponse;
import com.taltevo.rest.user.VerifyAndLogonCommand;

/**
 * Finishes a sign-up with its code and signs the new user on: the token of the reply is kept for every later request.
 */
public class VerifyAndLogonRequest extends RestRequestBase {

    public VerifyAndLogonRequest(Context context, VerifyAndLogonCommand command) {
        super(context, command);
        setApi("/user/verifyAndLogonByAppKey");
        setResponseClazz(LogonRestResponse.class);
    }

    /**
     * This is set by cache and read when the reply is handled.
     */
    public String account;

    /**
     * Keeps the account (the phone number) the new user signs on with; the password digest is
     * already in the command.
     */
    public void cache(String account, String password) {
        this.account = account;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        LogonRestResponse restResponse = (LogonRestResponse) getRestResponse();
        VerifyAndLogonCommand cmd = (VerifyAndLogonCommand) getCommand();
        if (restResponse != null && restResponse.getResponse() != null) {
            // If cache was never called, the account passed here is null. A null region code
            // becomes 0 because the conditional has type int.
            LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode() == null ? 0 : cmd.getRegionCode(), account, restResponse.getResponse());
        }
    }
}
