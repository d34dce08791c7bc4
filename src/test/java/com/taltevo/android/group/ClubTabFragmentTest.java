/*
 * Opens the clubs page as a guest, with no signIn, and checks that the public club from
 * listGroupsByNamespaceId is shown. One test answers the group parameters with an empty response;
 * the other answers with an error code, and the list must still appear.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The clubs page, as "group/index" (or "group/list") opens it for a guest: all public clubs the
 * server lists, also when the club parameters fail.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubTabFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsThePublicClubs() throws Exception {
        // An empty response object gives the page parameters with no fields set.
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{}}");
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":200,\"response\":{\"groups\":[{\"id\":5,\"name\":\"羽毛球俱乐部\","
                + "\"memberCount\":12,\"clubType\":1,\"joinPolicy\":0}]}}");
        Activity screen = server.open("zl://group/index");

        assertTrue(server.requested("/group/getGroupParameters"));
        assertTrue(server.requested("/group/listGroupsByNamespaceId"));
        server.assertShows(screen, "羽毛球俱乐部");
    }

    @Test
    public void listsThePublicClubsWhenTheParametersFail() throws Exception {
        // With a failing parameters request the list must still load, so only the list request's
        // outcome decides what is shown.
        server.answer("group/getGroupParameters", "{\"errorCode\":500}");
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":200,\"response\":{\"groups\":[{\"id\":5,\"name\":\"羽毛球俱乐部\","
                + "\"memberCount\":12,\"clubType\":1,\"joinPolicy\":0}]}}");
        // group/list is the second route to the same page.
        Activity screen = server.open("zl://group/list");

        assertTrue(server.requested("/group/getGroupParameters"));
        server.assertShows(screen, "羽毛球俱乐部");
    }
}
