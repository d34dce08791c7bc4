/*
 * Tests for AclinkFaceStatusActivity, opened from the key detail screen's face-recognition row
 * with the photo-list endpoint stubbed per test. A photo with status 2 should bring up the page
 * showing 照片审核中, a 500 answer should toast the server's error description, and a photo with status
 * 1 should bring up the retake page, whose toolbar title and back arrow must be drawn dark. The
 * last test renders the navigation icon into a bitmap under native graphics so that it can read a
 * real pixel colour. Each test first waits for 南门 on the detail screen, so the row is clicked only
 * once that screen has loaded.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyDetailActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The face photo's status, opened from a key's detail ("face recognition"): it asks the server for
 * the user's photos and shows the page for the first one's status; an uploaded photo's page turns
 * the bar white, with a dark title and arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkFaceStatusActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePageForThePhotosStatus() throws Exception {
        // The list holds one photo with status 2, and the page shown follows the first photo's
        // status.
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

    @Test
    public void aFailedPhotoListSaysWhy() throws Exception {
        // The activity must still open on a 500; the errorDescription is then expected as the
        // latest toast.
        server.answer("aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":500,\"errorDescription\":\"服务器繁忙\"}");
        Activity detail = MyKeyDetailActivityTest.openKeyDetail(server);
        assertTrue(server.shows(detail, "南门"));
        detail.findViewById(R.id.face_recognition_container).performClick();
        assertTrue(server.next(detail) instanceof AclinkFaceStatusActivity);

        assertTrue(server.requested("/aclink/listFacialRecognitionPhotoByUser"));
        assertTrue(server.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUploadedPhotosBarReadsOnWhite() throws Exception {
        server.answer("aclink/listFacialRecognitionPhotoByUser", "{\"errorCode\":200,\"response\":{\"uploadIntro\":\"https://intro.example/face\","
                + "\"listPhoto\":[{\"id\":9,\"status\":1,\"imgUrl\":\"\"}]}}");
        Activity detail = MyKeyDetailActivityTest.openKeyDetail(server);
        assertTrue(server.shows(detail, "南门"));
        detail.findViewById(R.id.face_recognition_container).performClick();
        AclinkFaceStatusActivity status = (AclinkFaceStatusActivity) server.next(detail);
        // 重新拍照 marks the uploaded-photo page, so the bar is inspected only after that page is
        // showing.
        assertTrue(server.shows(status, "重新拍照"));

        // mDefaultToolbar is read straight off the activity, so it must stay visible to this
        // package.
        Toolbar bar = status.mDefaultToolbar;
        assertTrue(server.shows(status, bar.getTitle().toString()));
        // The toolbar's first child is cast to the title TextView; its colour must differ from
        // white to stay readable on a white bar.
        assertNotEquals(Color.WHITE, ((android.widget.TextView) bar.getChildAt(0)).getCurrentTextColor());
        Drawable arrow = bar.getNavigationIcon();
        // The bitmap takes the arrow's intrinsic size and the bounds match it, so the arrow is
        // drawn unscaled.
        Bitmap pixels = Bitmap.createBitmap(arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        arrow.setBounds(0, 0, pixels.getWidth(), pixels.getHeight());
        arrow.draw(new Canvas(pixels));
        // The centre pixel must be non-zero (not fully transparent) and have red below 128: opaque
        // black 0xFF000000 passes with red 0, while opaque white fails with red 255.
        assertTrue(pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2) != 0 && Color.red(pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2)) < 128);
    }
}
