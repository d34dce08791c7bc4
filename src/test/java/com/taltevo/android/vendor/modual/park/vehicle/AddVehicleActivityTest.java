/*
 * Opens the vehicle list from the parking menu, follows its last row into AddVehicleActivity and
 * types a plate there. The result is handed back to the list by hand, because Robolectric does not
 * deliver one activity's result to another by itself. The list then sends the new plate for
 * verification.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a vehicle, as the vehicle list's last row opens it: the plate typed there goes back to
 * the list, which sends it for verification.
 */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheNewPlateForVerification() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1");
        // One existing vehicle means the list has that vehicle at row 0 and the add row at row 1.
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":"
                + "[{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\",\"status\":4}]}}");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_vehicle_management);
        assertTrue(screen instanceof VehicleManagerActivity);
        assertTrue(server.shows(screen, "粤B54321"));

        ListView list = screen.findViewById(R.id.list);
        // Position 1 is the add row, after the single vehicle.
        list.performItemClick(null, 1, 1);
        AddVehicleActivity add = (AddVehicleActivity) server.next(screen);
        // Typing waits until mKeyboardUtil exists, since there is nothing to set the text on
        // before that.
        assertTrue(server.await(() -> add.mKeyboardUtil != null));
        add.mKeyboardUtil.setText("粤B67890");
        add.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(add).getResultIntent();
        // The add screen's result code and intent reach the list's onActivityResult through
        // receiveResult, keyed by the intent that started the add screen.
        shadowOf(screen).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), result);
        assertTrue(server.requested("/techpark/park/requestCarVerification"));
    }
}
