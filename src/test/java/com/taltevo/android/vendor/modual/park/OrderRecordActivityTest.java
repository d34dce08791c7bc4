/*
 * Reaches the order-record screen through the parking menu, using ParkStart to open a one-lot
 * parking screen with the given lot flags. The first test checks that a paid order's plate and
 * status text are listed. The second enables invoices, answers the invoice-URL request with no
 * response, and checks that the bill view ends up hidden.
 */
package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order records of a lot with VIP places, as the parking menu opens them: the paid orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheOrdersTheServerGives() throws Exception {
        // One order whose status value is 1; the assertion below expects the paid label for it.
        server.answer("techpark/park/listParkingRechargeOrders", "{\"errorCode\":200,\"response\":{\"orders\":[{\"id\":7,"
                + "\"plateNumber\":\"粤B12345\",\"status\":1,\"price\":25,\"rechargeType\":2,\"paidTime\":1700000000000}]}}");
        // Lot flags are spliced into the lot JSON; vipParkingFlag is on in this test so the menu
        // opens OrderRecordActivity.
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1,\"vipParkingFlag\":1");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_order_record);

        assertTrue(screen instanceof OrderRecordActivity);
        assertTrue(server.requested("/techpark/park/listParkingRechargeOrders"));
        assertTrue(server.shows(screen, "粤B12345"));
        // The status text is derived from the order's status field, not sent by the server.
        assertTrue(server.shows(screen, "已支付"));
    }

    @Test
    public void recordsWithoutAnInvoiceLinkHideTheBill() throws Exception {
        server.answer("techpark/park/listParkingRechargeOrders", "{\"errorCode\":200,\"response\":{\"orders\":[{\"id\":7,"
                + "\"plateNumber\":\"粤B12345\",\"status\":1,\"price\":25,\"rechargeType\":2,\"paidTime\":1700000000000}]}}");
        // The answer carries no response field, so no invoice URL is available for the record.
        server.answer("techpark/park/getInvoiceUrl", "{\"errorCode\":200}");
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1,\"invoiceFlag\":1");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_order_record);

        // The invoice URL is requested only because invoiceFlag is set on the lot.
        assertTrue(server.requested("/techpark/park/getInvoiceUrl"));
        assertTrue(server.shows(screen, "粤B12345"));
        View bill = screen.findViewById(R.id.tv_bill);
        // Polled, because the visibility changes only after the invoice request returns.
        assertTrue(server.await(() -> bill.getVisibility() == View.GONE));
    }
}
