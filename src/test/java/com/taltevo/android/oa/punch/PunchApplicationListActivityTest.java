/*
 * Opens the punch record with an empty month and a day status carrying one request. It taps the
 * request's banner and checks that the list screen it opens shows that request's title.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The day's requests, opened from the request banner of the punch record (a request with no
 * workflow of its own): the requests the server gave for that day are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchApplicationListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheDaysRequests() throws Exception {
        long now = System.currentTimeMillis();
        // The month reply is empty; only the day reply carries the request.
        server.answer("techpark/punch/listPunchMonthStatus", "{\"errorCode\":200,\"response\":{\"dayStatus\":[]}}");
        // Begin and end are both now, so the request falls on the day the record opens on.
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + now
                + ",\"requestDTOs\":[{\"requestTitle\":\"事假申请\",\"beginTime\":" + now + ",\"endTime\":" + now + ",\"status\":1}]}}");

        Activity record = server.open("zl://attendance/punchClockRecord?organizationId=1");
        assertTrue(server.shows(record, "事假申请"));
        Taps.tap(record, "事假申请");
        // server.next gives the screen that the tap started, and the same title must be shown
        // there as a row.
        Activity screen = server.next(record);

        assertTrue(server.shows(screen, "事假申请"));
    }
}
