/*
 * Opens the resource list by route, taps its record button, and checks that the records screen
 * requested the user's bills. It also checks that the screen shows the site name and use detail of
 * the one bill in the reply. It then checks layout: the first tab's RecyclerView must be as tall
 * as its page, and the end row must be fully on screen rather than clipped.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The booking records, from the record button of the resource list: the tabs (OrderRecordFragment)
 * list the user's bills.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheUsersBills() throws Exception {
        server.answer("rentalv2/findUserRentalBills", "{\"errorCode\":200,\"response\":{\"rentalBills\":"
                + "[{\"rentalBillId\":11,\"siteName\":\"多功能厅\",\"useDetail\":\"周一 9:00-10:00\",\"status\":2}]}}");
        Activity list = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=0&payMode=0");
        list.findViewById(R.id.reservation_record_btn).performClick();
        Activity records = server.next(list);

        assertTrue(server.requested("/rentalv2/findUserRentalBills"));
        server.assertShows(records, "多功能厅");
        server.assertShows(records, "周一 9:00-10:00");
        // the list fills the tab's page, and its end, 已全部加载, shows whole
        View page = ((ReservationRecordActivity) records).mRecordAdapter.getItem(0).getView();
        RecyclerView bills = page.findViewById(R.id.recycler_view);
        assertEquals(page.getHeight(), bills.getHeight());
        View end = bills.findViewById(R.id.tv_item_draft_more);
        Rect seen = new Rect();
        // getGlobalVisibleRect is true when any part of the view is visible; also requiring the
        // visible height to equal the view's height means no part of the row is cut off.
        assertTrue(end.getGlobalVisibleRect(seen) && seen.height() == end.getHeight());
    }
}
