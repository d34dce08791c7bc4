/*
 * Reaches the renewal screen the way a user does. ParkStart opens the park screen with monthly
 * recharge enabled, tab 0 shows the card for the plate, and its submit button starts the next
 * activity. Each test answers the cards request with one card whose cardStatus is 3. The first two
 * answer the rate list. A card with expiredRechargeRuleType 1 instead gets a single quote from
 * getExpiredRechargeInfo and confirms it as an order.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Renewing an expired month card, as the recharge tab opens it for such a card: the rates. */
@RunWith(RobolectricTestRunner.class)
public class CardRenewalActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheRatesForTheExpiredCard() throws Exception {
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"plateOwnerName\":\"张三丰\",\"cardType\":\"普通月卡\",\"cardNumber\":\"C1\",\"cardStatus\":3,\"endTime\":1700000000000}]}");
        server.answer("techpark/park/listParkingRechargeRates", "{\"errorCode\":200,\"response\":[{\"rateToken\":\"r1\","
                + "\"rateName\":\"6个月\",\"monthCount\":6,\"price\":1100}]}");
        // Passes "monthRechargeFlag":1 as extra JSON to ParkStart.open; all three tests open the
        // park screen this same way.
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":1");
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        assertTrue(server.requested("/techpark/park/getParkingCards"));
        // The click may not start the next activity at once, so the test polls with peek, which
        // leaves the intent in place for server.next to take.
        assertTrue(server.await(() -> shadowOf(park).peekNextStartedActivity() != null));
        Activity screen = server.next(park);

        assertTrue(screen instanceof CardRenewalActivity);
        assertTrue(server.requested("/techpark/park/listParkingRechargeRates"));
        // The plate 粤B12345 from the reply is shown split as "粤B 12345".
        assertTrue(server.shows(screen, "粤B 12345"));
        assertTrue(server.shows(screen, "6个月"));
    }

    @Test
    public void opensForACardWithoutAnOwnerName() throws Exception {
        // Same card as the first test but without the plateOwnerName field, so the renewal screen
        // must open with no owner name.
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"cardType\":\"普通月卡\",\"cardNumber\":\"C1\",\"cardStatus\":3,\"endTime\":1700000000000}]}");
        server.answer("techpark/park/listParkingRechargeRates", "{\"errorCode\":200,\"response\":[{\"rateToken\":\"r1\","
                + "\"rateName\":\"6个月\",\"monthCount\":6,\"price\":1100}]}");
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":1");
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        assertTrue(server.await(() -> shadowOf(park).peekNextStartedActivity() != null));
        Activity screen = server.next(park);

        assertTrue(screen instanceof CardRenewalActivity);
        assertTrue(server.shows(screen, "6个月"));
    }

    @Test
    public void submitsACustomQuoteWithoutAMonthCount() throws Exception {
        // Sets the current community to id 10 before the park screen opens.
        CommunityModel community = new CommunityModel();
        community.setId(10L);
        CommunityHelper.setCurrent(community);
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"cardNumber\":\"C1\",\"cardStatus\":3,\"endTime\":1700000000000,\"expiredRechargeRuleType\":1}]}");
        // The card's expiredRechargeRuleType 1 leads to this quote instead of a rate list; the
        // quote has a rate token and price but no monthCount.
        server.answer("techpark/park/getExpiredRechargeInfo", "{\"errorCode\":200,\"response\":{\"rateToken\":\"r1\",\"price\":300}}");
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":1");
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        Activity screen = server.next(park);
        // The quote's price 300 is shown as ¥300.
        assertTrue(server.shows(screen, "¥300"));

        screen.findViewById(R.id.btn_confirm).performClick();
        // Confirming must still reach createParkingRechargeOrder even though the quote carries no
        // month count.
        assertTrue(server.requested("/techpark/park/createParkingRechargeOrder"));
    }
}
