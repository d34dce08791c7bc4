package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * and the edit button shown during the countdown unlocks the phone again.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgottenActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheCodeOfThePhone() throws Exception {
        server.answer("user/resendVerificationCodeByIdentifierAndAppKey", "{\"errorCode\":200}");
        Activity logon = server.open("zl://login/index");
        logon.findViewById(R.id.tv_password_forgotten).performClick();
        Activity forgotten = server.next(logon);

        TextView code = forgotten.findViewById(R.id.btn_vcode_triggle);
        assertEquals(forgotten.getString(R.string.vcode_get), code.getText().toString());
        EditText phone = forgotten.findViewById(R.id.et_phone);
        phone.setText(AccountSteps.PHONE);
        Taps.tap(code);
        assertTrue(server.requested("/user/resendVerificationCodeByIdentifierAndAppKey"));
        Taps.tap(forgotten.findViewById(R.id.iv_edit_phone));
        assertTrue(phone.isEnabled());
    }
}
