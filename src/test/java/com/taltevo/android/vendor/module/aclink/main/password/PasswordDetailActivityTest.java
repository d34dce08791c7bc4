/*
 * Tests for PasswordDetailActivity, reached from the access-control home with capability flags
 * that set only isSupportCode, one authorization for the door 南门 and stubbed key info. The first
 * test checks the owner, a password digit and the instruction to enter the code at the lock, then
 * taps refresh and expects a request to the yunding updateCode endpoint. The second uses
 * codeStatus 0 to reach the syncing state and the original-password dialog. It then swaps the
 * key-info answer, drags the content and refreshes, expecting the new password on screen and the
 * new original code in the dialog.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.module.aclink.AclinkViews;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A door's password, from the password tab of the access-control home: the password the server
 * gives for the key; "update password" asks the lock for a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePasswordAndRenewsIt() throws Exception {
        // Of the support flags only isSupportCode is 1, in line with the password tab this test
        // goes through.
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":1,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":0,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listUserAuth", "{\"errorCode\":200,\"response\":{\"auths\":"
                + "[{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}]}}");
        // codeStatus 1 with newCode 2580 and no oldCode; the stub for updateCode below answers
        // status 1.
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"codeInfo\":{\"newCode\":\"2580\",\"codeStatus\":1}}}");
        server.answer("aclink/yunding/updateCode", "{\"errorCode\":200,\"response\":{\"status\":1}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.shows(home, "南门"));
        AclinkViews.withText(home.getWindow().getDecorView(), "南门").performClick();
        Activity detail = server.next(home);

        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        assertTrue(server.shows(detail, "园区物业"));
        // Only the digit 8 of 2580 is checked here.
        assertTrue(server.shows(detail, "8"));
        assertTrue(server.shows(detail, "请在门锁输入密码以开门"));
        // Tapping refresh_container must lead to an updateCode request.
        detail.findViewById(R.id.refresh_container).performClick();
        assertTrue(server.requested("/aclink/yunding/updateCode"));
    }

    @Test
    public void showsTheCurrentOriginalPasswordAfterARefresh() throws Exception {
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":1,\"isSupportSmart\":0,\"isShowMyKey\":0,"
                + "\"isSupportLongRange\":0,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listUserAuth", "{\"errorCode\":200,\"response\":{\"auths\":"
                + "[{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}]}}");
        // codeStatus 0 with both codes; the screen should show 密码同步中 and keep oldCode 1111 behind
        // the show-original link.
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"codeInfo\":{\"newCode\":\"2580\",\"oldCode\":\"1111\",\"codeStatus\":0}}}");
        Activity home = server.open("zl://access-control/index");
        assertTrue(server.shows(home, "南门"));
        AclinkViews.withText(home.getWindow().getDecorView(), "南门").performClick();
        Activity detail = server.next(home);
        assertTrue(server.shows(detail, "密码同步中"));
        Taps.tap(detail.findViewById(R.id.tv_show_original_pwd));
        // The latest dialog's window must contain 1111, the oldCode from the first answer.
        server.assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1111");
        // The dialog is closed before the refresh so that the later check reads the dialog opened
        // afterwards.
        Taps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The new answer is registered before the refresh, so the reload returns newCode 3697 and
        // oldCode 2222.
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"codeInfo\":{\"newCode\":\"3697\",\"oldCode\":\"2222\",\"codeStatus\":0}}}");
        Taps.drag(detail.findViewById(R.id.content_container), -300);
        Taps.tap(detail.findViewById(R.id.btn_refresh));
        // 7 appears in 3697 but not in 2580 or 2222, so this waits until the password container
        // shows the reloaded code.
        assertTrue(server.await(() -> ScreenRule.texts(detail.findViewById(R.id.password_container)).contains("7")));
        Taps.tap(detail.findViewById(R.id.tv_show_original_pwd));
        // After the refresh the dialog must show the new oldCode 2222 rather than the 1111 from
        // the first load.
        server.assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2222");
    }
}
