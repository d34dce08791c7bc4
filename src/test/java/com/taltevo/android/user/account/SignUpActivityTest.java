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

/** Signing up, from the logon screen's sign-up link: the phone typed asks the server for a code. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheCodeOfThePhone() throws Exception {
        server.answer("user/signupByAppKey", "{\"errorCode\":200,\"response\":\"token\"}");
        Activity logon = server.open("zl://login/index");
        logon.findViewById(R.id.tv_sign_up).performClick();
        Activity signUp = server.next(logon);

        ((EditText) signUp.findViewById(R.id.et_phone)).setText(AccountSteps.PHONE);
        signUp.findViewById(R.id.btn_vcode_triggle).performClick();
        assertTrue(server.requested("/user/signupByAppKey"));
    }
}
