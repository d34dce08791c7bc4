/*
 * Opens QRCodePreviewActivity the way the club share sheet does, with a server reply for the new
 * code. The test checks that the code was requested, that the club name is shown, and that the
 * image view ends up with a bitmap.
 */
package com.taltevo.android.support.qrcode;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A club's QR code, as the club detail's share sheet opens it (its call,
 * QRCodePreviewActivity.action with the club's name and action): the server makes the code, the
 * screen draws it and names the club.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodePreviewActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void drawsTheNewCode() throws Exception {
        server.answer("qrcode/newQRCode", "{\"errorCode\":200,\"response\":{\"url\":\"http://127.0.0.1:1/qr/abc\",\"status\":2}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The arguments are the club name, then null, empty and null values, then the action type
        // code and its JSON data.
        QRCodePreviewActivity.action(launcher, "跑步俱乐部", null, "", null, ActionType.GROUP_DETAILS.getCode(), "{\"groupId\":3}");
        Activity screen = server.next(launcher);

        // The code is asked for when the screen starts, so the request has been made by the time
        // the screen exists.
        assertTrue(server.requested("/qrcode/newQRCode"));
        assertTrue(server.shows(screen, "跑步俱乐部"));
        ImageView code = screen.findViewById(R.id.qrcode_image);
        // The bitmap is drawn after the reply arrives, so the test polls until the view holds a
        // BitmapDrawable with a bitmap.
        assertTrue(server.await(() -> code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap() != null));
    }
}
