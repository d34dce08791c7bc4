/*
 * Starts the plain SDK's online page through actionActivity with a user name and a display name,
 * and checks its three fixed texts. It then calls onPullAnimStarted directly, as the pull gesture
 * would, and waits for the toast for a refused offline request.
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
 * The online page after connecting with the plain Wi-Fi SDK, as the Wi-Fi page opens it once the login
 * succeeds (its call, WifiConnectSuccessActivity.actionActivity): it says how to go offline, pulling
 * down asks the SDK to, and the SDK's stand-in refusal is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectSuccessActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void pullAsksToGoOffline() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiConnectSuccessActivity.actionActivity(launcher, "user1", "Wi-Fi");
        WifiConnectSuccessActivity screen = (WifiConnectSuccessActivity) server.next(launcher);
        // Checked before the pull, while the page still shows its connected state.
        server.assertShows(screen, "下拉即可下线");
        server.assertShows(screen, "您已成功连接Wi-Fi!");
        server.assertShows(screen, "畅享社区免费Wi-Fi");

        // Called directly rather than through a touch gesture, so the test does not depend on the
        // pull animation running.
        screen.onPullAnimStarted();
        assertTrue(server.await(() -> "Wi-Fi下线失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
