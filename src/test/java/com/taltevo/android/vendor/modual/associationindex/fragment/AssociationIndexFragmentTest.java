/*
 * Opens the association index by its route with versionCode 1. The scripted launchpad layout
 * points a Tab widget at group 7, and the scripted app list has one app that should become a tab.
 * The first test then cuts the network through Robolectric's connectivity shadow, tells
 * VolleyTrigger's net helper to update, and expects a second opening to show the tab from what the
 * first run cached. The second test adds a layout group with no widget and checks that the
 * reopened screen, which reads that cached layout first, still shows the tab.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.volley.VolleyTrigger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The association index as the route "association/main" opens it: its layout names the tab
 * group, whose apps the server lists as the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationIndexFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheTabs() throws Exception {
        // layoutJson is a JSON document held as a string inside the reply, hence the doubled
        // escapes. The screen must parse it a second time to reach the groups.
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", "{\"errorCode\":200,\"response\":{\"id\":1,\"versionCode\":1,"
                + "\"layoutJson\":\"{\\\"displayName\\\":\\\"社团\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":7}]}\"}}");
        server.answer("launchpadbase/listAllApps", "{\"errorCode\":200,\"response\":{\"defaultDtos\":[{\"itemId\":1,\"appId\":2,\"name\":\"兴趣社团\"}]}}");
        Activity screen = server.open("zl://association/main?versionCode=1");

        // The app list must be requested, which only happens once the layout's Tab group has been
        // read.
        assertTrue(server.requested("/launchpadbase/listAllApps"));
        assertTrue(server.shows(screen, "兴趣社团"));

        // opened again offline, the requests quit and the tabs show from the cache
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // updateState is called so the net helper re-reads the network, now missing, before the
        // second opening.
        VolleyTrigger.getNetHelper().updateState();
        // The same route and versionCode are used, so the second screen looks up the same cached
        // layout and app list.
        Activity again = server.open("zl://association/main?versionCode=1");
        assertTrue(server.shows(again, "兴趣社团"));
    }

    @Test
    public void opensAgainWhenALayoutGroupHasNoWidget() throws Exception {
        // Group 8 has no widget key; this is the case the reopen must survive.
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", "{\"errorCode\":200,\"response\":{\"id\":1,\"versionCode\":1,"
                + "\"layoutJson\":\"{\\\"displayName\\\":\\\"社团\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":7},{\\\"groupId\\\":8}]}\"}}");
        server.answer("launchpadbase/listAllApps", "{\"errorCode\":200,\"response\":{\"defaultDtos\":[{\"itemId\":1,\"appId\":2,\"name\":\"兴趣社团\"}]}}");
        Activity screen = server.open("zl://association/main?versionCode=1");
        assertTrue(server.shows(screen, "兴趣社团"));

        // opened again, the cached layout (with its group that names no widget) is read first
        Activity again = server.open("zl://association/main?versionCode=1");
        assertTrue(server.shows(again, "兴趣社团"));
    }
}
