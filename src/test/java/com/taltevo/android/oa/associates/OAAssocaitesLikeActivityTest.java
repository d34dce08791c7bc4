/*
 * Walks from the moments list to the full moment and then to its likers, checking that the likers
 * are fetched and the one liker is listed. Both later answers are registered before the moments
 * open, because they are requested only after screens further on start.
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

/** Who liked a moment, opened from the likers' avatars of the moment in full: fetched and listed. */
@RunWith(RobolectricTestRunner.class)
public class OAAssocaitesLikeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsWhoLikedIt() throws Exception {
        server.answer("enterpriseMoment/getMomentDetail", "{\"errorCode\":200,\"response\":{\"id\":31,\"creatorName\":\"李四\","
                + "\"content\":\"今天团建去爬山，全文\",\"editAble\":1,\"likeCount\":1,\"favourites\":[{\"userId\":6,\"name\":\"王五\"}],"
                + "\"commentCount\":0,\"comments\":[]}}");
        server.answer("enterpriseMoment/listMomentFavourites", "{\"errorCode\":200,\"response\":{\"totalCount\":1,"
                + "\"favourites\":[{\"userId\":6,\"name\":\"王五\"}]}}");
        Activity moments = MomentsScreens.openMoments(server);

        // Runs work posted within 300 ms before look more is clicked; the same wait comes again
        // before the avatar row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        moments.findViewById(R.id.tv_look_more).performClick();
        Activity screen = server.next(moments);

        assertTrue(server.shows(screen, "今天团建去爬山，全文"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.findViewById(R.id.rl_like_avatar).performClick();
        Activity likes = server.next(screen);
        // listMomentFavourites must have been requested by the likers screen, not merely served
        // from the detail answer's favourites.
        assertTrue(server.requested("/enterpriseMoment/listMomentFavourites"));
        assertTrue(server.shows(likes, "王五"));
    }
}
