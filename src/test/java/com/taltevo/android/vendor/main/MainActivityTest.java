package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Robolectric;

/** The launchpad tab, the main screen's first: the items the server lists, and a tap opens the item's route. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsLaunchpadItemsAndOpensTheTappedOne() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertRequested(server, "/launchpadbase/listLaunchPadApps");
        Taps.assertShows(server, main, "服务热线");
        Taps.tap(main, "我的报名");
        assertTrue(server.next(main) instanceof com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity);
    }
}
