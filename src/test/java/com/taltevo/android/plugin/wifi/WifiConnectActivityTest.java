/*
 * Sets up its own local server and request layer instead of ScreenRule. setUp writes the Wi-Fi
 * list reply as a file under data, starts the server on that folder and points VolleyTrigger at
 * it. tearDown stops the request queue before the server. The test opens the route from a plain
 * launcher and builds the started activity itself. It then polls the main looper until the list
 * request is seen and the network name shows in the note.
 */
package com.taltevo.android.plugin.wifi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Wi-Fi portal page as its route "wifi/index" opens it: it asks the server for the
 * community's Wi-Fi networks and shows their names.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public StandInServer server;

    @Before
    public void setUp() throws Exception {
        File data = folder.newFolder("data");
        // The file's path under data matches the request path the test later looks for.
        File list = new File(data, "wifi/listWifiSetting.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), "{\"errorCode\":200,\"response\":{\"requests\":[{\"id\":1,\"ssid\":\"Community-WiFi\"}]}}"
                .getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(data).start();
        // Initialises the app's request layer with the server's base, the /evh prefix, a cache
        // folder and a network state helper, so requests from the screen go to this server.
        VolleyTrigger.initialize(RuntimeEnvironment.getApplication(), server.getBaseUrl(), "/evh",
                folder.newFolder("cache"), new NetStateHelper(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // The queue is stopped first so that no request is still running when the server stops.
        RestRequestManager.getRequestQueue().stop();
        server.stop();
    }

    @Test
    public void listsTheCommunityWifi() throws Exception {
        // a user without a phone: the page still lists the Wi-Fi
        File info = new File(folder.getRoot(), "data/user/getUserInfo.json");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), "{\"errorCode\":200,\"response\":{\"id\":7,\"phones\":[]}}".getBytes(StandardCharsets.UTF_8));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // Router.open only starts an intent here; the activity is built from that intent below, so
        // the test controls its lifecycle.
        assertTrue(Router.open(launcher, "zl://wifi/index?displayName=Wi-Fi"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();

        WifiConnectActivity activity = Robolectric.buildActivity(WifiConnectActivity.class, intent).setup().get();
        // Polls for up to ten seconds, idling the main looper each round so the response callbacks
        // posted to it can run.
        long end = System.currentTimeMillis() + 10000;
        while (server.lastRequest("/wifi/listWifiSetting") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(server.lastRequest("/wifi/listWifiSetting"));
        // Then waits up to five more seconds for the note to contain the network name; on failure
        // the assertion message prints the note's text.
        end = System.currentTimeMillis() + 5000;
        TextView note = activity.findViewById(R.id.tv_note);
        while (!note.getText().toString().contains("Community-WiFi") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(note.getText().toString(), note.getText().toString().contains("Community-WiFi"));
        assertNotNull(server.lastRequest("/user/getUserInfo"));
        assertFalse(activity.isFinishing());
    }
}
