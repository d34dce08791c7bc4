/*
 * Opens the face tab with a photo in status 1 and clicks the supported-doors link once it exists.
 * The sync screen must then open, request the sync status and show the reply's value.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face tab once the photo is in: "supported doors" opens the photo's sync to the doors, which
 * asks the server for its status.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkFacePhotoUploadedFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void supportedDoorsOpensTheSync() throws Exception {
        // Set before the tab opens, since the sync screen asks for its status as soon as it
        // starts.
        server.answer("aclink/getSyncFailedFacialAuthStatus", "{\"errorCode\":200,\"response\":\"ok\"}");
        Activity home = FaceFragmentTest.openFaceTab(server, "[{\"id\":9,\"status\":1,\"imgUrl\":\"\"}]");

        // the photo's own request answers first; until then the link has no photo to show
        assertTrue(server.await(() -> {
            // The view is null-checked on each retry, and the loop ends once any activity has been
            // started.
            if (home.findViewById(R.id.tv_support_doors) != null) {
                home.findViewById(R.id.tv_support_doors).performClick();
            }
            return shadowOf(home).peekNextStartedActivity() != null;
        }));
        Activity sync = server.next(home);

        assertTrue(sync instanceof AclinkSyncActivity);
        assertTrue(server.requested("/aclink/getSyncFailedFacialAuthStatus"));
        // The shown value is the reply's string response itself.
        assertTrue(server.shows(sync, "AUDITING"));
    }
}
