/*
 * A signed-in user with no clubs opens the clubs page; the parameters' createFlag 1 makes the add
 * button appear. Clicking the button's FloatingActionButton children must start
 * CreateClubActivity, which shows 创建.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;
import com.taltevo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating a club, from the add button of the clubs page ("group/index", signed in, no club
 * joined), which the server's group parameters allow.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateClubActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void opensFromTheAddButton() throws Exception {
        server.signIn(9);
        // createFlag 1 is the parameter this test relies on to show the add button.
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{\"createFlag\":1}}");
        // Both club lists are empty, so the user has joined none.
        server.answer("group/listPublicGroups", "{\"errorCode\":200,\"response\":[]}");
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":200,\"response\":{\"groups\":[]}}");
        Activity clubs = server.open("zl://group/index");
        assertTrue(server.await(() -> {
            // The button is looked up again on each poll, since it may not exist or be visible
            // until the parameters have loaded.
            View add = clubs.findViewById(R.id.floating_actions_add);
            return add != null && add.getVisibility() == View.VISIBLE;
        }));

        // floating_actions_add is a group; the clicks go to its FloatingActionButton children.
        ViewGroup add = clubs.findViewById(R.id.floating_actions_add);
        for (int i = 0; i < add.getChildCount(); i++) {
            if (add.getChildAt(i) instanceof FloatingActionButton) {
                add.getChildAt(i).performClick();
            }
        }
        // server.next must yield the activity the click started.
        Activity screen = server.next(clubs);
        assertTrue(screen instanceof CreateClubActivity);
        server.assertShows(screen, "创建");
    }
}
