package com.taltevo.android.vendor.modual.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All results of one kind for a keyword, as the "more" row of the search results opens them (its
 * call, SearchDetailsListActivity.actionActivity with the keyword, the content type and no type
 * name): the server's results are listed, a news item without a forum among them, and a tap on a
 * topic without a route opens the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailsListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheResults() throws Exception {
        server.answer("ui/user/searchContentsByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":3,\"searchTypeId\":1,\"contentType\":\"news\","
                + "\"subject\":\"园区咖啡节\",\"content\":\"周六在中庭\",\"newsToken\":\"n3\"},{\"id\":5,\"searchTypeId\":1,\"forumId\":1,"
                + "\"contentType\":\"news\",\"subject\":\"咖啡拼单\",\"content\":\"三楼茶水间\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchDetailsListActivity.actionActivity(launcher, "咖啡", "news", "");
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/ui/user/searchContentsByScene"));
        assertTrue(server.shows(screen, "园区咖啡节"));
        Taps.tap(screen, "咖啡拼单");
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(5L, topic.getLongExtra(PostDetailActivity.KEY_TOPIC_ID, 0L));
    }

    @Test
    public void aNewSearchAfterTheLastPageLoadsItsNextPage() throws Exception {
        server.answer("ui/user/searchContentsByScene", page("咖啡", null));
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchDetailsListActivity.actionActivity(launcher, "咖啡", "news", "");
        SearchDetailsListActivity screen = (SearchDetailsListActivity) server.next(launcher);
        assertTrue(server.shows(screen, "咖啡 1"));

        server.answer("ui/user/searchContentsByScene", page("奶茶", 15L));
        EditText box = screen.searchView.getEditText();
        assertTrue(box.requestFocus());
        shadowOf(screen).setCurrentFocus(box);
        box.setText("奶茶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(server.shows(screen, "奶茶 1"));

        for (int i = 0; i < 4; i++) {
            Taps.drag(screen.mListView, -400);
        }
        assertTrue(server.await(() -> server.server.getRequests().stream().anyMatch(r -> r.toString().contains("pageAnchor=15"))));
    }

    /** A page of 15 news results for the word, with the next page's anchor or none (the last page). */
    static String page(String word, Long anchor) {
        StringBuilder dtos = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            dtos.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"searchTypeId\":1,\"contentType\":\"news\",\"subject\":\"")
                    .append(word).append(' ').append(i).append("\",\"newsToken\":\"n").append(i).append("\"}");
        }
        return "{\"errorCode\":200,\"response\":{" + (anchor == null ? "" : "\"nextPageAnchor\":" + anchor + ",") + "\"dtos\":[" + dtos + "]}}";
    }
}
