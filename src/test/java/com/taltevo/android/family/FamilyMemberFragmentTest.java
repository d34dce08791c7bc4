/*
 * Opens a family's member list by route with familyId 3. One test stubs a member and expects the
 * list to request and show it. The other answers with no response field at all and expects the
 * screen to handle the reply and stay open.
 */
package com.taltevo.android.family;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A family's members, as "family/d" opens them: the list the server gives. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheMembers() throws Exception {
        // The stubbed member carries a name and a phone, and only the name is checked.
        server.answer("family/listOwningFamilyMembers", "{\"errorCode\":200,\"response\":[{\"id\":3,\"memberUid\":21,\"memberName\":\"李阿姨\","
                + "\"cellPhone\":\"13900000000\"}]}");
        Activity screen = server.open("zl://family/d?familyId=3");

        assertTrue(server.requested("/family/listOwningFamilyMembers"));
        server.assertShows(screen, "李阿姨");
    }

    @Test
    public void opensAFamilyTheServerListsNoMembersFor() throws Exception {
        // errorCode 200 with no response field is the empty case under test.
        server.answer("family/listOwningFamilyMembers", "{\"errorCode\":200}");
        Activity screen = server.open("zl://family/d?familyId=3");

        assertTrue(server.requested("/family/listOwningFamilyMembers"));
        // the reply is handled (the progress closes) without taking the screen down
        assertTrue(server.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(!screen.isFinishing());
    }
}
