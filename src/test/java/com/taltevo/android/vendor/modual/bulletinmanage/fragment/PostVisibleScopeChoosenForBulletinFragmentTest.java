/*
 * Builds the main screen only to serve as a launcher, starts the intent that
 * PostVisibleScopeChoosenForBulletinFragment.buildIntent makes for id 1, and takes the screen that
 * starts. That screen must be a FragmentLaunch, must request the communities list and must show
 * the second community from the scripted reply.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing where a bulletin is shown, with the intent the bulletin editor builds for it
 * (PostVisibleScopeChoosenForBulletinFragment.buildIntent): the server's communities are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PostVisibleScopeChoosenForBulletinFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCommunities() throws Exception {
        server.answer("ui/org/listCommunitiesByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"name\":\"一期\"},{\"id\":2,\"name\":\"二期\"}]}}");
        // The main screen serves only as the context that starts the intent.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.startActivity(PostVisibleScopeChoosenForBulletinFragment.buildIntent(launcher, 1L));
        Activity screen = server.next(launcher);

        // FragmentLaunch is the host the intent opens; the fragment inside it is checked through
        // the community it shows.
        assertTrue(screen instanceof FragmentLaunch);
        assertTrue(server.requested("/ui/org/listCommunitiesByScene"));
        // 二期 is the second community in the reply, so it shows only if the whole list is shown.
        assertTrue(server.shows(screen, "二期"));
    }
}
