/*
 * Opens the access-control home through the ScreenRule with a capability reply that turns on only
 * the face feature, and checks that the face photo list is requested while the home starts. Given
 * an empty list, the tab shows its upload prompt, and clicking the upload button starts
 * ShotFaceActivity as the next activity. openFaceTab is static and takes the photo list as raw
 * JSON, so each caller decides what the server lists.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.AclinkViews;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face tab of the access-control home: with no photo on the server it asks for one, and its
 * button opens the face shot.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** Opens the access-control home with only the face tab, the server giving these photos. */
    static Activity openFaceTab(ScreenRule server, String photos) throws Exception {
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":0,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":0,\"isSupportFace\":1,\"isHighlight\":0,\"appId\":7}");
        // The photos text is spliced in unquoted, so it must be a JSON array such as "[]". Every
        // reply is registered before open(), because the list request is asserted as soon as
        // open() returns.
        server.answer("aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":200,\"response\":{\"uploadIntro\":\"https://intro.example/face\","
                + "\"listPhoto\":" + photos + "}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.requested("/aclink/listFacialRecognitionPhotoByUser"));
        return home;
    }

    @Test
    public void asksForAPhotoWhenThereIsNone() throws Exception {
        Activity home = openFaceTab(server, "[]");

        assertTrue(server.shows(home, "您还未上传人脸照片"));
        AclinkViews.withText(home.getWindow().getDecorView(), "上传照片").performClick();
        assertTrue(server.next(home) instanceof ShotFaceActivity);
    }
}
