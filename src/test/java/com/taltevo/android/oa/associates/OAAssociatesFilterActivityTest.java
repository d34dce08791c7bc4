/*
 * Opens the tag filter by tapping 同事圈 on the moments list, then checks that the tags are requested
 * and the one tag is listed. The tag answer is registered before the list opens.
 */
package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag filter, opened by tapping the moments' title: the tags are fetched and listed. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesFilterActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheTags() throws Exception {
        server.answer("enterpriseMoment/listTags", "{\"errorCode\":200,\"response\":{\"tags\":[{\"id\":1,\"name\":\"户外运动\"}]}}");
        Activity moments = MomentsScreens.openMoments(server);

        // The title's text is what is tapped, and next returns the screen that tap started.
        Taps.tap(moments, "同事圈");
        Activity screen = server.next(moments);

        assertTrue(server.requested("/enterpriseMoment/listTags"));
        assertTrue(server.shows(screen, "户外运动"));
    }
}
