/*
 * Runs the app management route twice with group 7, both times signed in. One reply has a category
 * with no apps, and its name must still show beside a filled category. The other reply gives one
 * added app and two categories. In edit mode 会议预订 is added, 停车缴费 is removed and the complete label
 * is pressed, and the update request must carry group 7 and only item 13.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.user.account.AccountSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/**
 * The launchpad's app management as the route "app-management/all" opens it: the server's
 * categories under the user's added apps; in manage mode an app is added, one removed, and
 * "完成" saves the choice for the group.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagementActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsACategoryThatComesWithoutApps() throws Exception {
        AccountSteps.signIn(server);
        // The first category has no appDtos field at all, not an empty list.
        server.answer("launchpadbase/listAllApps", "{\"errorCode\":200,\"response\":{"
                + "\"categoryDtos\":[{\"name\":\"即将上线\"},"
                + "{\"name\":\"办公服务\",\"appDtos\":[{\"itemId\":13,\"entryId\":23,\"name\":\"会议预订\"}]}]}}");
        // groupId 7 comes from the route's query; itemShowNum and layoutId are passed but not
        // asserted.
        Activity screen = server.open("zl://app-management/all?itemShowNum=4&groupId=7&layoutId=3");

        Taps.assertShows(server, screen, "即将上线");
        Taps.assertShows(server, screen, "会议预订");
    }

    @Test
    public void addsAndRemovesAppsAndSavesTheChoice() throws Exception {
        AccountSteps.signIn(server);
        // 停车缴费, item 11, appears both in defaultDtos and in its category, so it starts among the
        // added apps.
        server.answer("launchpadbase/listAllApps", "{\"errorCode\":200,\"response\":{"
                + "\"defaultDtos\":[{\"itemId\":11,\"entryId\":21,\"name\":\"停车缴费\"}],"
                + "\"categoryDtos\":[{\"name\":\"物业服务\",\"appDtos\":[{\"itemId\":11,\"entryId\":21,\"name\":\"停车缴费\"},{\"itemId\":12,\"entryId\":22,\"name\":\"物业报修\"}]},"
                + "{\"name\":\"办公服务\",\"appDtos\":[{\"itemId\":13,\"entryId\":23,\"name\":\"会议预订\"}]}]}}");
        server.answer("launchpad/updateUserApps", "{\"errorCode\":200}");
        Activity screen = server.open("zl://app-management/all?itemShowNum=4&groupId=7&layoutId=3");

        Taps.assertShows(server, screen, "物业服务");
        Taps.assertShows(server, screen, "办公服务");
        // The taps below come after edit mode is on, so they change the selection instead of
        // opening the apps.
        screen.findViewById(R.id.btn_edit).performClick();
        AccountSteps.tap(server, screen, "会议预订");
        AccountSteps.tap(server, screen, "停车缴费");
        // The complete label is looked up from the string resource, so a change of wording does
        // not break the tap.
        AccountSteps.tap(server, screen, screen.getString(R.string.launchpad_menu_complete));

        Taps.assertRequested(server, "/launchpad/updateUserApps");
        // The body is form-encoded, so it is URL-decoded before the bracketed itemIds keys are
        // matched.
        String sent = URLDecoder.decode(server.server.lastRequest("/launchpad/updateUserApps").body, "UTF-8");
        // The trailing & keeps groupId=7 from matching a longer id such as 70.
        assertTrue(sent, sent.contains("groupId=7&"));
        // The trailing & likewise keeps 13 from matching 130. The absence of itemIds[1] shows that
        // 11 was removed and only 13 remains.
        assertTrue(sent, sent.contains("itemIds[0]=13&") && !sent.contains("itemIds[1]"));
    }
}
