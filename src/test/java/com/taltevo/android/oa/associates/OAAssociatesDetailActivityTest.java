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

/** A moment in full, opened by "look more" on a moment with many comments: fetched by id and shown. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheMoment() throws Exception {
        server.answer("enterpriseMoment/getMomentDetail", "{\"errorCode\":200,\"response\":{\"id\":31,\"creatorName\":\"李四\","
                + "\"content\":\"今天团建去爬山，全文\",\"editAble\":1,\"likeCount\":1,\"favourites\":[{\"userId\":6,\"name\":\"王五\"}],"
                + "\"commentCount\":0,\"comments\":[]}}");
        Activity moments = MomentsScreens.openMoments(server);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        moments.findViewById(R.id.tv_look_more).performClick();
        Activity screen = server.next(moments);

        assertTrue(server.requested("/enterpriseMoment/getMomentDetail"));
        assertTrue(server.shows(screen, "今天团建去爬山，全文"));
    }
}
