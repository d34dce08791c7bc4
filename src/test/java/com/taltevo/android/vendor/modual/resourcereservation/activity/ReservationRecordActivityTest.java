package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.modual.Taps;

import org.greenrobot.eventbus.EventBus;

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
        assertTrue(end.getGlobalVisibleRect(seen) && seen.height() == end.getHeight());
    }

    /** The first tab, paged off and back, still reloads when a booking updates the records. */
    @Test
    public void aTabPagedOffAndBackFollowsABooking() throws Exception {
        server.answer("rentalv2/findUserRentalBills", "{\"errorCode\":200,\"response\":{\"rentalBills\":"
                + "[{\"rentalBillId\":11,\"siteName\":\"多功能厅\",\"useDetail\":\"周一 9:00-10:00\",\"status\":2}]}}");
        Activity list = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=0&payMode=0");
        list.findViewById(R.id.reservation_record_btn).performClick();
        ReservationRecordActivity records = (ReservationRecordActivity) server.next(list);
        server.assertShows(records, "多功能厅");
        // a tab at a time: a jump of two tabs keeps the old page until the scroll's animation ends
        Taps.tap(records, "待支付");
        Taps.tap(records, "有效订单");
        Taps.tap(records, "待支付");
        Taps.tap(records, "全部");
        server.answer("rentalv2/findUserRentalBills", "{\"errorCode\":200,\"response\":{\"rentalBills\":"
                + "[{\"rentalBillId\":12,\"siteName\":\"报告厅\",\"useDetail\":\"周二 9:00-10:00\",\"status\":2}]}}");
        EventBus.getDefault().post(new RecordUpdateEvent()); // as a confirmed booking posts it
        server.assertShows(records.mRecordAdapter.getItem(0).getView(), "报告厅");
    }
}
