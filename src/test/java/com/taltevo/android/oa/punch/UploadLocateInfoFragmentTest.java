/*
 * Opens the punch clock tool route with a QR token, lets posted work run, taps submit, and checks
 * that the addPunchPoints request was sent with the token in its decoded body. Only the GPS
 * provider's enabled flag is set; the test gives no location fix and grants no permission.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.time.Duration;

/**
 * Uploading the place for a punch QR code, as the route "attendance/punchClockTool" opens it:
 * the submit button sends the places with the code's token.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLocateInfoFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsThePlaceWithTheToken() throws Exception {
        // A bare success reply with no response body is enough, because only the outgoing request
        // is checked.
        server.answer("techpark/punch/addPunchPoints", "{\"errorCode\":200}");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the enabled flag is set, and no last known location is given to the provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // type=0 and the token arrive as query parameters of the route, and the token is what the
        // request must carry.
        Activity screen = server.open("zl://attendance/punchClockTool?type=0&token=qr-77");
        // Running the main looper for 300 ms lets posted setup work finish before the button is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.findViewById(R.id.btn_submit).performClick();

        assertTrue(server.requested("/techpark/punch/addPunchPoints"));
        // The body is URL-decoded first, so the token is found whether or not its characters were
        // encoded.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/techpark/punch/addPunchPoints").body, "UTF-8").contains("qr-77"));
    }
}
