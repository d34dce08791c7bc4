/*
 * Follows the temp-fee tab from a typed plate to TempCardRechargeActivity and on to its order.
 * Both answers are registered first. The fee lookup runs when the tab is submitted, and the order
 * call runs when the screen's confirm is pressed. With tempfeeFlag as the only flag, the tab at
 * index 0 is the temp-fee tab.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import static org.junit.Assert.assertTrue;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The temporary fee of a plate, as the temp-fee tab opens it under its title: the fee, then the order to pay it. */
@RunWith(RobolectricTestRunner.class)
public class TempCardRechargeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheFeeAndOrdersIt() throws Exception {
        // price 12.5 is expected to show as ¥12.5, with its decimal kept.
        server.answer("techpark/park/getParkingTempFee", "{\"errorCode\":200,\"response\":{\"plateNumber\":\"粤B12345\","
                + "\"price\":12.5,\"orderToken\":\"tk\",\"entryTime\":1700000000000,\"delayTime\":15}}");
        server.answer("techpark/park/createParkingTempOrder", "{\"errorCode\":200,\"response\":{\"orderNo\":\"88\",\"totalFee\":12.5}}");
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1");
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        // The fee lookup comes before the screen starts, so it is checked before waiting for the
        // started activity.
        assertTrue(server.requested("/techpark/park/getParkingTempFee"));
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(park).peekNextStartedActivity() != null));
        TempCardRechargeActivity screen = (TempCardRechargeActivity) server.next(park);

        assertTrue(server.shows(screen, "¥12.5"));
        assertTrue(server.shows(screen, "粤B12345"));
        assertTrue(server.shows(screen, "临时车缴费"));
        // Confirm sends the order for the fee that is shown.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(server.requested("/techpark/park/createParkingTempOrder"));
    }
}
