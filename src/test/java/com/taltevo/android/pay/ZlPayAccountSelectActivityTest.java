/*
 * Reuses the pre-order pay flow and chooses company balance, which starts an account screen
 * listing the pre-order's companies in a dialog. The first test picks a company and checks that
 * the commit carries its user token. It then follows the code screen and types a code, which must
 * send the confirm request. The second test makes the commit fail, checks the error toast, and
 * picks the same row again after the list's tap gap, so a second commit is sent.
 */
package com.taltevo.android.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying from a company balance, chosen on the pay methods of a pre-order: the companies to pay
 * from, the order placed with the chosen one's token, then the SMS code asked for
 * (ZlPayInputVerifyCodeActivity) and sent to the secure pay host.
 */
@RunWith(RobolectricTestRunner.class)
public class ZlPayAccountSelectActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCompaniesThenAsksForTheCode() throws Exception {
        // Reply to the company commit, giving type 25 and both tokens that the next screen needs.
        server.answer("pay/payOrder", "{\"errorCode\":200,\"response\":{\"paymentType\":25,\"orderCommitToken\":\"oct-9\",\"userCommitToken\":\"uct-biz\"}}");
        Activity pay = ZlNewPayActivityTest.open(server);
        ZlNewPayActivityTest.choose(server, 2, "企业余额支付");
        Activity accounts = server.next(pay);

        Dialog companies = ShadowDialog.getLatestDialog();
        server.assertShows(companies.getWindow().getDecorView(), "星辰科技");
        ListView list = companies.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        assertTrue(server.requested("/pay/payOrder"));
        // The commit must carry the chosen company's user token, taken from the pre-order's
        // params.
        assertTrue(server.server.lastRequest("/pay/payOrder").toString().contains("uct-biz"));

        // The code screen starts only after the commit reply arrives, so the test waits for the
        // started intent before following it.
        assertTrue(server.await(() -> shadowOf(accounts).peekNextStartedActivity() != null));
        Activity code = server.next(accounts);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        server.assertShows(codeDialog.getWindow().getDecorView(), code.getString(R.string.please_input_pay_verify_code));
        ((EditText) codeDialog.findViewById(R.id.edit_password)).setText("246810");
        // Typing the full code is enough to send the confirm request; no button is tapped.
        assertTrue(server.requested("/order/clientConfirmOrder"));
        assertTrue(server.server.lastRequest("/order/clientConfirmOrder").toString().contains("246810"));
    }

    @Test
    public void aCompanyTheServerRefusedCanBeChosenAgain() throws Exception {
        // Error code 10001 with a description, and the screen shows that description as a toast.
        server.answer("pay/payOrder", "{\"errorCode\":10001,\"errorDescription\":\"企业余额不足\"}");
        Activity pay = ZlNewPayActivityTest.open(server);
        ZlNewPayActivityTest.choose(server, 2, "企业余额支付");
        server.next(pay);

        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        assertTrue(server.await(() -> "企业余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // the user picks the company again, and the order is placed again
        server.answer("pay/payOrder", "{\"errorCode\":200,\"response\":{\"paymentType\":25,\"orderCommitToken\":\"oct-9\",\"userCommitToken\":\"uct-biz\"}}");
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the list drops a tap on the same row within 200 ms (wall clock)
        list.performItemClick(null, 0, 0);
        // Counts every commit request the server has seen; the second tap must bring the count to
        // two.
        assertTrue(server.await(() -> server.server.getRequests().stream().filter(r -> r.path.endsWith("/pay/payOrder")).count() == 2));
    }
}
