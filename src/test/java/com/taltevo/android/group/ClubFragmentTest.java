package com.taltevo.android.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The clubs page of a member of clubs ("group/index", signed in): the clubs joined, in their row
 * (a placeholder where a club has no picture) instead of the prompt to join one, and their posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheClubsJoined() throws Exception {
        server.signIn(9);
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{\"createFlag\":1}}");
        server.answer("group/listPublicGroups", "{\"errorCode\":200,\"response\":[{\"id\":5,\"name\":\"羽毛球俱乐部\",\"memberStatus\":2,\"clubType\":1}]}");
        Activity screen = server.open("zl://group/index");

        assertTrue(server.requested("/group/listUserGroupPost"));
        server.assertShows(screen, "（1）");
        RecyclerView clubs = screen.findViewById(R.id.recycler_view_my_club);
        assertTrue(server.await(() -> clubs.getHeight() > 0 && clubs.getChildCount() == 1));
        ImageView icon = clubs.getChildAt(0).findViewById(R.id.icon);
        assertTrue(server.await(() -> icon.getDrawable() != null && icon.getDrawable().getIntrinsicWidth() > 0));
        assertFalse(ScreenRule.texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("尚未加入")));
    }
}
