/*
 * Drives the club broadcast screens under Robolectric. The list, remaining-count and create paths
 * get canned replies. The broadcast route is opened, menu item 1 leads to the send screen, which
 * must show the remaining count. Title and content are filled in, and the send menu item must
 * produce a create request.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.taltevo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new club broadcast, from the send menu of the broadcasts ("group/broadcast", a creator): sends it. */
@RunWith(RobolectricTestRunner.class)
public class SendBroadcastActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheCountLeftAndSends() throws Exception {
        server.answer("group/listBroadcasts", "{\"errorCode\":200,\"response\":{\"broadcasts\":[]}}");
        server.answer("group/getRemainBroadcastCount", "{\"errorCode\":200,\"response\":{\"count\":3}}");
        server.answer("group/createBroadcast", "{\"errorCode\":200}");
        // The route carries groupId 5 and memberRole 4. The assertion on listBroadcasts only
        // checks that the list was fetched before the menu is used.
        Activity broadcasts = server.open("zl://group/broadcast?groupId=5&memberRole=4");
        assertTrue(server.requested("/group/listBroadcasts"));
        // Item 1 is a plain menu id, not a resource id. The assertion needs clickMenuItem to
        // report the item as handled.
        assertTrue(shadowOf(broadcasts).clickMenuItem(1));

        // server.next picks up the activity that the menu press started from the broadcast list.
        Activity screen = server.next(broadcasts);
        // The stubbed count of 3 is expected inside the send screen's text, so the count reply
        // must reach that screen before the fields are filled.
        server.assertShows(screen, "今天还可以发送3条");
        ((TextInputLayout) screen.findViewById(R.id.text_input_layout_title)).getEditText().setText("周六活动");
        ((TextInputLayout) screen.findViewById(R.id.text_input_layout_content)).getEditText().setText("九点集合");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_forum_send));
        assertTrue(server.requested("/group/createBroadcast"));
    }
}
