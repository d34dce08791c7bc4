/*
 * Follows a lock request from the parking screen's lock tab to the lock screen. The lock-info
 * answer is registered before anything opens, because the tab requests it on submit and the lock
 * screen then shows the lock state and plate. With lockCarFlag 1 and monthRechargeFlag 0, the tab
 * at index 0 is the LockFragment.
 */
package com.taltevo.android.vendor.modual.park.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Locking a car, as the lock tab opens it for a verified plate: its lock state, then the lock request. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheCarAndUnlocksIt() throws Exception {
        // lockStatus 1 goes with the 已锁车 label expected below, and the plate is the one typed into
        // the tab. The timestamp only fills the lock time.
        server.answer("techpark/park/getParkingCarLockInfo", "{\"errorCode\":200,\"response\":{\"carVerificationFlag\":4,"
                + "\"lockStatus\":1,\"parkingLotName\":\"一号停车场\",\"plateNumber\":\"粤B12345\",\"lockCarTime\":1700000000000}}");
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":0,\"lockCarFlag\":1");
        assertTrue(server.shows(park, "锁车/解锁"));
        // Takes tab 0, given the plate 粤B12345 to work with.
        ParkFragment tab = ParkStart.tab(server, park, 0, "粤B12345");
        assertTrue(tab instanceof LockFragment);
        tab.getView().findViewById(R.id.tv_submit).performClick();
        // The lookup runs before LockActivity starts, so it is checked before waiting for the
        // started activity.
        assertTrue(server.requested("/techpark/park/getParkingCarLockInfo"));
        assertTrue(server.await(() -> shadowOf(park).peekNextStartedActivity() != null));
        Activity screen = server.next(park);

        assertTrue(screen instanceof LockActivity);
        assertTrue(server.shows(screen, "已锁车"));
        assertTrue(server.shows(screen, "粤B12345"));
        // The lock screen's button sends the lock request. Only the request itself is checked,
        // since no answer is registered for lockParkingCar.
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(server.requested("/techpark/park/lockParkingCar"));
    }
}
