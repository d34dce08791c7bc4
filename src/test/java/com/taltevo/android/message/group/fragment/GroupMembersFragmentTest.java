/*
 * Both tests sign in and reach the members screen, one through the chat's menu item 1 and the
 * other through GroupMembersFragment.actionActivity with a group JSON. Each then takes the service
 * intent that the screen started and runs GroupMemberSyncServices on it by hand, because
 * Robolectric records started services without running them. The first test checks that the member
 * from the answered listMembersInStatus call is shown; the second checks that the request carries
 * the group id from the JSON.
 */
package com.taltevo.android.message.group.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.group.Screens;
import com.taltevo.android.message.group.GroupMemberSyncServices;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group chat's members, from the detail menu of the chat ("conversation/open", a private group
 * the user is in, as the group cache holds it): the members sync lists what the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheMembers() throws Exception {
        server.signIn(9);
        server.cacheGroupChat(5L, "周末球友");
        server.answer("group/listMembersInStatus", "{\"errorCode\":200,\"response\":{\"members\":[{\"id\":1,\"groupId\":5,\"memberId\":21,"
                + "\"memberNickName\":\"老赵\",\"memberStatus\":2}]}}");
        Activity chat = server.open("zl://conversation/open?type=2&id=5");
        assertTrue(shadowOf(chat).clickMenuItem(1));

        Activity screen = server.next(chat);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, running the sync once before the
        // request is checked.
        Robolectric.buildService(GroupMemberSyncServices.class, sync).create().startCommand(0, 1);
        assertTrue(server.requested("/group/listMembersInStatus"));
        server.assertShows(screen, "老赵");
    }

    @Test
    public void syncsTheGroupOfTheJson() throws Exception {
        server.signIn(9);
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        GroupMembersFragment.actionActivity(launcher, "{\"id\":5,\"name\":\"周末球友\",\"memberRole\":4}");

        server.next(launcher);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GroupMemberSyncServices.class, sync).create().startCommand(0, 1);
        assertTrue(server.requested("/group/listMembersInStatus"));
        // The request's text must contain groupId=5, the id from the JSON given to actionActivity.
        assertTrue(server.server.lastRequest("/group/listMembersInStatus").toString().contains("groupId=5"));
    }
}
