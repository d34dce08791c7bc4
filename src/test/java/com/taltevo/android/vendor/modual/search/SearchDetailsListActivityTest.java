package com.taltevo.android.vendor.modual.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All results of one kind for a keyword, as the "more" row of the search results opens them (its
 * call, SearchDetailsListActivity.actionActivity with the keyword, the content type and no type
 * name): the server's results are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailsListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheResults() throws Exception {
        server.answer("ui/user/searchContentsByScene", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":3,\"searchTypeId\":1,\"forumId\":1,\"contentType\":\"news\","
                + "\"subject\":\"园区咖啡节\",\"content\":\"周六在中庭\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchDetailsListActivity.actionActivity(launcher, "咖啡", "news", "");
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/ui/user/searchContentsByScene"));
        assertTrue(server.shows(screen, "园区咖啡节"));
    }
}
