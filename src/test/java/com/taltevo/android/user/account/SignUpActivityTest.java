/*
 * Runs the whole sign-up screen reached from the logon link. The eye reveals the password. The
 * code button sends the sign-up request for the typed phone and locks the phone. The protocol line
 * holds two touch targets: its box in the left padding ticks it, and its text link asks for the
 * agreement URL and leaves the tick alone. A tap on the edit button unlocks the phone and resets
 * the code button. With the code, the password and the tick in place, the sign-up button must send
 * the verify-and-logon request.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.user.account.widget.LinkCheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signing up, from the logon screen's sign-up link: the eye shows the password; 获取验证码 asks the
 * server for a code of the phone typed, and the edit button shown during the countdown unlocks the
 * phone again; a touch on the protocol's box ticks it and one on its link asks for the agreement; with
 * the code, the password and the protocol ticked, 注册 sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * The sign-up and verify-and-logon answers are set on this rule before the logon screen opens.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Native graphics gives real drawables and real text layout, which the drawable check and the
     * measured tap positions below depend on.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void asksForTheCodeOfThePhone() throws Exception {
        // On this screen the code button sends the signupByAppKey request, so that request is
        // answered first.
        server.answer("user/signupByAppKey", "{\"errorCode\":200,\"response\":\"token\"}");
        server.answer("user/verifyAndLogonByAppKey", "{\"errorCode\":200,\"response\":{\"uid\":7,\"loginToken\":\"token\",\"contentServer\":\"\",\"accessPoints\":[]}}");
        Activity logon = server.open("zl://login/index");
        logon.findViewById(R.id.tv_sign_up).performClick();
        Activity signUp = server.next(logon);

        ImageView eye = signUp.findViewById(R.id.see_password_toggle_view);
        assertNotNull(eye.getDrawable());
        Taps.tap(eye);
        assertTrue(((EditText) signUp.findViewById(R.id.et_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);

        TextView code = signUp.findViewById(R.id.btn_vcode_triggle);
        assertEquals(signUp.getString(R.string.vcode_get), code.getText().toString());
        EditText phone = signUp.findViewById(R.id.et_phone);
        phone.setText(AccountSteps.PHONE);
        Taps.tap(code);
        assertTrue(server.requested("/user/signupByAppKey"));
        // While the countdown runs the phone stays locked, so the code already sent still matches
        // the phone shown.
        assertFalse(phone.isEnabled());
        ((EditText) signUp.findViewById(R.id.et_vcode)).setText("123456");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("secret1");
        LinkCheckBox protocol = signUp.findViewById(R.id.tv_protocol);
        // The box is drawn inside the view's total left padding, so a tap at half that padding
        // lands on the box. For example, with a padding of 60 the tap goes to x = 30.
        Taps.tapAt(protocol, protocol.getTotalPaddingLeft() / 2f);
        assertTrue(protocol.isChecked());
        // a finger on the text's link asks for the agreement and leaves the box ticked
        Taps.tapAt(protocol, protocol.getTotalPaddingLeft() + protocol.getLayout().getPrimaryHorizontal(protocol.getLayout().getLineStart(protocol.getLineCount() - 1)) + 4);
        // The agreement request proves that the touch reached the link span and not the box
        // handler.
        Taps.assertRequested(server, "/service_agreement/getProtocolUrl");
        assertTrue(protocol.isChecked());
        // The edit button is still there after the protocol taps, because the countdown from the
        // code request is still running.
        Taps.tap(signUp.findViewById(R.id.iv_edit_phone));
        assertTrue(phone.isEnabled());
        // Unlocking the phone also resets the code button to its idle text, so a new phone needs a
        // new code.
        assertEquals(signUp.getString(R.string.vcode_get), code.getText().toString());
        Taps.tap(signUp.findViewById(R.id.btn_sign_up));
        // The sign-up button sends the code, the password and the ticked protocol as one
        // verify-and-logon request.
        Taps.assertRequested(server, "/user/verifyAndLogonByAppKey");
    }
}
