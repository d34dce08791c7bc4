/*
 * Reaches the codes screen through the configuration helper. It checks that the screen requests
 * the configuration and shows the door name, the labelled SN line and a group name from the reply.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A controller's configuration codes, after the configuration screen found it: the door, its
 * owner, SN, address and groups the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class Aclink500ConfigNextActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheDoorAndItsGroups() throws Exception {
        // Registered before the helper runs, since the codes screen may request it as soon as it
        // opens; the helper itself only adds the check reply.
        server.answer("aclink/configWeigen", "{\"errorCode\":200,\"response\":{\"name\":\"西门\",\"ownerName\":\"科技园\","
                + "\"hardwareId\":\"123456789\",\"receiverIp\":\"door.example\",\"keyQr\":\"K1\",\"groupQr\":\"G1\","
                + "\"startTime\":1765600000000,\"endTime\":1765700000000,\"groups\":[{\"groupName\":\"员工\"}]}}");
        Activity config = Aclink500ConfigActivityTest.openConfig(server);
        // Waits for the configuration screen to start the codes screen before taking it.
        assertTrue(server.await(() -> shadowOf(config).peekNextStartedActivity() != null));
        Activity codes = server.next(config);

        assertTrue(server.requested("/aclink/configWeigen"));
        assertTrue(server.shows(codes, "西门"));
        // The SN appears behind its label prefix, so the match is on the whole line.
        assertTrue(server.shows(codes, "门禁SN号：123456789"));
        assertTrue(server.shows(codes, "员工"));
    }
}
