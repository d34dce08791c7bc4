/*
 * Starts the success screen through its static starter with a device name. It checks the message
 * built from that name, and that the continue button finishes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The activation result, as the QR scan opens it once the server accepted the device: the
 * device's name; "continue" goes back to activate another.
 */
@RunWith(RobolectricTestRunner.class)
public class QRActiveSuccessActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheDeviceAndGoesBack() throws Exception {
        // A plain activity is the launching context; its started intent is what next builds into
        // the success screen.
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        QRActiveSuccessActivity.actionActivity(scan, "大堂人脸机");
        Activity success = server.next(scan);

        assertTrue(server.shows(success, "大堂人脸机 已被关联到后台"));
        success.findViewById(R.id.btn_continue_active).performClick();
        // Going back is checked as the screen finishing, not as a new activity starting.
        assertTrue(success.isFinishing());
    }
}
