/*
 * Reaches club search from the clubs page's search bar and enters a keyword through the keyboard's
 * search action. It waits for the list request to carry a keywords parameter and checks the
 * result. The second test swaps the list answer for an error after the page has loaded, and checks
 * that the search's progress dialog is dismissed.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Club search, from the search bar atop the clubs list ("group/index"): a keyword lists what the server finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchClubActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void searchesTheClubs() throws Exception {
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{}}");
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":200,\"response\":{\"groups\":[{\"id\":5,\"name\":\"羽毛球俱乐部\","
                + "\"memberCount\":12,\"clubType\":1,\"joinPolicy\":0}]}}");
        // The page must load its list first so the search bar is present to click.
        Activity clubs = server.open("zl://group/index");
        server.assertShows(clubs, "羽毛球俱乐部");
        clubs.findViewById(R.id.layout_search).performClick();

        Activity screen = server.next(clubs);
        assertTrue(screen instanceof SearchClubActivity);
        // searchView is read directly, which works because the test sits in the same package as
        // SearchClubActivity.
        EditText search = ((SearchClubActivity) screen).searchView.getEditText();
        search.setText("羽毛球");
        // onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query and body are joined before searching, so the keywords parameter is found
        // whether it is sent in the URL or the form body.
        assertTrue(server.await(() -> {
            StandInServer.Recorded sent = server.server.lastRequest("/group/listGroupsByNamespaceId");
            return (sent.query + sent.body).contains("keywords");
        }));
        server.assertShows(screen, "羽毛球俱乐部");
    }

    @Test
    public void aFailedSearchTakesAwayItsProgress() throws Exception {
        server.answer("group/getGroupParameters", "{\"errorCode\":200,\"response\":{}}");
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":200,\"response\":{\"groups\":[{\"id\":5,\"name\":\"羽毛球俱乐部\","
                + "\"memberCount\":12,\"clubType\":1,\"joinPolicy\":0}]}}");
        Activity clubs = server.open("zl://group/index");
        server.assertShows(clubs, "羽毛球俱乐部");
        clubs.findViewById(R.id.layout_search).performClick();
        SearchClubActivity screen = (SearchClubActivity) server.next(clubs);

        // the search fails on the server; its progress does not stay over the screen
        server.answer("group/listGroupsByNamespaceId", "{\"errorCode\":500,\"errorDescription\":\"服务器错误\"}");
        EditText search = screen.searchView.getEditText();
        search.setText("羽毛球");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(server.await(() -> {
            StandInServer.Recorded sent = server.server.lastRequest("/group/listGroupsByNamespaceId");
            return (sent.query + sent.body).contains("keywords");
        }));
        // mProgressDialog must stop showing after the failed reply, polled because the reply
        // arrives asynchronously.
        assertTrue(server.await(() -> !screen.mProgressDialog.isShowing()));
    }
}
