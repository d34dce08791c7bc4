/*
 * Opens the temp-fee result page by its route, with orderId 5, and checks two outcomes of the
 * order. A paid order shows its plate and amount and offers no invoice. A failed order shows the
 * server's errorDescription, and its detail link opens RechargeOrderDetailActivity. Each test
 * registers the result answer before the page opens.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.recharge.RechargeOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result of a temporary-fee payment, as the route "parking/tempFeeStatus" opens it. */
@RunWith(RobolectricTestRunner.class)
public class TempCardRechargeResultActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePaidOrder() throws Exception {
        // status 1 with price 12 is expected to show as 12元.
        server.answer("techpark/park/getRechargeOrderResult", "{\"errorCode\":200,\"response\":{\"id\":5,\"status\":1,"
                + "\"plateNumber\":\"粤B12345\",\"price\":12,\"delayTime\":15}}");
        Activity screen = server.open("zl://parking/tempFeeStatus?orderId=5");

        assertTrue(server.requested("/techpark/park/getRechargeOrderResult"));
        assertTrue(server.shows(screen, "粤B12345"));
        // 12元 is the whole amount, with no decimals.
        assertTrue(server.shows(screen, "12元"));
        // an order that wants no invoice offers none
        assertFalse(screen.findViewById(R.id.smb_apply_invoice).isShown());
    }

    @Test
    public void showsWhyItFailedAndOpensTheOrder() throws Exception {
        // status 3, with an errorDescription for the page to show.
        server.answer("techpark/park/getRechargeOrderResult", "{\"errorCode\":200,\"response\":{\"id\":5,\"status\":3,"
                + "\"plateNumber\":\"粤B12345\",\"price\":12,\"rechargeType\":2,\"errorDescription\":\"道闸未响应\"}}");
        Activity screen = server.open("zl://parking/tempFeeStatus?orderId=5");

        assertTrue(server.shows(screen, "道闸未响应"));
        // tv_detail starts the order's detail screen, which shows the same plate and labels the
        // amount 缴费金额.
        screen.findViewById(R.id.tv_detail).performClick();
        Activity detail = server.next(screen);
        assertTrue(detail instanceof RechargeOrderDetailActivity);
        assertTrue(server.shows(detail, "粤B12345"));
        assertTrue(server.shows(detail, "缴费金额"));
    }
}
