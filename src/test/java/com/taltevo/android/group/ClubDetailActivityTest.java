package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A club, as "group/d" opens it: its name and description from the server. */
@RunWith(RobolectricTestRunner.class)
public class ClubDetailActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheClub() throws Exception {
        server.answer("group/get", "{\"errorCode\":200,\"response\":{\"id\":5,\"name\":\"羽毛球俱乐部\",\"description\":\"每周六打球\","
                + "\"memberCount\":12,\"clubType\":1,\"privateFlag\":0}}");
        Activity screen = server.open("zl://group/d?groupId=5");

        assertTrue(server.requested("/group/get"));
        server.assertShows(screen, "羽毛球俱乐部");
        server.assertShows(screen, "每周六打球");
    }
}
