/*
 * Starts the listing editor from the launcher with a description and two empty lists, then checks
 * that the description is shown. No endpoint is stubbed, since the screen is given everything it
 * shows.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing a listing's description and pictures. No screen starts it any more (the issuer's own
 * listings were dropped), so the test starts it from the launcher through its actionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseDetailEditorActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheDescriptionGiven() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last two arguments are empty JSON arrays, so only the description has content.
        LeaseDetailEditorActivity.actionActivity(launcher, "南向采光，可随时入住", "[]", "[]");
        Activity screen = server.next(launcher);
        server.assertShows(screen, "南向采光，可随时入住");
    }
}
