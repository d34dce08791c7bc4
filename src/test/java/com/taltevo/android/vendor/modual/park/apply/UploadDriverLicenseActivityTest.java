/*
 * Drives UploadDriverLicenseActivity, started from a plain launcher with a lot JSON in its bundle.
 * The first test checks the step timeline and that pressing next with no photos shows a toast. The
 * second grants storage, supplies both photos through the album picker, and sends the request
 * against a server that fails with 500. After the error toast and the button's tap gap, it presses
 * next again. The retried request must carry the same attachment indices, with none added.
 * takePhoto writes a small PNG to the path the picker was given and returns RESULT_OK.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The driving-licence step of an application. Only UploadVehicleLicenseActivity starts it, after
 * its uploads, and nothing starts that one, so the test starts it from the launcher with its own
 * actionActivity: its steps, and no upload before both photos are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDriverLicenseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForBothPhotos() throws Exception {
        Bundle bundle = new Bundle();
        // The lot JSON carries businessLicenseFlag 0, which leaves the business-licence step out
        // of the timeline.
        bundle.putString("json", "{\"id\":1,\"name\":\"一号停车场\",\"businessLicenseFlag\":0}");
        Activity launcher = ParkStart.launcher();
        // A null attachment list; the second test passes an empty list instead.
        UploadDriverLicenseActivity.actionActivity(launcher, bundle, null);
        UploadDriverLicenseActivity screen = (UploadDriverLicenseActivity) server.next(launcher);

        // The timeline holds four labels, with the driving licence third.
        assertEquals(Arrays.asList("身份证", "行驶证", "驾驶证", "完成"), screen.mTimeline);
        screen.findViewById(R.id.btn_next_step).performClick();
        // No photo is set, so next shows the toast asking for the licence's main page.
        assertEquals("请上传驾驶证主页照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsTheLicenceOnceWhenTriedAgainAfterAServerError() throws Exception {
        // The upload answer gives a uri and a url, so both photos get attachments.
        server.answer("upload", "{\"errorCode\":200,\"response\":{\"uri\":\"cs://1/licence.png\",\"url\":\"http://127.0.0.1/licence.png\"}}");
        // The card request always fails, so the request goes out twice across the two taps.
        server.answer("techpark/park/requestParkingCard", "{\"errorCode\":500,\"errorDescription\":\"稍后再试\"}");
        Bundle bundle = new Bundle();
        bundle.putString("json", "{\"id\":1,\"name\":\"一号停车场\",\"businessLicenseFlag\":0}");
        Activity launcher = ParkStart.launcher();
        // An empty list, not null, so this screen's two photos are the only attachments.
        UploadDriverLicenseActivity.actionActivity(launcher, bundle, new ArrayList<>());
        UploadDriverLicenseActivity screen = (UploadDriverLicenseActivity) server.next(launcher);
        // Storage permission is granted before the album is picked, so the picker is started
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_STORAGE);
        // Front first, then back; each call finishes its photo before the next starts.
        takePhoto(screen, R.id.front_container);
        takePhoto(screen, R.id.back_container);

        screen.findViewById(R.id.btn_next_step).performClick();
        // Waits for the server's error description to be shown as the latest toast.
        assertTrue(server.await(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the button drops a tap within 200 ms (wall clock) of its last
        screen.findViewById(R.id.btn_next_step).performClick();
        // Two requests in total, one from each tap, since each tap sends the request once.
        assertTrue(server.await(() -> server.server.getRequests().stream().filter(r -> r.path.endsWith("/requestParkingCard")).count() == 2));
        String sent = server.server.lastRequest("/techpark/park/requestParkingCard").body;
        // Attachment index 1 present and index 2 absent means the retry sent only the two photos,
        // with no duplicates added. The brackets are URL-encoded in the body.
        assertTrue(sent, sent.contains("attachments%5B1%5D") && !sent.contains("attachments%5B2%5D"));
    }

    /** Taps the side, picks the album, and has the picker write a photo where it was asked to. */
    private void takePhoto(UploadDriverLicenseActivity screen, int side) throws Exception {
        // Tapping a side opens that side's bottom dialog, chosen by the container id.
        screen.findViewById(side).performClick();
        BottomDialog dialog = side == R.id.front_container ? screen.mFrontBottomDialog : screen.mBackBottomDialog;
        // Item 0 of the dialog is picked, by its tag, to launch the picker.
        dialog.getWindow().getDecorView().findViewById(R.id.item_layout).findViewWithTag(dialog.mItems.get(0)).performClick();
        // Takes the started picker intent, whose output_path extra is where the screen expects the
        // image.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // Writes a 4 by 4 PNG to the requested path, so the screen finds a real image file.
        try (FileOutputStream out = new FileOutputStream(picker.getStringExtra("output_path"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with an empty intent; the screen reads the image from the path it
        // gave, not from the result data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent());
    }
}
