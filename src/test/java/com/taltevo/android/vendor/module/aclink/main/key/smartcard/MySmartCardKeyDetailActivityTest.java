/*
 * Opens the key detail from a door on the access-control home, with a capability reply that turns
 * on one tab each time. With long range on, the first test checks that the key info fills in the
 * door, owner and hotline, and that the remote button posts remoteOpen carrying the auth id from
 * the list. The second registers no key info reply and expects the load-error text. The third
 * turns on QR and waits until the QR image holds a bitmap.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.AclinkViews;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The smart-card key's detail, from a door of the access-control home's remote tab (no door
 * nearby).
 */
@RunWith(RobolectricTestRunner.class)
public class MySmartCardKeyDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheKeyAndOpensTheDoorRemotely() throws Exception {
        // With isSupportBt 0 and isSupportRemote 1, no door is nearby, and in that case btn_remote
        // is expected to be visible.
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"supported\":1,\"isSupportRemote\":1,"
                + "\"isSupportBt\":0,\"extraActions\":[{\"extraActionType\":1,\"extraActionContent\":\"0755-1234\"}]}}");
        server.answer("aclink/remoteOpen", "{\"errorCode\":200}");
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":0,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":1,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listUserAuth", "{\"errorCode\":200,\"response\":{\"auths\":"
                + "[{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}]}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.shows(home, "南门"));
        AclinkViews.withText(home.getWindow().getDecorView(), "南门").performClick();
        Activity detail = server.next(home);

        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        assertTrue(server.shows(detail, "南门"));
        assertTrue(server.shows(detail, "园区物业"));
        assertTrue(server.shows(detail, "0755-1234"));
        View remote = detail.findViewById(R.id.btn_remote);
        assertTrue(remote.getVisibility() == View.VISIBLE);

        remote.performClick();
        assertTrue(server.requested("/aclink/remoteOpen"));
        String sent = server.server.lastRequest("/aclink/remoteOpen").toString();
        // The auth id 11 from the listUserAuth reply may be sent form-encoded or as JSON, so
        // either form passes. The sent text doubles as the failure message.
        assertTrue(sent, sent.contains("authId=11") || sent.contains("\"authId\":11"));
    }

    @Test
    public void aFailedKeyInfoShowsTheError() throws Exception {
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":0,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":1,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listUserAuth", "{\"errorCode\":200,\"response\":{\"auths\":"
                + "[{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}]}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.shows(home, "南门"));
        AclinkViews.withText(home.getWindow().getDecorView(), "南门").performClick();
        Activity detail = server.next(home);

        // no reply to the key info: the page says so
        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        // The expected text is read from the activity's own string resource, so a change of
        // wording in load_data_error_2 keeps the test valid.
        assertTrue(server.shows(detail, detail.getString(R.string.load_data_error_2)));
    }

    @Test
    public void aQrDoorShowsItsQrCode() throws Exception {
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"supported\":1,\"qrInfo\":{\"id\":1,\"encryptedKey\":\"k1\"}}}");
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":1,\"isSupportCode\":0,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":0,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        // The QR list gives key id 1, the same id as qrInfo in the key info reply above.
        server.answer("aclink/listDoorAccessQRKeyNew", "{\"errorCode\":200,\"response\":{\"keys\":[{\"id\":1,\"doorName\":\"东门\"}]}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.shows(home, "东门"));
        AclinkViews.withText(home.getWindow().getDecorView(), "东门").performClick();
        Activity detail = server.next(home);

        // The condition is handed to server.await instead of being asserted at once. img_qr is
        // checked for null before its visibility is read.
        assertTrue(server.await(() -> detail.findViewById(R.id.img_qr) != null
                && detail.findViewById(R.id.img_qr).getVisibility() == View.VISIBLE));
        // This requires an actual bitmap in the view, not just a visible one.
        assertTrue(((ImageView) detail.findViewById(R.id.img_qr)).getDrawable() instanceof BitmapDrawable);
    }
}
