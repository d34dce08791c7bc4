/*
 * Goes from the "我" tab through settings and account settings to the phone row, with the user
 * signed in and holding one address. The verification screen shows the current phone with its
 * middle digits masked. Its change button moves to a step that repeats the masked phone, and there
 * the code trigger sends the reset-identifier code request.
 */
package com.taltevo.android.user.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.user.account.AccountSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the phone, from the "我" tab's settings, account settings, "phone": it shows the
 * signed-in user's phone from the server's user info, hidden in the middle; its button opens the
 * verification of that phone, which asks the server for a code.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyOldPhoneForChangeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheCurrentPhone() throws Exception {
        // A signed-in user with one address whose status is 2 is enough to reach the account
        // screen; the phone shown below comes from the user info that signing in provides.
        AccountSteps.signedInWithAddresses(server, "[{\"id\":11,\"name\":\"星河科技\",\"status\":2}]");
        Activity settings = AccountSteps.accountRow(server, "设置");
        settings.findViewById(R.id.layout_account_settings).performClick();
        Activity account = server.next(settings);
        server.assertShows(account, "手机号");
        Taps.tap(account.findViewById(R.id.info_phone));
        Activity verify = server.next(account);

        assertTrue(verify instanceof VerifyOldPhoneForChangeActivity);
        // The masked form keeps the first three and the last four digits and replaces the middle
        // with asterisks.
        assertTrue(server.shows(verify, "138****8000"));
        server.assertShows(verify, verify.getString(R.string.change_phone_button_change));
        // The change button moves to the verification step, where the same masked phone appears
        // with its label.
        verify.findViewById(R.id.btn_change).performClick();
        server.assertShows(verify, "当前手机号：138****8000");
        verify.findViewById(R.id.tv_vcode_triggle).performClick();
        // The code is asked for with the reset-identifier request, not with the sign-up or resend
        // paths.
        assertTrue(server.requested("/user/sendVerificationCodeByResetIdentifier"));
    }
}
