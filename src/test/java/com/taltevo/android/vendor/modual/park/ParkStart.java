/*
 * Shared entry points for the parking tests. open registers empty organisation and verification
 * answers plus one lot, whose extra fields are spliced in, then opens the route and waits for the
 * lot name. tab and menu then drive an opened screen, and launcher supplies a plain MainActivity
 * for screens started from a context. Callers must call open before tab or menu, because those
 * read the screen's pager, sparse array and options handling.
 */
package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** Parking as a test reaches it: the route "parking/index" with one lot the server gives. */
public class ParkStart {

    /**
     * lotFields is inserted after the city field with a comma, so it must be a comma-separated run
     * of JSON members with no leading comma.
     */
    public static ParkActivity open(ScreenRule server, String lotFields) throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[]}}");
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"一号停车场\","
                + "\"province\":\"粤\",\"city\":\"B\"," + lotFields + "}]}");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        ParkActivity screen = (ParkActivity) server.open("zl://parking/index?appId=1");
        // Waiting for the lot name ensures the lot list has been applied before callers touch tabs
        // or menus.
        assertTrue(server.shows(screen, "一号停车场"));
        return screen;
    }

    /** The tab at the index, shown, with the plate typed on its keyboard. */
    public static ParkFragment tab(ScreenRule server, ParkActivity screen, int index, String plate) throws Exception {
        // The pager creates tab fragments lazily, so the index is selected before its fragment is
        // looked up.
        screen.mPager.setCurrentItem(index);
        // Both the fragment and its keyboard helper must exist, because setText below goes through
        // mKeyboardUtil.
        assertTrue(server.await(() -> screen.fragmentSparseArray.get(index) != null
                && ((ParkFragment) screen.fragmentSparseArray.get(index)).mKeyboardUtil != null));
        ParkFragment tab = (ParkFragment) screen.fragmentSparseArray.get(index);
        tab.mKeyboardUtil.setText(plate);
        return tab;
    }

    /** Picks an item of the parking menu. */
    public static Activity menu(ScreenRule server, ParkActivity screen, int itemId) {
        // A RoboMenuItem with only the id is passed straight to the handler, with no toolbar tap
        // involved.
        screen.onOptionsItemSelected(new RoboMenuItem(itemId));
        return server.next(screen);
    }

    /** The launcher, for a screen that no route, button or item of the code starts. */
    public static Activity launcher() {
        // A fully set-up MainActivity, used as the starting context for screens that are opened
        // directly.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
