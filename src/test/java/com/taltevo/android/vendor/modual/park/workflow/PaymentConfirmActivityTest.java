/*
 * Drives the month-card payment confirmation screen end to end. A canned getOpenCardInfo reply is
 * registered first, and the screen is started for a result from the park launcher with a filled
 * PaymentConfirmParameter. server.next then picks up the activity that start produced. The test
 * checks that the card-info request went out, that the amount and card type from the reply are
 * rendered, and that the confirm button then sends createParkingRechargeOrder.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Confirming the payment that opens a month card. Nothing in the code starts this screen, so the
 * test starts it from the launcher with its own actionActivityForResult.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheCardAndOrdersIt() throws Exception {
        // The reply's payMoney 900 equals price 300 times the three months requested below, so the
        // "￥900元" check passes whichever of those two fields the screen bases its amount on.
        server.answer("techpark/park/getOpenCardInfo", "{\"errorCode\":200,\"response\":{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"cardType\":\"普通月卡\",\"payMoney\":900,\"price\":300,\"rateToken\":\"r1\",\"cardNumber\":\"C1\"}}");
        PaymentConfirmParameter parameter = new PaymentConfirmParameter();
        parameter.setOwnerId(10L);
        parameter.setParkinglotId(1L);
        parameter.setPlateNumber("粤B12345");
        parameter.setRequestId(3L);
        parameter.setCardRequestMonthCount(3);
        parameter.setCardRequestRuleType((byte) 1);
        Activity launcher = ParkStart.launcher();
        PaymentConfirmActivity.actionActivityForResult(launcher, 1, parameter);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/techpark/park/getOpenCardInfo"));
        assertTrue(server.shows(screen, "￥900元"));
        assertTrue(server.shows(screen, "普通月卡"));
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(server.requested("/techpark/park/createParkingRechargeOrder"));
    }
}
