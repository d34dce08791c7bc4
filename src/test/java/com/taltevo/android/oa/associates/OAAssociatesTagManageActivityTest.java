/*
 * Opens tag management from the moments menu and checks that the tags are requested and listed. It
 * then deletes the one tag and saves, checking that the save request lists it among the deleted.
 * The tag answer is registered before the moments open.
 */
package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Managing the tags, opened from the moments' menu by an admin: the tags are fetched to edit, and one deleted. */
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

        // its delete picture, beside the name, drops the tag; saving sends it among the deleted
        Taps.tap(screen.findViewById(R.id.iv_oa_associates_tag_delete));
        // Saving is a menu action, used right after the delete without waiting.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_action_save));
        assertTrue(server.requested("/enterpriseMoment/editTags"));
        // The body is form-encoded, so the brackets are escaped as %5B and %5D: the first deleted
        // tag's id is 1, the id listTags gave.
        assertTrue(server.server.lastRequest("/enterpriseMoment/editTags").body.contains("deleteTags%5B0%5D.id=1"));
    }
}
