/*
 * A helper shared by the moments tests: it answers the moment list and the admin check, opens the
 * moments route, and fails at once if the moment is not shown. Callers register any answers their
 * later screens need before calling it.
 */
package com.taltevo.android.oa.associates;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

/** Opens the moments (route "moments/index") with one moment, as an admin, for the screens reached from it. */
final class MomentsScreens {

    private MomentsScreens() {
    }

    static Activity openMoments(ScreenRule server) throws Exception {
        server.answer("enterpriseMoment/listMoments", "{\"errorCode\":200,\"response\":{\"newMessageCount\":1,\"moments\":"
                + "[{\"id\":31,\"creatorName\":\"李四\",\"content\":\"今天团建去爬山\",\"editAble\":1,\"likeCount\":1,"
                + "\"favourites\":[{\"userId\":6,\"name\":\"王五\"}],\"commentCount\":31,\"comments\":[]}]}}");
        server.answer("enterpriseMoment/checkAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":1}}");
        Activity moments = server.open("zl://moments/index?organizationId=1&appId=2");
        // An AssertionError thrown here points at the shared opening step rather than at the
        // test's own checks.
        if (!server.shows(moments, "今天团建去爬山")) {
            throw new AssertionError("the moments show no moment");
        }
        return moments;
    }
}
