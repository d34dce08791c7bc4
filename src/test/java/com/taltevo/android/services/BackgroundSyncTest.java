/*
 * Runs three background jobs directly, one after another, against prepared server replies while
 * signed in as user 7. Each job's work is run through Taps.work with the server. The test then
 * reads what the job stored: the badge list in LocalPreferences, the profile in UserCacheSupport
 * and group 5 in GroupCacheSupport. The jobs share no state, so their order only follows how the
 * replies were queued.
 */
package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The background jobs that refresh what the app keeps, signed in: the launchpad's badges
 * (GetUserBadgeCounterService, queued by the navigator), the user's profile (GetUserInfoService,
 * queued at the start) and the private groups (DataSync type 1, queued by the group screens) each
 * store the server's reply. The test hands each service the work its startService queues.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    @Rule public Screens server = new Screens();

    @Test public void eachJobStoresItsReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signed in as 7, which matches the userId in the badge command and the id in the profile
        // reply.
        server.signIn(7);
        // Group 5 is cached first under its old name, so the final assert can only pass if the
        // sync replaces it.
        server.cacheGroupChat(5, "读书会");
        // The reply lists four badges, which is the list size the first assert expects.
        server.answer("messaging/getUserBadgeCounter", "{\"errorCode\":200,\"response\":{\"dto\":{\"badgeList\":["
                + "{\"appId\":101,\"moduleId\":1,\"countNum\":3},{\"appId\":102,\"moduleId\":2,\"countNum\":1},"
                + "{\"appId\":103,\"moduleId\":3,\"countNum\":12},{\"appId\":104,\"moduleId\":4,\"countNum\":2}]}}}");
        server.answer("user/getUserInfo", "{\"errorCode\":200,\"response\":{\"id\":7,\"nickName\":\"小明\"}}");
        server.answer("group/get", "{\"errorCode\":200,\"response\":{\"id\":5,\"name\":\"读书会（周末）\",\"discriminator\":\"group\","
                + "\"privateFlag\":1,\"memberStatus\":2}}");

        GetUserBadgeCounterService badges = Robolectric.buildService(GetUserBadgeCounterService.class).create().get();
        Intent badgeWork = new Intent().putExtra(GetUserBadgeCounterService.KEY_COMMAND, "{\"userId\":7}");
        // onHandleWork is called directly with the intent the service's startService would queue,
        // so no job scheduler is involved.
        Taps.work(server, () -> badges.onHandleWork(badgeWork));
        assertEquals(4, LocalPreferences.getUserBadgeCounter(app).getDto().getBadgeList().size());

        GetUserInfoService profile = Robolectric.buildService(GetUserInfoService.class).create().get();
        // The profile job needs no extras; an empty intent is enough.
        Taps.work(server, () -> profile.onHandleWork(new Intent()));
        assertEquals("小明", UserCacheSupport.get(app).getNickName());

        DataSync groups = Robolectric.buildService(DataSync.class).create().get();
        // KEY_TYPE selects which sync runs; TYPE_GROUPS is the private-group sync.
        Taps.work(server, () -> groups.onHandleWork(new Intent().putExtra(DataSync.KEY_TYPE, DataSync.TYPE_GROUPS)));
        // The name changes from "读书会" to the server's "读书会（周末）", which shows the reply was stored
        // under the same group id.
        assertEquals("读书会（周末）", GroupCacheSupport.getByGroupId(app, 5L).getName());
    }
}
