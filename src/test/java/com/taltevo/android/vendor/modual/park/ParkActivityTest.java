/*
 * Covers the parking screen opened by route, mostly through ParkStart, which registers the
 * organisation, lot and verification answers and waits for the lot name. The tests check the
 * car-count header, the tab titles and the query button's theme tint, and that the more tab
 * searches for the car. They also check the order-record request of a flow lot opened by the query
 * route, switching between verified plates in a bottom dialog, and picking a second, working lot
 * after a first one with no features. Tabs are reached through the pager and the activity's
 * fragment sparse array, and menu actions are sent to onOptionsItemSelected directly.
 */
package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parking, as the route "parking/index" opens it: the lot, its car count and its tabs, whose query
 * button is in the theme's colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheLotAndAsksForTheTempFee() throws Exception {
        // With currentInfoType 1, the header shows the car count from this endpoint.
        server.answer("techpark/park/getParkingCarNums", "{\"errorCode\":200,\"response\":{\"carNum\":12}}");
        ParkActivity screen = ParkStart.open(server, "\"tempfeeFlag\":1,\"monthRechargeFlag\":1,\"currentInfoType\":1");

        // The header text is built from carNum 12 with a fixed prefix and unit.
        assertTrue(server.shows(screen, "当前在场车：12辆"));
        assertTrue(server.shows(screen, "临时车缴费"));
        assertTrue(server.shows(screen, "月卡充值"));
        // ParkStart.open registered an empty verification list, so this request is expected as
        // soon as the screen opens.
        assertTrue(server.requested("/techpark/park/listParkingCarVerifications"));

        // Tab 0 is shown with a plate typed, so the query button has a plate to query.
        ParkFragment tab = ParkStart.tab(server, screen, 0, "粤B12345");
        Button query = tab.getView().findViewById(R.id.tv_submit);
        // Compares the button's tint for its current drawable state with the theme colour
        // resource; the default value of 0 is returned only if no tint matches.
        assertEquals(ContextCompat.getColor(screen, R.color.sdk_color_theme), query.getBackgroundTintList().getColorForState(query.getDrawableState(), 0));
        query.performClick();
        assertTrue(server.requested("/techpark/park/getParkingTempFee"));
    }

    @Test
    public void moreTabSearchesTheCar() throws Exception {
        // With currentInfoType 2, the header shows the free-space count instead of the car count.
        server.answer("techpark/park/getFreeSpaceNum", "{\"errorCode\":200,\"response\":{\"freeSpaceNum\":30}}");
        ParkActivity screen = ParkStart.open(server, "\"tempfeeFlag\":1,\"monthRechargeFlag\":1,\"vipParkingFlag\":1,"
                + "\"searchCarFlag\":1,\"lockCarFlag\":1,\"currentInfoType\":2");

        assertTrue(server.shows(screen, "当前剩余车位：30"));
        assertTrue(server.shows(screen, "更多"));
        // Index 3 is the more tab: the four feature flags give four tabs, the last being
        // MoreFragment.
        ParkFragment tab = ParkStart.tab(server, screen, 3, "粤B12345");
        assertTrue(tab instanceof MoreFragment);
        tab.getView().findViewById(R.id.tv_search).performClick();
        assertTrue(server.requested("/techpark/park/getCarLocation"));
    }

    @Test
    public void orderRecordsOfAFlowLotAskForTheLotAndTheRoutesType() throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[]}}");
        // A lot with id 5 and flowMode 0; the rental-order request below must carry this id.
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":5,\"name\":\"一号停车场\",\"flowMode\":0,\"monthRechargeFlag\":0}]}");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        // The query route carries resourceTypeId 14, which must be passed through to the
        // rental-order request.
        ParkActivity screen = (ParkActivity) server.open("zl://parking/query?appId=1&resourceTypeId=14");
        // Polled, because the lot is set only after the lot-list answer has been parsed.
        assertTrue(server.await(() -> screen.parkingLotDTO != null));
        ParkStart.menu(server, screen, R.id.menu_action_order_record);
        assertTrue(server.requested("/rentalv2/listRentalOrders"));
        String sent = server.server.lastRequest("/rentalv2/listRentalOrders").toString();
        // The request text is the failure message, so a mismatch shows exactly what was sent.
        assertTrue(sent, sent.contains("rentalSiteId=5") && sent.contains("resourceTypeId=14"));
    }

    @Test
    public void switchesThePlate() throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[]}}");
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"一号停车场\",\"tempfeeFlag\":1}]}");
        // Two verified plates, which together with the typed plate give the dialog enough rows to
        // need correct sizing.
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":["
                + "{\"id\":4,\"plateNumber\":\"粤B54321\",\"status\":4},{\"id\":5,\"plateNumber\":\"粤B67890\",\"status\":4}]}}");
        ParkActivity screen = (ParkActivity) server.open("zl://parking/index?appId=1");
        ParkFragment tab = ParkStart.tab(server, screen, 0, "粤B12345");
        server.assertShows(tab.getView(), "切换车牌");

        // Tapping the plate selector opens mBottomDialog, which lists the plates.
        tab.mTvSeletcNumber.performClick();
        View plates = tab.mBottomDialog.getWindow().getDecorView();
        server.assertShows(plates, "粤B67890");
        // Rows are tagged with their item objects, so the tag of mItems index 1 finds the second
        // plate's row.
        TextView last = plates.findViewById(R.id.item_layout).findViewWithTag(tab.mBottomDialog.mItems.get(1));
        int[] at = new int[2];
        // Passes once the row has been laid out and its bottom edge lies within the dialog's
        // window, so the row is fully visible rather than clipped.
        assertTrue(server.await(() -> {
            last.getLocationInWindow(at);
            return last.getHeight() > 0 && at[1] + last.getHeight() <= plates.getHeight();
        }));
    }

    @Test
    public void aWorkingLotPickedAfterOneWithNothingGetsItsMenuAndTabs() throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[]}}");
        // The first lot has no enabled features and the second has tempfeeFlag, so picking the
        // second must bring the menu and tabs.
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"一号停车场\",\"monthRechargeFlag\":0},"
                + "{\"id\":2,\"name\":\"二号停车场\",\"tempfeeFlag\":1}]}");
        server.answer("techpark/park/listParkingCarVerifications", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        ParkActivity screen = (ParkActivity) server.open("zl://parking/index?appId=1");
        // The first lot, which is selected by default, shows the placeholder text because none of
        // its features are on.
        assertTrue(server.shows(screen, "敬请期待"));

        screen.mTvTitle.performClick();
        View lots = screen.mParkingLotDialog.getWindow().getDecorView();
        // Picks the second lot by the row tagged with mItems index 1 in the lot dialog.
        lots.findViewById(R.id.item_layout).findViewWithTag(screen.mParkingLotDialog.mItems.get(1)).performClick();
        Toolbar bar = screen.rootContainer.findViewById(R.id.actionbar);
        // The order-record item must both exist and be visible; it is polled because the menu is
        // rebuilt after the lot changes.
        assertTrue(server.await(() -> bar.getMenu().findItem(R.id.menu_action_order_record) != null
                && bar.getMenu().findItem(R.id.menu_action_order_record).isVisible()));
        assertTrue(server.shows(screen, "临时车缴费"));
    }
}
