/*
 * Walks from the signed-in "我" tab through settings and account settings to the password row. The
 * row fetches the register settings before it opens PasswordModifyActivity, and that screen shows
 * the notice from those settings. The test then checks that the eye sits beside the password and
 * reveals it, and that the code button asks for a picture code before anything else.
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
 * Changing the password, from the "我" tab's settings, account settings, "password": it shows the
 * password rule the server's register settings give, the eye beside the password shows it, and
 * 获取验证码 asks for a picture code of the phone typed.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordModifyActivityTest {

    /**
     * The register-settings and picture-code answers are set on this rule before the screens open.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheRuleAndAsksForAPictureCode() throws Exception {
        server.answer("user/getUserRegisterSetting", "{\"errorCode\":200,\"response\":{\"passwordRegex\":\"^.{8,}$\",\"passwordNoticeMsg\":\"密码至少8位\"}}");
        server.answer("pictureValidate/getNewPictureValidateCode", "{\"errorCode\":200,\"response\":{}}");
        AccountSteps.signIn(server);
        // AccountSteps.accountRow opens the signed-in account tab's row with the given label and
        // returns the screen that row starts.
        Activity settings = AccountSteps.accountRow(server, "设置");
        settings.findViewById(R.id.layout_account_settings).performClick();
        Activity account = server.next(settings);
        Taps.tap(account.findViewById(R.id.info_password));
        // The register settings are asked for on the account screen, before the modify screen
        // exists.
        assertTrue(server.requested("/user/getUserRegisterSetting"));
        // The modify screen starts only after the settings reply, so the test waits until a
        // started activity is queued before it takes it with server.next.
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(account).peekNextStartedActivity() != null));
        Activity modify = server.next(account);

        assertTrue(modify instanceof PasswordModifyActivity);
        // The text comes from the server answer and not from resources, so this shows that the
        // modify screen received the settings.
        assertTrue(server.shows(modify, "密码至少8位"));
        EditText password = modify.findViewById(R.id.et_password);
        View eye = modify.findViewById(R.id.see_password_toggle_view);
        assertEquals("the eye stands beside the password", AccountSteps.middle(password), AccountSteps.middle(eye));
        Taps.tap(eye);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        TextView code = modify.findViewById(R.id.btn_vcode_triggle);
        assertEquals(modify.getString(R.string.vcode_get), code.getText().toString());
        ((EditText) modify.findViewById(R.id.et_phone)).setText(AccountSteps.PHONE);
        // The phone is typed first, and the tap asks for a picture code rather than sending an SMS
        // request directly.
        Taps.tap(code);
        assertTrue(server.requested("/pictureValidate/getNewPictureValidateCode"));
    }
}
