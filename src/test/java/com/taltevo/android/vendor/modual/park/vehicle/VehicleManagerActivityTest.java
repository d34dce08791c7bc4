package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's vehicles, as the parking menu opens them: the plates the server gives. */
@RunWith(RobolectricTestRunner.class)
public class VehicleManagerActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheVehicles() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":"
                + "[{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\",\"status\":4}]}}");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_vehicle_management);
        assertTrue(screen instanceof VehicleManagerActivity);
        assertTrue(server.shows(screen, "粤B54321"));
    }
}
