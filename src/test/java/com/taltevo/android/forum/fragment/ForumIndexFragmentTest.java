/*
 * Stubs the forum layout, which has one Tab group with id 3, and the app list that feeds that tab.
 * It then launches ForumIndexFragment through FragmentLaunch from a started MainActivity and
 * checks that both app names appear as tabs. server.next picks up the activity that the launch
 * started.
 */
package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.group.Screens;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The forum tab ("forum" of the main tabs): its tabs are the apps of the server's forum layout.
 * The app's combos leave this tab out, so the test hosts it as the main tabs build it (same
 * arguments), in FragmentLaunch from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumIndexFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheForumsTabs() throws Exception {
        // layoutJson is itself a JSON string, so its quotes are escaped twice inside the Java
        // literal.
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", "{\"errorCode\":200,\"response\":{\"id\":2,\"versionCode\":1,"
                + "\"layoutJson\":\"{\\\"displayName\\\":\\\"社区论坛\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Tab\\\",\\\"groupId\\\":3}]}\"}}");
        // The two apps' names are the texts expected as tabs.
        server.answer("launchpadbase/listAllApps", "{\"errorCode\":200,\"response\":{\"defaultDtos\":[{\"itemId\":1,\"appId\":1,\"name\":\"话题\"},"
                + "{\"itemId\":2,\"appId\":2,\"name\":\"活动\"}]}}");
        // The launcher is built and taken through its full lifecycle first, so FragmentLaunch has
        // a running activity to start from.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", "论坛");
        FragmentLaunch.launch(launcher, ForumIndexFragment.class.getName(), args);

        Activity screen = server.next(launcher);
        // The test waits for the app list request, not the layout request, before checking the tab
        // names.
        assertTrue(server.requested("/launchpadbase/listAllApps"));
        server.assertShows(screen, "话题");
        server.assertShows(screen, "活动");
    }
}
