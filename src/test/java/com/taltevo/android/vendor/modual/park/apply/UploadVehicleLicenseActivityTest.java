/*
 * Opens the travel-licence upload step directly from the launcher and checks its step timeline,
 * then checks that it refuses to continue without photos. The bundle's json describes a lot with
 * businessLicenseFlag 1, and the expected timeline begins with a business-licence step before
 * identity, travel licence and driving licence.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The travel-licence step of an application. Nothing in the code starts this screen, so the test
 * starts it from the launcher with its own actionActivity: its steps, and no upload before both
 * photos are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVehicleLicenseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForBothPhotos() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("json", "{\"id\":1,\"name\":\"一号停车场\",\"businessLicenseFlag\":1}");
        Activity launcher = ParkStart.launcher();
        // The third argument is null, and the screen still opens from the launcher.
        UploadVehicleLicenseActivity.actionActivity(launcher, bundle, null);
        UploadVehicleLicenseActivity screen = (UploadVehicleLicenseActivity) server.next(launcher);

        // The five expected steps are checked against a bundle that carries businessLicenseFlag 1,
        // with 完成 as the last step.
        assertEquals(Arrays.asList("营业执照", "身份证", "行驶证", "驾驶证", "完成"), screen.mTimeline);
        // With no photos yet, next only toasts a request for the licence's main-page photo.
        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请上传行驶证主页照", ShadowToast.getTextOfLatestToast());
    }
}
