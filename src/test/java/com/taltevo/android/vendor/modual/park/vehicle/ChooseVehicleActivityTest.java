/*
 * Starts ChooseVehicleActivity from a parking tab, picks the user's one vehicle, and passes the
 * chosen plate back into the tab's keyboard field. The vehicle answer is registered after the park
 * screen opens and before the chooser starts, so it is what the chooser lists. The result is
 * delivered through the park activity.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing one of the user's vehicles for a parking tab. Nothing in the code starts this screen;
 * the tab's onActivityResult takes its answer (request 1, "plateNumber"), so the test starts it
 * from a tab with its own actionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseVehicleActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void givesTheChosenPlateToTheTab() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1");
        // The tab starts with only 粤B typed, so a full plate in the final check can only have come
        // from the chooser.
        ParkFragment tab = ParkStart.tab(server, park, 0, "粤B");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":"
                + "[{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\",\"status\":4}]}}");
        ChooseVehicleActivity.actionActivity(park, tab, 1L, false);
        ChooseVehicleActivity screen = (ChooseVehicleActivity) server.next(park);

        assertTrue(server.shows(screen, "粤B54321"));
        ListView list = screen.findViewById(R.id.list);
        // Clicking row 0 picks 粤B54321 and sets the chooser's result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(park).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The tab's field must now read the whole chosen plate, in place of the 粤B prefix.
        assertTrue(tab.mKeyboardUtil.toString().equals("粤B54321"));
    }
}
