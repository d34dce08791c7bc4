/*
 * Answers from local preferences whether a user is signed in, and opens the sign-in screen through
 * the page's activity. Neither call acts when there is no activity.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;

/**
 * The "android.api.logon" feature of the JS bridge: whether the user is signed in, and the
 * sign-in screen.
 */
public class LogonApi extends Feature {

    public LogonApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface
    public boolean isLoggedIn() {
        // With no activity, the answer is false.
        return getActivity() != null && LocalPreferences.isLoggedIn(getActivity());
    }

    /**
     * Marked UI_THREAD, so the screen is started from the main thread while the bridge waits.
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void logon() {
        if (getActivity() != null) {
            LogonActivity.fromTourist(getActivity());
        }
    }
}
