/*
 * Opens the news-flash list by its route with category 3 and a scripted reply holding one item. It
 * then checks that the list request went out and that the item's title is displayed.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Park news flashes (route park-service/newsflash), as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashListFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheNews() throws Exception {
        // Only the title is asserted. The counts, the author and publishTime (milliseconds since
        // the epoch) fill out the rest of the item.
        server.answer("ui/news/listNewsByScene", "{\"errorCode\":200,\"response\":{\"news\":[{\"newsToken\":\"n1\",\"title\":\"园区停电通知\","
                + "\"publishTime\":1797235200000,\"author\":\"物业\",\"contentAbstract\":\"周六检修\",\"likeCount\":0,\"childCount\":0,\"viewCount\":5}]}}");
        Activity screen = server.open("zl://park-service/newsflash?categoryId=3&displayName=快讯");
        // The request is checked first, so a missing title can be told apart from a missing
        // request.
        Taps.assertRequested(server, "/ui/news/listNewsByScene");
        Taps.assertShows(server, screen, "园区停电通知");
    }
}
