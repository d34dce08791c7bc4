/*
 * Checks two ways into the post list against a plain Activity. One is a server action forwarded by
 * DispatchingController, the other a route opened by Router. In both, the call must report it was
 * handled, and the next started intent must target FragmentLaunch, which hosts the post list.
 */
package com.taltevo.android.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.router.Router;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Server actions and the routes that run through RouterByAction open their screens: a POST_LIST
 * action and the "post/index" route both open the post list in FragmentLaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatchTest {

    public Activity activity;

    @Before
    public void setUp() {
        // A bare Activity is enough, since only the intent it is asked to start is inspected.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void postListActionOpensPostList() {
        // forward takes the action's code, a title and the action data as JSON. It returns true
        // when the action was dispatched.
        assertTrue(DispatchingController.forward(activity, ActionType.POST_LIST.getCode(), "Posts",
                "{\"tag\":\"news\",\"forumEntryId\":5}"));

        // getNextStartedActivity takes the intent off the shadow's queue, so the test sees only
        // the start it caused.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FragmentLaunch.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void postIndexRouteOpensPostList() {
        // The route's query carries the same forum entry and title that the action's JSON does.
        assertTrue(Router.open(activity, "zl://post/index?forumEntryId=5&displayName=Posts"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FragmentLaunch.class.getName(), next.getComponent().getClassName());
    }
}
