package com.taltevo.android.vendor.modual.community.activity;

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
 * The community picker, as the sign-in data step opens it (its call,
 * CommunitySwitchActivity.actionActivityForResult): it shows its title and asks the server for
 * all communities.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySwitchActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheCommunities() throws Exception {
        server.answer("community/listAllCommunities", "{\"errorCode\":200,\"response\":{}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunitySwitchActivity.actionActivityForResult(launcher, 1001);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/community/listAllCommunities"));
        assertTrue(server.shows(screen, "全部地址"));
    }
}
