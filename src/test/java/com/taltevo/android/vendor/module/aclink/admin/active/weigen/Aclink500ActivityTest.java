/*
 * Opens the hub directly from an explicit intent and checks three things. It must fetch its static
 * links, show the notice entry when the reply has a notice link, and send the reset tile to the
 * reset screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 500 controller hub (nothing in the app starts it yet: opened with the intent its own
 * actionActivity builds): it shows the activation notice when the server gives one, and leads to
 * activation, configuration and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class Aclink500ActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Shared with the activation and configuration tests so every flow starts from the same hub.
     * setup() drives the activity through create, start and resume.
     */
    static Activity openHub() {
        return Robolectric.buildActivity(Aclink500Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Aclink500Activity.class)).setup().get();
    }

    @Test
    public void showsTheNoticeAndLeadsOn() throws Exception {
        // A reply carrying a notice link is what makes the notice entry appear.
        server.answer("aclink/staticUrlWeigen", "{\"errorCode\":200,\"response\":{\"activeNoticeUrl\":\"https://notice.example/500\"}}");
        Activity hub = openHub();

        assertTrue(server.requested("/aclink/staticUrlWeigen"));
        assertTrue(server.shows(hub, "激活须知"));
        hub.findViewById(R.id.reset_container).performClick();
        // Only the type of the started screen is checked here.
        assertTrue(server.next(hub) instanceof Aclink500ResetActivity);
    }
}
