/*
 * Opens the month-card order result route for order 5, answered with status 0, and checks that the
 * screen labels the order as unpaid.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outcome of a month-card order, as the route "parking/monthCardRechargeStatus" opens it. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeResultActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsAnUnpaidOrderAsUnpaid() throws Exception {
        server.answer("techpark/park/getRechargeOrderResult", "{\"errorCode\":200,\"response\":{\"id\":5,\"status\":0,"
                + "\"plateNumber\":\"粤B12345\",\"price\":300}}");
        // The orderId in the route, 5, matches the id in the canned reply.
        Activity screen = server.open("zl://parking/monthCardRechargeStatus?orderId=5");

        server.assertShows(screen, "未支付");
    }
}
