/*
 * Opens the minutes screen by route with a canned record detail and checks that its content is
 * shown. It then picks the edit menu item and checks that the editor opens with the same content
 * and a 删除 (delete) label.
 */
package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltevo.android.R;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/** Minutes of a meeting (route meeting-reservation/meeting-recordDetail), and their editor from the edit menu. */
@RunWith(RobolectricTestRunner.class)
public class OAMinutesDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheMinutesAndEditsThem() throws Exception {
        // Only content is checked; the other fields give the screen a complete record to bind.
        server.answer("meeting/getMeetingRecordDetail", "{\"errorCode\":200,\"response\":{\"id\":3,\"meetingReservationId\":2,\"subject\":\"季度复盘会\","
                + "\"content\":\"下季度目标已确定\",\"operatorName\":\"韩梅梅\",\"operateDateTime\":1797235200000,\"memberNamesSummary\":\"李雷\",\"meetingDate\":1797235200000,"
                + "\"beginTime\":32400000,\"endTime\":36000000,\"meetingAttachments\":[],\"meetingRecordShareDTOS\":[],\"meetingAttendStatusDTOS\":[]}}");
        Activity screen = server.open("zl://meeting-reservation/meeting-recordDetail?organizationId=1&meetingRecordId=3");
        // The detail request has already been made by the time open returns.
        Taps.assertRequested(server, "/meeting/getMeetingRecordDetail");
        Taps.assertShows(server, screen, "下季度目标已确定");
        // A fake menu item with the edit id drives the activity's menu handler without inflating
        // the menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_edit));
        // server.next gives the editor started by that menu choice.
        Activity edit = server.next(screen);
        Taps.assertShows(server, edit, "下季度目标已确定");
        Taps.assertShows(server, edit, "删除");
    }
}
