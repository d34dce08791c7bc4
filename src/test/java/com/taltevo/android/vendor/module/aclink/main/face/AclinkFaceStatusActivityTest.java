package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyDetailActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The face photo's status, opened from a key's detail ("face recognition"): it asks the server for
 * the user's photos and shows the page for the first one's status.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkFaceStatusActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePageForThePhotosStatus() throws Exception {
        server.answer("aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":200,\"response\":{\"uploadIntro\":\"https://intro.example/face\","
                + "\"listPhoto\":[{\"id\":9,\"status\":2,\"imgUrl\":\"\"}]}}");
        Activity detail = MyKeyDetailActivityTest.openKeyDetail(server);
        assertTrue(server.shows(detail, "南门"));

        detail.findViewById(R.id.face_recognition_container).performClick();
        Activity status = server.next(detail);

        assertTrue(status instanceof AclinkFaceStatusActivity);
        assertTrue(server.requested("/aclink/listFacialRecognitionPhotoByUser"));
        assertTrue(server.shows(status, "照片审核中"));
    }
}
