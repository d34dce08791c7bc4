/*
 * Builds the door picker directly with the owner id and type extras, and answers its door request
 * with one door. The test checks that the all entry and that door are listed. It then clicks the
 * door and expects an OK result whose extra contains the door's name.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.AclinkViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The door picker of the access statistics (nothing in the app starts it yet: opened with the
 * owner extras it reads): "all" and the doors the server gives; a door is handed back as the
 * result.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessControlActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void picksADoor() throws Exception {
        server.answer("aclink/listDoorAccessGroup", "{\"errorCode\":200,\"response\":{\"doors\":[{\"id\":4,\"name\":\"西门\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessControlActivity.class)
                .putExtra("ownerId", 1L).putExtra("ownerType", (byte) 1);
        Activity picker = Robolectric.buildActivity(AccessControlActivity.class, intent).setup().get();

        assertTrue(server.requested("/aclink/listDoorAccessGroup"));
        // The all entry is expected alongside the doors from the reply.
        assertTrue(server.shows(picker, "全部"));
        assertTrue(server.shows(picker, "西门"));
        // The door row is found by its visible text and clicked as a user would.
        AclinkViews.withText(picker.getWindow().getDecorView(), "西门").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked door comes back as a string under the ac key, so only the name is looked for
        // in it.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("ac").contains("西门"));
    }
}
