/*
 * Drives ZlPayManager.pay with a plain order from a launcher activity. The started pay screen asks
 * for pay styles and shows them in a dialog. Tapping the first style records the payment and hands
 * it to Alipay. The payment is reported unpaid here, so the pay screen finishes and the failure
 * toast is checked.
 */
package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order the older way, as the card recharge and bill screens hand it to
 * ZlPayManager.pay: the pay styles of the pay server, then the chosen style recorded there and
 * handed to Alipay, whose stand-in answers unpaid. The pay paths are the settings the application
 * gives ZlPayManager at start; its pay base, the server setting, is read again once the rule has
 * pointed that setting at the stand-in (the application starts before the rule).
 */
@RunWith(RobolectricTestRunner.class)
public class ZLPayActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsThePayStylesAndReportsAlipayUnpaid() throws Exception {
        // Must run before pay(); otherwise the pay requests use the base that was read when the
        // application started.
        ZlPayManager.getInstance().setPayServerBase(StaticUtils.getPayServerBase());
        // Two styles, both with status 1, so both rows appear in the dialog.
        server.answer("zlpay/listPayStyle", "{\"errorCode\":200,\"response\":[{\"onlinePayStyleNo\":\"alipay\",\"status\":1},{\"onlinePayStyleNo\":\"wechat\",\"status\":1}]}");
        // The saved record's reply carries its string under data rather than response.
        server.answer("zlpay/savePayRecord", "{\"errorCode\":200,\"data\":\"alipay-order-2024001\"}");

        ZlPayOrderInfoDTO order = new ZlPayOrderInfoDTO();
        order.orderNo = "2024001";
        order.totalFee = "0.01";
        order.subject = "停车月卡";
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZlPayManager.getInstance().pay(launcher, order);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/zlpay/listPayStyle"));
        Dialog styles = ShadowDialog.getLatestDialog();
        server.assertShows(styles.getWindow().getDecorView(), "支付宝");
        server.assertShows(styles.getWindow().getDecorView(), "微信支付");

        ListView list = styles.findViewById(R.id.listview);
        // Position 0 is the Alipay row, the first style in the reply. performItemClick with a null
        // view still passes the position to the list's item listener.
        list.performItemClick(null, 0, 0);
        assertTrue(server.requested("/zlpay/savePayRecord"));
        // The record request must carry the order number set above.
        assertTrue(server.server.lastRequest("/zlpay/savePayRecord").body.contains("2024001"));
        // await polls until the pay screen finishes after the unpaid result.
        assertTrue(server.await(screen::isFinishing));
        assertEquals(screen.getString(R.string.pay_result_failure), ShadowToast.getTextOfLatestToast());
    }
}
