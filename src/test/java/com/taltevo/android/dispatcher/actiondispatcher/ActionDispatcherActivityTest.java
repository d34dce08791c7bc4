/*
 * Signs a user in through LocalPreferences and sets up MainActivity. It then opens a message route
 * from the application context and checks that the start goes to ActionDispatcherActivity. That
 * same intent is used to build the dispatcher, which must finish itself and start
 * ConversationActivity.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.user.LogonCommandResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dispatcher's trampoline: a route run as an action from outside an activity (as a push or
 * service does, here "message/send" for a signed-in user) goes through ActionDispatcherActivity,
 * which forwards the action to its screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void forwardsTheActionAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(1L);
        logon.setLoginToken("token");
        // The country code 86, the phone number and the logon with its uid and token are stored.
        // The route then runs for a signed-in user.
        LocalPreferences.logonSuccess(app, 86, "13800000000", logon);
        // MainActivity is set up first, but the route is opened from the application, not from
        // this activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Router.open(app, "zl://message/send?dstChannel=user&dstChannelId=5"));
        // The start is read from the application's shadow, because no activity made it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionDispatcherActivity.class.getName(), intent.getComponent().getClassName());

        // Building the dispatcher with the recorded intent replays the launch. Its forwarding and
        // finish both happen during setup, so they can be checked right after.
        Activity screen = Robolectric.buildActivity(ActionDispatcherActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
    }
}
