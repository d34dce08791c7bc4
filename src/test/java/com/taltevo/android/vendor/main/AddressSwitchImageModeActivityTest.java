/*
 * Fills the address cache with one address whose community list is stored as JSON, then starts the
 * main screen and opens the address switch from "选择地址". The switch screen lists the cached
 * address. The test then writes a second address into the cache while the list is open, and the
 * list must show it without being reopened, so it follows the cache live.
 */
package com.taltevo.android.vendor.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.standard.AddressModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Switching the address, from the launchpad's address title: with the user's addresses cached
 * (as the data sync keeps them), a row per community of each address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSwitchImageModeActivityTest {
    /**
     * The rule provides the server that the launchpad requests of the main screen are sent to.
     */
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void listsTheCachedAddresses() throws Exception {
        // The location permissions are granted before the main screen starts, so it runs with
        // location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AddressModel address = new AddressModel();
        address.setId(9);
        address.setName("星河科技");
        // Each address keeps its communities as JSON, and the switch screen makes one row per
        // community listed there.
        address.setCommunityInfoListJson("[{\"id\":3,\"name\":\"星河园区\",\"communityType\":1}]");
        AddressCache.update(RuntimeEnvironment.getApplication(), address);
        // The layout and app-list requests get canned answers, so the launchpad loads and its
        // address title can be tapped.
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The switch is reached from the launchpad's address title, as a user would reach it, not
        // by starting the activity directly.
        Taps.tap(main, "选择地址");
        Activity screen = server.next(main);
        Taps.assertShows(server, screen, "星河科技");

        // one more address cached while the list is open shows at once
        address.setId(10);
        // The same model object is reused with a new id, so the cache stores a second address and
        // does not replace the first.
        address.setName("云端物流");
        address.setCommunityInfoListJson("[{\"id\":4,\"name\":\"云端园区\",\"communityType\":1}]");
        AddressCache.update(RuntimeEnvironment.getApplication(), address);
        // The new address must appear on the screen that is already open.
        Taps.assertShows(server, screen, "云端物流");
    }
}
