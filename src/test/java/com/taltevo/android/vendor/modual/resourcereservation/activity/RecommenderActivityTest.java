/*
 * Reuses ResourceReserveActivityTest.openForm to reach a booking form offering two recommenders.
 * It opens the recommender picker from the form row, picks one, and books. The pick travels back
 * as an activity result, which the test hands to the form itself. The submitted addRentalBill
 * request must then carry the picked user's id.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking a recommender, from the recommender row (EditRecommendUser) of the booking form: the
 * site's recommenders are listed, the pick shows on the form and is booked with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommenderActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheRecommendersAndBooksThePick() throws Exception {
        server.answer("rentalv2/addRentalBill", "{\"errorCode\":200,\"response\":{\"rentalBillId\":9}}");
        Activity form = ResourceReserveActivityTest.openForm(server);
        // The row exists only after the attachments reply is applied, so the test waits for it
        // before tapping its parent, which is the clickable row.
        assertTrue(server.await(() -> form.findViewById(R.id.tv_recommend_name) != null));
        ((View) form.findViewById(R.id.tv_recommend_name).getParent()).performClick();
        Activity screen = server.next(form);
        server.assertShows(screen, "韩梅梅");

        ListView list = screen.findViewById(R.id.list);
        // Position 1 is the second recommender in the reply, id 22, so the booking below must
        // carry recommendUserId=22.
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself; receiveResult
        // passes the picker's result code and intent to the form's result handler.
        shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        server.assertShows(form, "韩梅梅");

        // Day 0 is picked so the form has a date; which date is sent is not checked here.
        ResourceReserveActivityTest.pickDay(server, form, 0);
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(server.requested("/rentalv2/addRentalBill"));
        assertTrue(server.server.lastRequest("/rentalv2/addRentalBill").toString().contains("recommendUserId=22"));
    }
}
