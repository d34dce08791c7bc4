/*
 * Hosts PanelBaseDemoFragment through FragmentLaunch from the main screen, then clicks its first
 * button. The next screen started must be a PanelHalfActivity.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The panel demo. Nothing in the app opens it; it is hosted the way every fragment screen is,
 * by FragmentLaunch: its first button opens a half panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelBaseDemoFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void opensHalfPanel() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FragmentLaunch starts a host activity rather than adding the fragment to the launcher,
        // so the screen is taken from what the launcher started.
        FragmentLaunch.launch(launcher, PanelBaseDemoFragment.class);
        Activity screen = server.next(launcher);

        // tv_panel is the button that opens the half panel.
        screen.findViewById(R.id.tv_panel).performClick();
        assertEquals(PanelHalfActivity.class, server.next(screen).getClass());
    }
}
