/*
 * Exercises the site booking route with canned rentalv2 replies. The first test checks the time
 * unit list built from findRentalSiteById, and that tapping the hourly row, which has two
 * packages, opens the package chooser. The second builds the booking form through openForm, picks
 * a day with pickDay and checks the date sent with the bill. The third checks that a failed
 * offline payment on the confirm screen leaves its submit view enabled. openForm and pickDay are
 * public static helpers that take the rule as a parameter.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Booking a site, as the route "resource-reservation/booking" opens it: the site's two time units
 * are listed (ChooseTimeUnitFragment); the hourly one, with two packages, opens the package
 * chooser (ChoosePackageFragment). A site with one package opens the booking form
 * (ReserveFragment), which books one of the days its day status gives. An unpaid booking's confirm
 * screen (route "resource-reservation/confirmorder") marks it to be paid offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceReserveActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheSitesTimeUnitsThenThePackagesOfOne() throws Exception {
        // The rule with rentalType 0 has two packages and shows as 按小时; the rule with rentalType 2
        // has none and shows its priceStr 600元/日.
        server.answer("rentalv2/findRentalSiteById", "{\"errorCode\":200,\"response\":{\"id\":5,\"siteName\":\"会议室A\",\"sitePriceRules\":["
                + "{\"rentalType\":0,\"priceStr\":\"100元/小时\",\"pricePackages\":[{\"name\":\"上午套餐\",\"priceStr\":\"300元\"},{\"name\":\"下午套餐\",\"priceStr\":\"350元\"}]},"
                + "{\"rentalType\":2,\"priceStr\":\"600元/日\"}]}}");
        Activity screen = server.open("zl://resource-reservation/booking?rentalSiteID=5");
        assertTrue(server.requested("/rentalv2/findRentalSiteById"));
        // The route's rentalSiteID=5 must go out as id=5 in the site request.
        assertTrue(server.server.lastRequest("/rentalv2/findRentalSiteById").toString().contains("id=5"));
        server.assertShows(screen, "按小时");
        server.assertShows(screen, "600元/日");

        ListView list = screen.findViewById(R.id.list);
        // Clicks position 0, the hourly rule; its two packages lead to the package chooser rather
        // than the form.
        list.performItemClick(null, 0, 0);
        Activity packages = server.next(screen);
        server.assertShows(packages, "上午套餐");
        server.assertShows(packages, "350元");
    }

    @Test
    public void booksTheChosenDay() throws Exception {
        server.answer("rentalv2/addRentalBill", "{\"errorCode\":200,\"response\":{\"rentalBillId\":9}}");
        Activity form = openForm(server);
        server.assertShows(form, "提交");
        // Index 1 is the second of the two dayTimes in openForm's answer, so the bill must carry
        // rentalDate=1718496000000.
        pickDay(server, form, 1);
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(server.requested("/rentalv2/addRentalBill"));
        assertTrue(server.server.lastRequest("/rentalv2/addRentalBill").toString().contains("rentalDate=1718496000000"));
    }

    @Test
    public void aFailedOfflinePayLeavesTheConfirmToTapAgain() throws Exception {
        // An errorCode of 500 with a description makes the offline pay call fail.
        server.answer("rentalv2/offlinePayOrder", "{\"errorCode\":500,\"errorDescription\":\"订单已取消\"}");
        Activity confirm = server.open("zl://resource-reservation/confirmorder?orderId=11");
        View submit = confirm.findViewById(R.id.tv_submit);
        submit.performClick();
        assertTrue(server.requested("/rentalv2/offlinePayOrder"));
        // After the failure, the submit view must end up enabled so it can be tapped again; the
        // check polls because the reply arrives later.
        assertTrue(server.await(submit::isEnabled));
    }

    /**
     * The form of site 5, with its one package: two days to book, two recommenders and a file.
     */
    public static Activity openForm(ScreenRule server) throws Exception {
        // A single rule with one package (全天) makes the route open the booking form directly
        // instead of the time unit list.
        server.answer("rentalv2/findRentalSiteById", "{\"errorCode\":200,\"response\":{\"rentalSiteId\":5,\"siteName\":\"会议室A\",\"sitePriceRules\":["
                + "{\"rentalType\":2,\"priceType\":1,\"pricePackages\":[{\"name\":\"全天\",\"priceStr\":\"600元\"}]}]}}");
        server.answer("rentalv2/findAutoAssignRentalSiteDayStatus", "{\"errorCode\":200,\"response\":{\"rentalSiteId\":5,"
                + "\"dayTimes\":[1718409600000,1718496000000]}}");
        // Attachment type 2 carries the two recommenders and type 3 a file whose URL points at the
        // test server's base URL.
        server.answer("rentalv2/findRentalSiteItemsAndAttachments", "{\"errorCode\":200,\"response\":{\"attachments\":["
                + "{\"attachmentType\":2,\"recommendUsers\":[{\"id\":21,\"userName\":\"李雷\"},{\"id\":22,\"userName\":\"韩梅梅\"}]},"
                + "{\"attachmentType\":3,\"files\":[{\"name\":\"场地须知.pdf\",\"contentUrl\":\"" + server.server.getBaseUrl() + "/files/rules.pdf\"}]}]}}");
        Activity form = server.open("zl://resource-reservation/booking?rentalSiteID=5");
        server.assertShows(form, "会议室A");
        assertTrue(server.requested("/rentalv2/findAutoAssignRentalSiteDayStatus"));
        // The day status request must name the site as siteId=5.
        assertTrue(server.server.lastRequest("/rentalv2/findAutoAssignRentalSiteDayStatus").toString().contains("siteId=5"));
        assertTrue(server.requested("/rentalv2/findRentalSiteItemsAndAttachments"));
        return form;
    }

    /** Taps the day row until the day status has come, then picks the given day. */
    public static void pickDay(ScreenRule server, Activity form, int day) throws Exception {
        // Each poll taps the day row afresh and checks the newest dialog. Only a dialog listing
        // exactly the two answered days counts, so a tap made before the day status arrived is
        // simply repeated.
        assertTrue(server.await(() -> {
            form.findViewById(R.id.tv_time).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.getListView().getCount() == 2;
        }));
        // Clicks the requested index in the latest dialog, which is the one the final poll
        // accepted.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(day);
    }
}
