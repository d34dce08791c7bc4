package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Booking a site, as the route "resource-reservation/booking" opens it: the site's two time units
 * are listed (ChooseTimeUnitFragment); the hourly one, with two packages, opens the package
 * chooser (ChoosePackageFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceReserveActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheSitesTimeUnitsThenThePackagesOfOne() throws Exception {
        server.answer("rentalv2/findRentalSiteById", "{\"errorCode\":200,\"response\":{\"id\":5,\"siteName\":\"会议室A\",\"sitePriceRules\":["
                + "{\"rentalType\":0,\"priceStr\":\"100元/小时\",\"pricePackages\":[{\"name\":\"上午套餐\",\"priceStr\":\"300元\"},{\"name\":\"下午套餐\",\"priceStr\":\"350元\"}]},"
                + "{\"rentalType\":2,\"priceStr\":\"600元/日\"}]}}");
        Activity screen = server.open("zl://resource-reservation/booking?rentalSiteID=5");
        assertTrue(server.requested("/rentalv2/findRentalSiteById"));
        assertTrue(server.server.lastRequest("/rentalv2/findRentalSiteById").toString().contains("id=5"));
        server.assertShows(screen, "按小时");
        server.assertShows(screen, "600元/日");

        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(null, 0, 0);
        Activity packages = server.next(screen);
        server.assertShows(packages, "上午套餐");
        server.assertShows(packages, "350元");
    }
}
