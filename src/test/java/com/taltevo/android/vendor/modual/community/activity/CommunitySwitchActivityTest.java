/*
 * Tests the community picker. In the first test, MainActivity starts with no saved address, its
 * 选择地址 title is tapped, and the picker opens and lists the server's communities. Picking one and
 * handing its result back to MainActivity makes that community current. In the second test, the
 * user has a cached address, and the test checks that its community goes under a 我的地址 section
 * instead of a letter section.
 */
package com.taltevo.android.vendor.modual.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Switching the community, from the launchpad's address title when the user has no addresses
 * (AddressSwitchUtils): it lists the communities the server gives, and the one picked becomes
 * current.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySwitchActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCommunitiesAndSwitchesToThePickedOne() throws Exception {
        // Both location permissions are granted on the Robolectric application before MainActivity
        // is built, so any permission check made during setup sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launchpad requests made by MainActivity get stock replies, so the main screen can
        // finish building.
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        server.answer("community/listAllCommunities",
                "{\"errorCode\":200,\"response\":{\"communities\":[{\"id\":7,\"name\":\"星河园区\",\"capitalPinyin\":\"XHYQ\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main, "选择地址");
        // The activity that the tap started is taken as the picker screen.
        Activity screen = server.next(main);
        Taps.assertShows(server, screen, "星河园区");

        Taps.tap(screen, "星河园区");
        // Robolectric does not pass an activity result back by itself. The picker's result code
        // and intent are handed to MainActivity here, and the community id is checked only after
        // MainActivity has handled them.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Long.valueOf(7), CommunityHelper.getCommunityId());
    }

    @Test
    public void listsTheUsersCommunityUnderMyAddress() throws Exception {
        AddressModel address = new AddressModel();
        address.setId(9);
        // The community info JSON names community 7, which ties this address to the first
        // community in the reply below.
        address.setCommunityInfoListJson("[{\"id\":7}]");
        // The address is stored through AddressCache before MainActivity is built, so the picker
        // sees a user who has an address.
        AddressCache.update(RuntimeEnvironment.getApplication(), address);
        server.answer("community/listAllCommunities", "{\"errorCode\":200,\"response\":{\"communities\":["
                + "{\"id\":7,\"name\":\"星河园区\",\"capitalPinyin\":\"XHYQ\"},{\"id\":8,\"name\":\"云端园区\",\"capitalPinyin\":\"YDYQ\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picker is started directly, with request code 1, instead of through the title tap.
        CommunitySwitchActivity.actionActivityForResult(main, 1);
        CommunitySwitchActivity screen = (CommunitySwitchActivity) server.next(main);
        Taps.assertShows(server, screen, "云端园区");

        // The keys are 附近, 我的地址 and Y, in that order, with no X. So community 7, which belongs to
        // the user's address, is listed only under 我的地址, and community 8 (pinyin YDYQ) is listed
        // under Y.
        assertEquals("[附近, 我的地址, Y]", screen.mCommunities.keySet().toString());
    }
}
