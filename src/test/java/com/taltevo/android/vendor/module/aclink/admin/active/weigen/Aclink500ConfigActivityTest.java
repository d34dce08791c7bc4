/*
 * Covers the configuration path. A shared helper opens it from the hub, types an SN and presses
 * next. The canned check reply lists a door, so the screen must then lead on to the codes screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Configuring a 500 controller, from the hub's "configure": the SN is checked with the server and
 * a known controller opens its configuration codes.
 */
@RunWith(RobolectricTestRunner.class)
public class Aclink500ConfigActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Also used by the codes test, which registers its own configuration reply before calling
     * this. The check reply is set here because the next button sends that request.
     */
    static Activity openConfig(ScreenRule server) throws Exception {
        server.answer("aclink/checkWeigen", "{\"errorCode\":200,\"response\":{\"doors\":[{\"id\":4,\"name\":\"西门\"}]}}");
        Activity hub = Aclink500ActivityTest.openHub();
        hub.findViewById(R.id.config_container).performClick();
        Activity config = server.next(hub);
        ((EditText) config.findViewById(R.id.et_sn)).setText("123456789");
        config.findViewById(R.id.btn_next).performClick();
        // The check must have been sent before the screen is handed back to the caller.
        assertTrue(server.requested("/aclink/checkWeigen"));
        return config;
    }

    @Test
    public void aKnownControllerOpensItsCodes() throws Exception {
        Activity config = openConfig(server);

        assertTrue(config instanceof Aclink500ConfigActivity);
        // The codes screen is started only after the check answers, so the test waits for a
        // started intent before next takes it.
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(config).peekNextStartedActivity() != null));
        assertTrue(server.next(config) instanceof Aclink500ConfigNextActivity);
    }
}
