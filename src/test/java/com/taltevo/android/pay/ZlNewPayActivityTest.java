/*
 * Opens the newer pay flow for a pre-order parsed from JSON and checks the WeChat path. The order
 * is committed to its commit address with its token, and the reply's pay info goes to WeChat,
 * which reports it is not installed. The helpers open and choose are reused by the balance-payment
 * tests in this package. Their pre-order therefore lists three methods in a fixed order, and those
 * tests choose by position.
 */
package com.taltevo.android.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.order.PreOrderDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a pre-order, as ZlPayManager.pay hands it on (its one caller, the parking payment
 * confirmation, is started by no screen): the order's pay methods, then WeChat chosen, the
 * order placed at its commit address and handed to WeChat, which is not installed here. The
 * secure pay host, which the app saves from the server's system info, is the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ZlNewPayActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** Opens the pay methods of a pre-order committed to the stand-in and returns the pay screen. */
    static Activity open(ScreenRule server) throws Exception {
        // Every address in the pre-order points at the local server's base, and the same base is
        // saved as the pay host, so both the commit and the later host requests reach it.
        String base = server.server.getBaseUrl();
        PayCertificate.savePayHost(RuntimeEnvironment.getApplication(), base);
        // Methods in list order: type 1 at position 0 (WeChat, whose extendInfo is a nested JSON
        // string), type 24 at position 1 (personal balance), and type 25 at position 2 (company
        // balance), whose params hold one company with its user token.
        String preOrder = "{\"orderId\":9,\"amount\":1500,\"orderCommitUrl\":\"" + base + "/pay/payOrder\",\"orderCommitToken\":\"oct-9\","
                + "\"orderCommitNonce\":\"n-9\",\"orderCommitTimestamp\":1700000000000,\"payMethod\":["
                + "{\"paymentType\":1,\"extendInfo\":\"{\\\"getOrderInfoUrl\\\":\\\"" + base + "/pay/queryOrderPaymentStatus\\\"}\"},"
                + "{\"paymentType\":24},"
                + "{\"paymentType\":25,\"paymentParams\":{\"paymentExtendInfoParamsJson\":"
                + "\"{\\\"busNameAndUserId\\\":[{\\\"companyNameRemark\\\":\\\"星辰科技\\\",\\\"userCommitToken\\\":\\\"uct-biz\\\"}]}\"}}]}";
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZlPayManager.getInstance().pay(launcher, GsonHelper.fromJson(preOrder, PreOrderDTO.class));
        // The pay screen is the activity the launcher started.
        return server.next(launcher);
    }

    /** Taps a pay method in the open methods dialog. */
    static void choose(ScreenRule server, int position, String name) throws Exception {
        Dialog methods = ShadowDialog.getLatestDialog();
        server.assertShows(methods.getWindow().getDecorView(), name);
        ListView list = methods.findViewById(R.id.listview);
        // The view argument is null; only the position and id reach the list's listener.
        list.performItemClick(null, position, 0);
    }

    @Test
    public void placesTheOrderAndHandsItToWeChat() throws Exception {
        // The commit reply's payInfo is a JSON string holding an app id and a prepay id for
        // WeChat.
        server.answer("pay/payOrder", "{\"errorCode\":200,\"response\":{\"paymentType\":1,\"payInfo\":"
                + "\"{\\\"appId\\\":\\\"wx-app\\\",\\\"prepayId\\\":\\\"prepay-9\\\"}\"}}");
        Activity screen = open(server);
        // The personal balance row must be listed as well before WeChat is chosen.
        server.assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "个人余额支付");
        choose(server, 0, "微信支付");

        assertTrue(server.requested("/pay/payOrder"));
        // The commit request must carry the pre-order's commit token.
        assertTrue(server.server.lastRequest("/pay/payOrder").toString().contains("oct-9"));
        // The not-installed toast comes after the commit reply, so it is awaited, and the pay
        // screen must stay open afterwards.
        assertTrue(server.await(() -> screen.getString(R.string.pay_wechat_uninstall).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
