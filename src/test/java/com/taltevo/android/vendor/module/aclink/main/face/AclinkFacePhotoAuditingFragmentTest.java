/*
 * Opens the face tab with one photo in status 2 and checks the checking message. It then presses
 * refresh and waits for a second photo-list request.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face tab while the photo is being checked: it says so, and refresh asks the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkFacePhotoAuditingFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void refreshAsksAgain() throws Exception {
        // The given photo list becomes the reply that the tab's status page follows.
        Activity home = FaceFragmentTest.openFaceTab(server, "[{\"id\":9,\"status\":2,\"imgUrl\":\"\"}]");

        assertTrue(server.shows(home, "照片审核中"));
        home.findViewById(R.id.btn_refresh).performClick();
        // Exactly two requests are expected: the one made on opening the tab and the one from
        // refresh.
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .filter(r -> r.path.endsWith("/aclink/listFacialRecognitionPhotoByUser")).count() == 2));
    }
}
