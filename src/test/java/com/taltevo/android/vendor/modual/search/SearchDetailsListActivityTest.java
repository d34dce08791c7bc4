/*
 * Robolectric test that drives the search "more" list through ScreenRule. It stubs the scene
 * search endpoint, starts the list from a launched MainActivity, checks the request and a shown
 * row, then taps the second row and reads the intent it started. The stub is set before the screen
 * opens so the list's first request finds an answer.
 */
package com.taltevo.android.vendor.modual.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
        // Two news items: id 3 carries a newsToken and no forumId, id 5 carries forumId 1 and no
        // token, and id 5 is the row the test later taps as a topic.
        server.answer("ui/user/searchContentsByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":3,\"searchTypeId\":1,\"contentType\":\"news\","
                + "\"subject\":\"园区咖啡节\",\"content\":\"周六在中庭\",\"newsToken\":\"n3\"},{\"id\":5,\"searchTypeId\":1,\"forumId\":1,"
                + "\"contentType\":\"news\",\"subject\":\"咖啡拼单\",\"content\":\"三楼茶水间\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchDetailsListActivity.actionActivity(launcher, "咖啡", "news", "");
        // server.next returns the activity the launcher started, so actionActivity has to start
        // the list from that launcher.
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/ui/user/searchContentsByScene"));
        assertTrue(server.shows(screen, "园区咖啡节"));
        Taps.tap(screen, "咖啡拼单");
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The topic id comes from the tapped row's id, 5; the default 0 would mean the extra was
        // never put.
        assertEquals(5L, topic.getLongExtra(PostDetailActivity.KEY_TOPIC_ID, 0L));
    }
}
