/*
 * Starts the recharge-record list for lot 1 from the launcher. It checks that the list requests
 * the lot's orders and shows the one order in the answer. The answer is registered before the
 * screen starts, so that the first request finds it.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recharge records of a lot. Nothing in the code starts this screen, so the test starts it
 * from the launcher with its own actionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheOrdersTheServerGives() throws Exception {
        // The one order has status 2, which the list is expected to show as 充值成功.
        server.answer("techpark/park/listParkingRechargeOrders", "{\"errorCode\":200,\"response\":{\"orders\":[{\"id\":7,"
                + "\"plateNumber\":\"粤B12345\",\"status\":2,\"price\":600,\"rechargeType\":1,\"paidTime\":1700000000000}]}}");
        Activity launcher = ParkStart.launcher();
        // 1L is the lot whose records are listed.
        RechargeRecordActivity.actionActivity(launcher, 1L);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/techpark/park/listParkingRechargeOrders"));
        assertTrue(server.shows(screen, "粤B12345"));
        // Both the plate and the status text must come from the single order in the answer.
        assertTrue(server.shows(screen, "充值成功"));
    }
}
