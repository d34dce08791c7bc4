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
        bundle.putString("json", "{\"id\":1,\"name\":\"一号停车场\",\"businessLicenseFlag\":0}");
        Activity launcher = ParkStart.launcher();
        UploadDriverLicenseActivity.actionActivity(launcher, bundle, null);
        UploadDriverLicenseActivity screen = (UploadDriverLicenseActivity) server.next(launcher);

        assertEquals(Arrays.asList("身份证", "行驶证", "驾驶证", "完成"), screen.mTimeline);
        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请上传驾驶证主页照", ShadowToast.getTextOfLatestToast());
    }
}
