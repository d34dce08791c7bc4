package com.taltevo.android.group;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.LogonCommandResponse;

import org.robolectric.RuntimeEnvironment;

/**
 * ScreenRule for the social and forum screens: signs a user in as the logon screen does.
 */
public class Screens extends ScreenRule {

    public void signIn(long uid) {
        LogonCommandResponse response = new LogonCommandResponse();
        response.setUid(uid);
        response.setLoginToken("token");
        LocalPreferences.logonSuccess(RuntimeEnvironment.getApplication(), 86, "13800000000", response);
    }
}
