/*
 * Opens the moment messages from the moments menu, then checks that they are requested and that
 * one message's content and operator are shown. The message answer is registered before
 * MomentsScreens opens the list.
 */
package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The messages about one's moments, opened from the moments' menu: fetched and listed. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesRecordMsgActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheMessages() throws Exception {
        server.answer("enterpriseMoment/listMomentMessages", "{\"errorCode\":200,\"response\":{\"momentMessages\":"
                + "[{\"operatorName\":\"赵六\",\"messageType\":2,\"content\":\"风景真好\",\"momentContent\":\"今天团建去爬山\",\"enterpriseMomentId\":31}]}}");
        Activity moments = MomentsScreens.openMoments(server);

        // Lets delayed work after opening run before the menu is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // clickMenuItem returns true only if the menu item was handled, so a missing menu entry
        // fails here.
        assertTrue(shadowOf(moments).clickMenuItem(R.id.menu_msg_list));
        Activity screen = server.next(moments);

        assertTrue(server.requested("/enterpriseMoment/listMomentMessages"));
        assertTrue(server.shows(screen, "风景真好"));
        assertTrue(server.shows(screen, "赵六"));
    }
}
