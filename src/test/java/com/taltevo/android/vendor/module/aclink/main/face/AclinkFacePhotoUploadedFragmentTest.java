/*
 * Tests for the face tab once a photo is uploaded, reached through FaceFragmentTest.openFaceTab
 * with a one-photo list (id 9, status 1, empty imgUrl). The first test taps the supported-doors
 * link and expects AclinkSyncActivity, the sync-status request and AUDITING on screen. The second
 * taps retake, sends the camera's result back and expects a failing photo-list reload to toast the
 * server's error description.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        // The sync screen's status request is stubbed before the tab opens, so it is answered
        // whenever the sync screen asks.
        server.answer("aclink/getSyncFailedFacialAuthStatus", "{\"errorCode\":200,\"response\":\"ok\"}");
        Activity home = FaceFragmentTest.openFaceTab(server, "[{\"id\":9,\"status\":1,\"imgUrl\":\"\"}]");

        // the photo's own request answers first; until then the link has no photo to show
        assertTrue(server.await(() -> {
            // The link is looked up on every poll because it may be absent until the photo request
            // answers; the loop ends once a started activity is queued.
            if (home.findViewById(R.id.tv_support_doors) != null) {
                home.findViewById(R.id.tv_support_doors).performClick();
            }
            return shadowOf(home).peekNextStartedActivity() != null;
        }));
        Activity sync = server.next(home);

        assertTrue(sync instanceof AclinkSyncActivity);
        assertTrue(server.requested("/aclink/getSyncFailedFacialAuthStatus"));
        assertTrue(server.shows(sync, "AUDITING"));
    }

    @Test
    public void aFailedReloadAfterARetakeSaysWhy() throws Exception {
        Activity home = FaceFragmentTest.openFaceTab(server, "[{\"id\":9,\"status\":1,\"imgUrl\":\"\"}]");
        assertTrue(server.shows(home, "重新拍照"));
        Taps.tap(home, "重新拍照");
        // The retake intent is taken off the queue and kept so that the result can be delivered
        // against it.
        Intent shot = shadowOf(home).getNextStartedActivity();

        // The failing answer replaces the stub only after the first load, so the tab still showed
        // the photo and only the reload fails.
        server.answer("aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":500,\"errorDescription\":\"服务器繁忙\"}");
        // RESULT_OK with an empty intent stands for a finished retake.
        shadowOf(home).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertTrue(server.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
    }
}
