/*
 * Opens the resource list route with canned organization, scene type and site replies, and checks
 * that both the default and timeline pages list the site. The default page also shows its filter
 * bar, whose address filter opens a dimming popup. With limitCommunityFlag=1, that filter is
 * hidden while the rest stay in place. The scene type from getSceneType is sent with
 * findRentalSites, so its reply must be registered before the route opens.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource list, as the route "resource-reservation/index" opens it: the user's company, then
 * the scene type, then the sites of the resource type. Page type 0 shows the default page
 * (ResourceDefaultPageFragment), with its filter bar, any other the timeline page
 * (ResourceTimelinePageFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTransferPageFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Shared by two tests; pageType is placed into the route, with 0 selecting the default page
     * and any other value the timeline page.
     */
    private Activity open(int pageType) throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"园区公司\"}]}}");
        server.answer("rentalv2/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":1}}");
        server.answer("rentalv2/findRentalSites", "{\"errorCode\":200,\"response\":{\"rentalSites\":"
                + "[{\"rentalSiteId\":3,\"siteName\":\"多功能厅\",\"address\":\"A栋3楼\",\"peopleSpec\":20}]}}");
        Activity screen = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=" + pageType + "&payMode=0&appId=4");
        assertTrue(server.requested("/org/listUserOrganizations"));
        assertTrue(server.requested("/rentalv2/getSceneType"));
        assertTrue(server.requested("/rentalv2/findRentalSites"));
        // pm_admin appears only in the getSceneType reply, so finding it in the site request shows
        // the scene type was fetched first and passed on.
        assertTrue(server.server.lastRequest("/rentalv2/findRentalSites").toString().contains("pm_admin"));
        return screen;
    }

    @Test
    public void defaultPageListsTheSites() throws Exception {
        Activity screen = open(0);
        server.assertShows(screen, "多功能厅");
        server.assertShows(screen, "A栋3楼");
        server.assertShows(screen, "地址");
        server.assertShows(screen, "时间");
        // the address filter's backdrop dims the list
        Taps.tap(screen.findViewById(R.id.address_filter_container));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getBackground().getAlpha() < 255);
    }

    @Test
    public void limitedCommunityKeepsTheAddressFilterHidden() throws Exception {
        // This test repeats open's replies instead of calling open, because it needs the extra
        // limitCommunityFlag=1 in the route.
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"园区公司\"}]}}");
        server.answer("rentalv2/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":1}}");
        server.answer("rentalv2/findRentalSites", "{\"errorCode\":200,\"response\":{\"rentalSites\":"
                + "[{\"rentalSiteId\":3,\"siteName\":\"多功能厅\",\"address\":\"A栋3楼\",\"peopleSpec\":20}]}}");
        Activity screen = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=0&payMode=0&appId=4&limitCommunityFlag=1");
        assertTrue(server.requested("/rentalv2/findRentalSites"));
        server.assertShows(screen, "多功能厅");
        server.assertShows(screen, "时间");
        // isShown is false when the view or any ancestor is not visible, so this holds however the
        // screen hides the filter.
        assertFalse(screen.findViewById(R.id.address_filter_container).isShown());
    }

    @Test
    public void timelinePageListsTheSites() throws Exception {
        // Page type 1 gives the timeline page; only the site name is asserted there.
        Activity screen = open(1);
        server.assertShows(screen, "多功能厅");
    }
}
