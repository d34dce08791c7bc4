/*
 * Opens the repair cost form through its route and checks two paths. The material source type and
 * order details are answered before opening, since the screen requests them on open. The first
 * test expects the stored fee and materials to be shown and a submit to call modifyOrderDetails.
 * The second replaces the fee with a lone decimal point and expects the submission to be refused
 * with a failure toast.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The repair cost form as the route "property-repair/costconfirm" opens it: it shows the saved
 * service fee (cents as yuan) and materials, and submitting saves the changed details.
 */
@RunWith(RobolectricTestRunner.class)
public class CostConfirmFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsSavedCostsAndSavesThem() throws Exception {
        server.answer("pmtask/getMaterialSourceType", "{\"errorCode\":200,\"response\":{\"materialSourceType\":0}}");
        // serviceFee is in cents, so 1250 appears as "12.50" (1250 / 100); the single product is
        // priced 300 with an amount of 2.
        server.answer("pmtask/getOrderDetails", "{\"errorCode\":200,\"response\":{\"serviceFee\":1250,"
                + "\"products\":[{\"productName\":\"水管\",\"productPrice\":300,\"productAmount\":2}]}}");
        server.answer("pmtask/modifyOrderDetails", "{\"errorCode\":200}");
        // The query carries taskId, ownerId, namespaceId and submitType; submitType=1 is the mode
        // both tests exercise.
        Activity screen = server.open("zl://property-repair/costconfirm?taskId=3&ownerId=1&namespaceId=1&submitType=1");

        assertTrue(server.requested("/pmtask/getOrderDetails"));
        assertTrue(server.shows(screen, "12.50"));
        assertTrue(server.shows(screen, "水管"));
        server.assertShows(screen, "服务费");
        server.assertShows(screen, "提交");
        screen.findViewById(R.id.submit_tv).performClick();
        assertTrue(server.requested("/pmtask/modifyOrderDetails"));
    }

    @Test
    public void aFeeOfOnlyAPointIsNotSubmitted() throws Exception {
        server.answer("pmtask/getMaterialSourceType", "{\"errorCode\":200,\"response\":{\"materialSourceType\":0}}");
        // No products this time, since only the fee matters for the validation path.
        server.answer("pmtask/getOrderDetails", "{\"errorCode\":200,\"response\":{\"serviceFee\":1250}}");
        Activity screen = server.open("zl://property-repair/costconfirm?taskId=3&ownerId=1&namespaceId=1&submitType=1");
        assertTrue(server.shows(screen, "12.50"));

        ((EditText) screen.findViewById(R.id.service_fee_tv)).setText(".");
        screen.findViewById(R.id.submit_tv).performClick();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
    }
}
