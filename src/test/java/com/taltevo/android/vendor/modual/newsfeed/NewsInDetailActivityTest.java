/*
 * Drives the news detail screen through its route with canned server replies. The first test
 * checks the detail request and the shown title, author and source. The second registers no detail
 * answer and checks that the report menu still starts the report screen with the token taken from
 * the route. The third hands a second detail intent to the open screen and checks that it
 * refetches by the new token and shows the new title.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A news item as the route "news-feed/detail" opens it: it asks for the item by its token and
 * shows its title, author and source.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsInDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheNews() throws Exception {
        // Besides the asserted fields, the reply carries a publish time, counts and a content URL
        // on a local port; none of these is checked here.
        server.answer("news/getNewsDetailInfo", "{\"errorCode\":200,\"response\":{\"newsToken\":\"n1\",\"title\":\"园区通知\","
                + "\"author\":\"物业中心\",\"sourceDesc\":\"园区报\",\"publishTime\":1700000000000,\"likeCount\":3,\"childCount\":0,"
                + "\"viewCount\":10,\"likeFlag\":0,\"contentUrl\":\"http://127.0.0.1:1/news.html\"}}");
        Activity screen = server.open("zl://news-feed/detail?newsToken=n1");

        assertTrue(server.requested("/news/getNewsDetailInfo"));
        assertTrue(server.shows(screen, "园区通知"));
        assertTrue(server.shows(screen, "物业中心"));
        // The source is shown with a "来源: " prefix, so the assertion matches the whole label, not
        // the bare value.
        assertTrue(server.shows(screen, "来源: 园区报"));
    }

    @Test
    public void reportsTheNewsWhoseDetailDidNotLoad() throws Exception {
        // Writes logon state 3 into local preferences before the screen opens. No detail answer is
        // registered, so the report can only get the token n1 from the route.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity screen = server.open("zl://news-feed/detail?newsToken=n1");
        assertTrue(server.requested("/news/getNewsDetailInfo"));

        // The report item is dispatched straight through onOptionsItemSelected, and the started
        // intent is then read from the shadow instead of a real launch.
        screen.onOptionsItemSelected(((BaseFragmentActivity) screen).mDefaultToolbar.getMenu().findItem(R.id.menu_report));
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("n1", report.getStringExtra(ReportActivity.KEY_TARGET_PARAM));
    }

    @Test
    public void showsAnotherNewsOpenedOverIt() throws Exception {
        server.answer("news/getNewsDetailInfo", "{\"errorCode\":200,\"response\":{\"newsToken\":\"n1\",\"title\":\"园区通知\",\"likeFlag\":0}}");
        Activity screen = server.open("zl://news-feed/detail?newsToken=n1");
        assertTrue(server.shows(screen, "园区通知"));

        server.answer("news/getNewsDetailInfo", "{\"errorCode\":200,\"response\":{\"newsToken\":\"n2\",\"title\":\"停水公告\",\"likeFlag\":0}}");
        NewsInDetailActivity.actionActivity(screen, "n2");
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The new intent must carry FLAG_ACTIVITY_SINGLE_TOP; the test then delivers it to the
        // existing screen through onNewIntent instead of starting a second one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, next);
        // Polls until the latest detail request names n2, proving the open screen reloaded for the
        // new token rather than keeping n1.
        assertTrue(server.await(() -> String.valueOf(server.server.lastRequest("/news/getNewsDetailInfo")).contains("newsToken=n2")));
        server.assertShows(screen, "停水公告");
    }
}
