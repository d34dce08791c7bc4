package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colleagues' moments, as the route "moments/index" opens them. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesMainActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheMoments() throws Exception {
        server.answer("enterpriseMoment/listMoments", "{\"errorCode\":200,\"response\":{\"newMessageCount\":0,\"moments\":"
                + "[{\"id\":31,\"creatorName\":\"李四\",\"content\":\"今天团建去爬山\",\"likeCount\":0,\"commentCount\":0,\"createTime\":"
                + System.currentTimeMillis() + "}]}}");
        server.answer("enterpriseMoment/checkAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":0}}");

        Activity screen = server.open("zl://moments/index?organizationId=1&appId=2");

        assertTrue(server.requested("/enterpriseMoment/listMoments"));
        assertTrue(server.shows(screen, "今天团建去爬山"));
        assertTrue(server.shows(screen, "李四"));
    }
}
