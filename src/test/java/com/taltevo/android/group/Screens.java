package com.taltevo.android.group;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.LogonCommandResponse;

import org.robolectric.RuntimeEnvironment;

/**
 * ScreenRule for the social and forum screens: signs a user in as the logon screen does; waits
 * for a text and says what the screen shows instead.
 */
public class Screens extends ScreenRule {

    public void signIn(long uid) {
        LogonCommandResponse response = new LogonCommandResponse();
        response.setUid(uid);
        response.setLoginToken("token");
        LocalPreferences.logonSuccess(RuntimeEnvironment.getApplication(), 86, "13800000000", response);
    }

    /** Waits until the screen shows the text; fails with the texts it shows. */
    public void assertShows(Activity screen, String text) throws InterruptedException {
        if (!shows(screen, text)) {
            throw new AssertionError("no \"" + text + "\" in " + screen.getClass().getSimpleName() + ": "
                    + texts(screen.getWindow().getDecorView()));
        }
    }
}
