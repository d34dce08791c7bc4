/*
 * Chooses personal balance in the pre-order pay flow and follows the password path. The commit
 * reply starts a password screen, which asks the pay host for a password payment with the user
 * token. That screen then shows the password dialog and sends the typed password to the confirm
 * address. Each step waits on the previous reply, so starts and dialogs are awaited rather than
 * read at once.
 */
package com.taltevo.android.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.pay.v2.dialog.PayPasswordInputDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying from the personal balance, chosen on the pay methods of a pre-order: the order placed,
 * the secure pay host asked for a password payment, the password asked for, and
 * sent with the tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class ZlPayInputPasswordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForThePasswordAndSendsIt() throws Exception {
        // Type 24 reply with both tokens, plus an amount inside payInfo, which is a nested JSON
        // string.
        server.answer("pay/payOrder", "{\"errorCode\":200,\"response\":{\"paymentType\":24,\"orderCommitToken\":\"oct-9\","
                + "\"userCommitToken\":\"uct-9\",\"payInfo\":\"{\\\"amount\\\":1500}\"}}");
        // Password-payment reply with status OK, the same tokens and a timestamp; the confirm
        // request follows it.
        server.answer("pay/requestPwdPayment", "{\"errorCode\":200,\"response\":{\"status\":\"OK\",\"orderCommitToken\":\"oct-9\","
                + "\"userCommitToken\":\"uct-9\",\"timestamp\":\"1700000000000\"}}");
        Activity pay = ZlNewPayActivityTest.open(server);
        ZlNewPayActivityTest.choose(server, 1, "个人余额支付");
        assertTrue(server.requested("/pay/payOrder"));
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(pay).peekNextStartedActivity() != null));
        Activity password = server.next(pay);

        assertTrue(server.requested("/pay/requestPwdPayment"));
        assertTrue(server.server.lastRequest("/pay/requestPwdPayment").toString().contains("uct-9"));
        // The latest dialog may still be another one until the reply arrives, so the test waits
        // for a dialog of the password dialog's class.
        assertTrue(server.await(() -> ShadowDialog.getLatestDialog() instanceof PayPasswordInputDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        server.assertShows(dialog.getWindow().getDecorView(), password.getString(R.string.please_input_pay_password));

        ((EditText) dialog.findViewById(R.id.edit_password)).setText("123456");
        assertTrue(server.requested("/pay/confirmPwdPayment"));
        assertTrue(server.server.lastRequest("/pay/confirmPwdPayment").toString().contains("123456"));
    }
}
