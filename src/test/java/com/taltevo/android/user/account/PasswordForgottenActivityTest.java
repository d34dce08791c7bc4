package com.taltevo.android.user.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password, from the logon screen's link: the phone typed asks for a code. */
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

        ((EditText) forgotten.findViewById(R.id.et_phone)).setText(AccountSteps.PHONE);
        forgotten.findViewById(R.id.btn_vcode_triggle).performClick();
        assertTrue(server.requested("/user/resendVerificationCodeByIdentifierAndAppKey"));
    }
}
