/*
 * Opens the settling route, clicks the record menu item and checks the listed viewing requests and
 * the layout of their page. It then opens one request's detail. The second test taps the detail's
 * status box twice and counts requests to the list endpoint to tell when each saved status has
 * been handled. The lists helper reads every request the rule's server recorded.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The viewing requests a lease issuer got, from the record menu item of "park-settle/index" (the
 * item is shown to lease issuers only; the code no longer asks whether the user is one), and one
 * request opened (ShowingsRecordDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowingsRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheRequestsAndOpensOne() throws Exception {
        // A config with the introduction only is enough for the record menu item to be clicked.
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"displayNames\":[\"园区介绍\"],\"displayOrders\":[1]}}");
        // The entry starts with status 1. The detail screen shows its name and contact, and its
        // building and apartment joined.
        server.answer("techpark/entry/listEnterpriseApplyEntry", "{\"errorCode\":200,\"response\":{\"entrys\":[{\"id\":4,\"buildingName\":\"A座\","
                + "\"apartmentName\":\"1201\",\"enterpriseName\":\"星辰科技\",\"applyUserName\":\"王五\",\"applyContact\":\"13800000000\",\"status\":1}]}}");
        Activity settle = server.open("zl://park-settle/index?categoryId=3");
        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));

        shadowOf(settle).clickMenuItem(R.id.action_record);
        Activity records = server.next(settle);
        assertTrue(server.requested("/techpark/entry/listEnterpriseApplyEntry"));
        // The enterprise name must show with its label prefix, not on its own.
        server.assertShows(records, "企业：星辰科技");

        ListView list = records.findViewById(R.id.list_view);
        // the list fills the page that its progress covers, from its top
        View page = records.findViewById(R.id.root_container);
        int[] pageAt = new int[2], listAt = new int[2];
        page.getLocationOnScreen(pageAt);
        list.getLocationOnScreen(listAt);
        assertEquals(pageAt[1], listAt[1]);
        assertEquals(page.getHeight(), list.getHeight());
        // Only one entry is listed, so position 0 opens it.
        list.performItemClick(null, 0, 0);
        Activity detail = server.next(records);
        server.assertShows(detail, "姓名：王五");
        // The building and apartment are shown as one text, separated by a space.
        server.assertShows(detail, "A座 1201");
    }

    @Test
    public void keepsTheStatusTheUserSets() throws Exception {
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"displayNames\":[\"园区介绍\"],\"displayOrders\":[1]}}");
        // The entry has no apartment name and the update reply has no body, so only the status
        // flow is exercised.
        server.answer("techpark/entry/listEnterpriseApplyEntry", "{\"errorCode\":200,\"response\":{\"entrys\":[{\"id\":4,\"buildingName\":\"A座\","
                + "\"enterpriseName\":\"星辰科技\",\"applyUserName\":\"王五\",\"status\":1}]}}");
        server.answer("techpark/entry/updateApplyEntryStatus", "{\"errorCode\":200}");
        Activity settle = server.open("zl://park-settle/index?categoryId=3");
        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));
        shadowOf(settle).clickMenuItem(R.id.action_record);
        Activity records = server.next(settle);
        server.assertShows(records, "企业：星辰科技");
        ((ListView) records.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Activity detail = server.next(records);

        // each saved status reloads the list, so a reload tells that the reply was handled
        CheckBox status = detail.findViewById(R.id.cb_status);
        // The count is taken before each tap, so only reloads caused by that tap are counted.
        long lists = lists();
        Taps.tap(status);
        assertTrue(server.await(() -> lists() > lists));
        long again = lists();
        Taps.tap(status);
        assertTrue(server.await(() -> lists() > again));
        // Two taps from the starting status leave the box unchecked.
        assertFalse(status.isChecked());
        // The last update request sent carries status=1, which is the value the entry started
        // with.
        assertTrue(server.server.lastRequest("/techpark/entry/updateApplyEntryStatus").toString().contains("status=1"));
    }

    private long lists() {
        // Counts every recorded request whose path ends with the list endpoint, from the first
        // load on, so only increases matter.
        return server.server.getRequests().stream().filter(r -> r.path.endsWith("/listEnterpriseApplyEntry")).count();
    }
}
