/*
 * Drives the forgotten-password flow from the logon screen's link to the new-password field.
 * Typing the phone and tapping the code button sends the resend request and locks the phone behind
 * an edit button. A tap on that button unlocks the phone again. A typed code and "next step" lead,
 * after the server's check, to the password field, where the eye switches the text to readable.
 * The order matters, because the edit button exists only after a code has been asked for and the
 * password field shows only after the check succeeds.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten password, from the logon screen's link: 获取验证码 asks for a code of the phone typed,
 * and the edit button shown beside it during the countdown unlocks the phone again; with the code
 * checked, the new password's eye beside it shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgottenActivityTest {

    /**
     * The answers for the resend and the check are set on this rule before the screen opens.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheCodeOfThePhone() throws Exception {
        server.answer("user/resendVerificationCodeByIdentifierAndAppKey", "{\"errorCode\":200}");
        server.answer("user/checkVerifyCode", "{\"errorCode\":200}");
        // The forgotten-password screen is reached through the logon route's link, the same way a
        // user gets there, and not started directly.
        Activity logon = server.open("zl://login/index");
        logon.findViewById(R.id.tv_password_forgotten).performClick();
        // server.next returns the activity that the click started, so the assertions below act on
        // the forgotten screen.
        Activity forgotten = server.next(logon);

        TextView code = forgotten.findViewById(R.id.btn_vcode_triggle);
        // Before any tap the button shows the vcode_get string, and the later steps depend on
        // starting from this idle state.
        assertEquals(forgotten.getString(R.string.vcode_get), code.getText().toString());
        EditText phone = forgotten.findViewById(R.id.et_phone);
        phone.setText(AccountSteps.PHONE);
        // The phone must be typed before the tap, because the request is made for the phone in the
        // field.
        Taps.tap(code);
        assertTrue(server.requested("/user/resendVerificationCodeByIdentifierAndAppKey"));
        View edit = forgotten.findViewById(R.id.iv_edit_phone);
        // Both views must give the same AccountSteps.middle, so the button must sit on the phone
        // field's line and not be pushed elsewhere.
        assertEquals("the edit button stands beside the phone", AccountSteps.middle(phone), AccountSteps.middle(edit));
        Taps.tap(edit);
        // The tap on the edit button must enable the phone again even while the code countdown is
        // running.
        assertTrue(phone.isEnabled());

        ((EditText) forgotten.findViewById(R.id.et_vcode)).setText("123456");
        // The check request is answered with errorCode 200, so "next step" goes on to the password
        // stage.
        Taps.tap(forgotten.findViewById(R.id.btn_next_step));
        EditText password = forgotten.findViewById(R.id.et_password);
        // The password field appears only after the asynchronous check reply, so the test waits
        // for it to be shown.
        assertTrue(server.await(password::isShown));
        View eye = forgotten.findViewById(R.id.see_password_toggle_view);
        assertEquals("the eye stands beside the password", AccountSteps.middle(password), AccountSteps.middle(eye));
        Taps.tap(eye);
        // A HideReturnsTransformationMethod means the password now shows as plain text.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }
}
