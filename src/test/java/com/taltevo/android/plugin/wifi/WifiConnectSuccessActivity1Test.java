/*
 * Starts the web SDK's online page through its static actionActivity from a launcher. It then
 * calls onPullAnimStarted directly, as the pull gesture would, and waits for the toast for a
 * refused offline request.
 */
package com.taltevo.android.plugin.wifi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The online page after connecting with the web Wi-Fi SDK, as the Wi-Fi page opens it once the login
 * succeeds (its call, WifiConnectSuccessActivity1.actionActivity): pulling down asks the SDK to go
 * offline, and the SDK's stand-in refusal is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectSuccessActivity1Test {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void pullAsksToGoOffline() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiConnectSuccessActivity1.actionActivity(launcher, "Wi-Fi");
        WifiConnectSuccessActivity1 screen = (WifiConnectSuccessActivity1) server.next(launcher);

        screen.onPullAnimStarted();
        // String.valueOf lets the comparison work whatever CharSequence the toast text is, and
        // also while no toast text exists yet.
        assertTrue(server.await(() -> "Wi-Fi下线失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
