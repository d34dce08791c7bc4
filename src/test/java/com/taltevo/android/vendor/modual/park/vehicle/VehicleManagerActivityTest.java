/*
 * Opens the vehicle list from the parking menu, then walks from it into a vehicle's page and on to
 * the brand picker. The first test opens the lot with lockCarFlag 1 and expects a 已认证 badge on the
 * verified row that fits inside its view. The second test leaves lockCarFlag out and expects the
 * badge to be gone. The list answer is registered after the park screen opens, so it serves the
 * list screen that the menu starts.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;
import com.taltevo.android.vendor.modual.park.apply.BrandActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The user's vehicles, as the parking menu opens them: the plates the server gives, a last row to
 * add one, and a plate tapped opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleManagerActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheVehicles() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1,\"lockCarFlag\":1");
        // There is one vehicle with status 4, which the first row is expected to mark 已认证.
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":"
                + "[{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\",\"status\":4}]}}");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_vehicle_management);
        assertTrue(screen instanceof VehicleManagerActivity);
        assertTrue(server.shows(screen, "粤B54321"));

        ListView list = screen.findViewById(R.id.list);
        // Two rows are expected: the one vehicle and the trailing add row. The test waits, since
        // rows appear only after the list is filled.
        assertTrue(server.await(() -> list.getChildCount() == 2));
        // The add row's texts must be exactly 添加车辆 and nothing else.
        assertEquals(Arrays.asList("添加车辆"), ScreenRule.texts(list.getChildAt(1)));
        TextView badge = list.getChildAt(0).findViewById(R.id.tv_verify);
        assertEquals("已认证", badge.getText().toString());
        // The badge needs room for its text: paddings plus the measured text width must fit its
        // width, and paddings plus the text size must fit its height. With padding of 8 on each
        // side and a text width of 60, for example, the badge must be at least 76 wide. The test
        // waits because sizes settle after layout.
        assertTrue(server.await(() -> badge.getCompoundPaddingLeft() + badge.getCompoundPaddingRight() + badge.getPaint().measureText("已认证") <= badge.getWidth()
                && badge.getCompoundPaddingTop() + badge.getCompoundPaddingBottom() + badge.getTextSize() <= badge.getHeight()));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity info = server.next(screen);
        assertTrue(info instanceof VehicleInfoActivity);
        server.assertShows(info, "粤B54321");
        // Each of the page's three actions must be shown.
        for (String text : new String[]{"设为默认车辆", "完成", "删除车辆"}) {
            server.assertShows(info, text);
        }
        View brand = info.findViewById(R.id.brand_container);
        // The brand row is clicked only once it has been laid out with a height.
        assertTrue(server.await(() -> brand.getHeight() > 0));
        brand.performClick();
        assertTrue(server.next(info) instanceof BrandActivity);
    }

    @Test
    public void aLotThatDoesNotLockShowsNoBadge() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":"
                + "[{\"id\":4,\"parkingLotId\":1,\"plateNumber\":\"粤B54321\",\"status\":4}]}}");
        Activity screen = ParkStart.menu(server, park, R.id.menu_action_vehicle_management);
        assertTrue(server.shows(screen, "粤B54321"));
        ListView list = screen.findViewById(R.id.list);
        // GONE, not INVISIBLE, so the badge takes no room when the lot does not lock cars.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_verify).getVisibility());
    }
}
