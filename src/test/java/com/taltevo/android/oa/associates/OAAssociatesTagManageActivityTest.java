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

/** Managing the tags, opened from the moments' menu by an admin: the tags are fetched to edit. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesTagManageActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheTagsToEdit() throws Exception {
        server.answer("enterpriseMoment/listTags", "{\"errorCode\":200,\"response\":{\"tags\":[{\"id\":1,\"name\":\"户外运动\"}]}}");
        Activity moments = MomentsScreens.openMoments(server);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(moments).clickMenuItem(R.id.menu_tag_manage));
        Activity screen = server.next(moments);

        assertTrue(server.requested("/enterpriseMoment/listTags"));
        assertTrue(server.shows(screen, "户外运动"));
    }
}
