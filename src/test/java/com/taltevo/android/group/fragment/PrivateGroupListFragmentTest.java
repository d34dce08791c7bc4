/*
 * Checks, under Robolectric, that the group chat list reached from the messages menu shows a chat
 * put into the group cache. It signs in, caches one chat, opens the message index, presses the
 * group chat menu item, and reads the activity that press started.
 */
package com.taltevo.android.group.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's group chats, from the group chat menu of the messages ("message/index"), as the group cache holds them. */
@RunWith(RobolectricTestRunner.class)
public class PrivateGroupListFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheGroupChats() throws Exception {
        server.signIn(9);
        // The chat is cached before any screen opens, and no server reply is stubbed for it.
        server.cacheGroupChat(5L, "周末球友");
        Activity messages = server.open("zl://message/index");
        assertTrue(shadowOf(messages).clickMenuItem(R.id.menu_option_group_chat));

        // server.next takes the activity started from the messages screen by the menu press.
        Activity screen = server.next(messages);
        server.assertShows(screen, "周末球友");
    }
}
