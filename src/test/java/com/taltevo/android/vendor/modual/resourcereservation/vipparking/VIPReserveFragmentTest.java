/*
 * Opens the parking screen by route for a lot whose flags enable only VIP bookings. It checks that
 * the booking tab appears, that the lot's bookings are requested, and that the plate inside a
 * booking is shown. It then finds the VIPReserveFragment among the activity's fragments and
 * compares its root container with its list, reading both fields directly.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * VIP parking bookings, the "车位预约" tab of the parking screen ("parking/query") for a lot that
 * takes VIP bookings: the user's bookings at that lot are listed with their plates.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPReserveFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheBookingsOfTheLot() throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"园区公司\"}]}}");
        // Only vipParkingFlag is 1; the month recharge and temporary fee flags are 0, so bookings
        // are the one feature this lot offers.
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"P1停车场\","
                + "\"vipParkingFlag\":1,\"monthRechargeFlag\":0,\"tempfeeFlag\":0,\"flowMode\":0}]}");
        // customObject is a JSON string nested in the bill, so the plate is shown only if the
        // screen parses that inner string.
        server.answer("rentalv2/listRentalOrders", "{\"errorCode\":200,\"response\":{\"rentalBills\":"
                + "[{\"rentalBillId\":31,\"status\":2,\"customObject\":\"{\\\"plateNumber\\\":\\\"粤B12345\\\"}\"}]}}");
        Activity park = server.open("zl://parking/query?appId=3");
        assertTrue(server.requested("/techpark/park/listParkingLots"));
        server.assertShows(park, "车位预约");
        assertTrue(server.requested("/rentalv2/listRentalOrders"));
        String sent = server.server.lastRequest("/rentalv2/listRentalOrders").toString();
        // rentalSiteId=1 is the lot id from listParkingLots; the request string is also the
        // failure message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("rentalSiteId=1"));
        server.assertShows(park, "粤B12345");
        // the list fills the page that its progress covers, from its top
        VIPReserveFragment records = (VIPReserveFragment) ((FragmentActivity) park).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof VIPReserveFragment).findFirst().get();
        // Index 1 of each location array is the y coordinate; equal tops and equal heights mean
        // the list covers the container exactly.
        int[] pageAt = new int[2], listAt = new int[2];
        records.mRootContainer.getLocationOnScreen(pageAt);
        records.mListView.getLocationOnScreen(listAt);
        assertEquals(pageAt[1], listAt[1]);
        assertEquals(records.mRootContainer.getHeight(), records.mListView.getHeight());
    }
}
