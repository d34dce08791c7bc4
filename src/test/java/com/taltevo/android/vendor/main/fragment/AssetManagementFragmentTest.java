/*
 * Checks the asset management tab. It switches the shared base config's combos field, by
 * reflection, to a tab list that starts with asset_management, then builds the main screen. The
 * launchpad layout request must go out, and an item from the stubbed launchpad replies must show.
 * The previous combos value is restored in finally, so later tests see the shared config unchanged
 * even when an assertion fails.
 */
package com.taltevo.android.vendor.main.fragment;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The asset management tab, the first tab of a build whose main tabs (config_combos) begin with
 * asset_management: its launchpad with the items the server lists. This build's combos do not
 * name it, so the test sets the config as such a build has it.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetManagementFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheLaunchpadItems() throws Exception {
        Field combos = BaseConfig.class.getDeclaredField("combos");
        combos.setAccessible(true);
        // The old value is read before the set so the finally block can restore it.
        Object given = combos.get(TaltevoApp.getBaseConfig());
        combos.set(TaltevoApp.getBaseConfig(), "asset_management%account");
        try {
            // No JSON is given here. The label asserted below must come from the replies stubs
            // supplies for these two paths.
            Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
            // The main screen must be built after the field is set, because it reads the tab list
            // as it starts.
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Taps.assertRequested(server, "/launchpad/getLastLaunchPadLayoutByVersionCode");
            Taps.assertShows(server, main, "我的报名");
        } finally {
            combos.set(TaltevoApp.getBaseConfig(), given);
        }
    }
}
