/*
 * Drives the enroll-detail route against canned findActivityDetails replies. Two tests check that
 * a roster entry's name is listed: once with every flag present, and once with the activity's
 * flags, creatorFlag and the entry's phone and flags left out of the reply, so the screen must
 * cope with absent fields. A third marks the reply as the creator's with checkinFlag 1, then
 * checks that the screen asks newQRCodeForActivity and puts a bitmap in the QR image view.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who signed up for an activity (route activity/enroll-detail), from the activity's details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEnrollDetailFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheRoster() throws Exception {
        server.answer("activity/findActivityDetails", "{\"errorCode\":200,\"response\":{\"activity\":{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3,\"checkinFlag\":0,\"confirmFlag\":0,\"chargeFlag\":0},\"creatorFlag\":1,"
                + "\"roster\":[{\"id\":1,\"uid\":9,\"userName\":\"张小明\",\"phone\":[\"13800000000\"],\"confirmFlag\":1,\"checkinFlag\":0}]}}");
        Activity screen = server.open("zl://activity/enroll-detail?activityId=7");
        Taps.assertRequested(server, "/activity/findActivityDetails");
        Taps.assertShows(server, screen, "张小明");
    }

    @Test public void showsTheRosterToAMemberWhenTheReplyLeavesTheFlagsOut() throws Exception {
        // Only the ids, the subject, the count and the user's name are given, and the name must
        // still show.
        server.answer("activity/findActivityDetails", "{\"errorCode\":200,\"response\":{\"activity\":{\"activityId\":7,\"subject\":\"园区读书会\",\"enrollUserCount\":1},"
                + "\"roster\":[{\"id\":1,\"uid\":9,\"userName\":\"张小明\"}]}}");
        Activity screen = server.open("zl://activity/enroll-detail?activityId=7");
        Taps.assertRequested(server, "/activity/findActivityDetails");
        Taps.assertShows(server, screen, "张小明");
    }

    @Test public void showsTheCheckinQrCodeToTheCreator() throws Exception {
        // With an empty roster, the QR code is the only content under test.
        server.answer("activity/findActivityDetails", "{\"errorCode\":200,\"response\":{\"activity\":{\"activityId\":7,\"subject\":\"园区读书会\",\"checkinFlag\":1,\"confirmFlag\":0,\"chargeFlag\":0},\"creatorFlag\":1,\"roster\":[]}}");
        server.answer("qrcode/newQRCodeForActivity", "{\"errorCode\":200,\"response\":{\"url\":\"http://qr.example/checkin/7\"}}");
        Activity screen = server.open("zl://activity/enroll-detail?activityId=7");
        Taps.assertRequested(server, "/qrcode/newQRCodeForActivity");
        ImageView qr = screen.findViewById(R.id.img_qr_code);
        // Passes only once the view is shown and its drawable is a BitmapDrawable holding a
        // bitmap; any other drawable type makes the cast throw.
        assertTrue(server.await(() -> qr.isShown() && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null));
    }
}
