/*
 * Starts the vehicle travel-licence upload from the launcher with a vehicle's json. It checks that
 * next, pressed before any photo is taken, only toasts a request for the licence's main-page
 * photo.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A vehicle's travel licence, for its verification. Nothing in the code starts this screen, so
 * the test starts it from the launcher with its own actionActivity: no upload before both photos
 * are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVehicleActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForBothPhotos() throws Exception {
        Activity launcher = ParkStart.launcher();
        // The json carries the vehicle's id, lot and plate, in the same shape as an entry in the
        // verification list.
        UploadVehicleActivity.actionActivity(launcher, "{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\"}");
        Activity screen = server.next(launcher);

        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请上传行驶证主页照", ShadowToast.getTextOfLatestToast());
    }
}
