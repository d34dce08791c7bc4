/*
 * Sets up a family scene the way the address sync leaves it. A user is signed in, and an approved
 * family address is stored in AddressCache and made the current workbench. The family members are
 * stubbed, the messages route is opened, and the new-message menu item is clicked. The screen that
 * starts must list the stubbed member.
 */
package com.taltevo.android.family;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing a family member to chat with, from "new chat" of the messages ("message/index") of a
 * user whose current address is an approved family (as the address sync stores it, which makes
 * the scene a family one).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberChooseFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheFamily() throws Exception {
        // signIn gives user 9, the user whose address is stored below.
        server.signIn(9);
        AddressModel family = new AddressModel();
        family.setId(3);
        family.setName("阳光花园 1栋101");
        // Status 2 and type 1 are the values this test gives the address so that it reads as an
        // approved family.
        family.setStatus(2);
        family.setType((byte) 1);
        // The address is both cached and made current before the messages screen opens, since the
        // scene comes from the stored address.
        AddressCache.update(RuntimeEnvironment.getApplication(), family);
        WorkbenchHelper.setCurrent(family);
        server.answer("family/listOwningFamilyMembers", "{\"errorCode\":200,\"response\":[{\"id\":3,\"memberUid\":21,\"memberName\":\"李阿姨\"}]}");
        Activity messages = server.open("zl://message/index");
        // The menu click is made through the activity's shadow, so the screen started from it can
        // be taken with next.
        shadowOf(messages).clickMenuItem(R.id.menu_option_msg_new);

        Activity screen = server.next(messages);
        server.assertShows(screen, "李阿姨");
    }
}
