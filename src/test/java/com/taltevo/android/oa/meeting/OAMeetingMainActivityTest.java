/*
 * Opens the meetings home with canned replies for its three tabs and checks each tab's list, the
 * rooms tab's Chinese weekday row, a room's notice popup, and the paging of the meetings list.
 * open() registers all three replies before opening, so any tab the test switches to is already
 * answered. The paging test serves its own fifty meetings instead.
 */
package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Meetings home (route meeting-reservation/index): the rooms tab (on a screen tall enough for the
 * list under the calendar) with a room's notice, the user's meetings tab and the minutes tab, each
 * as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OAMeetingMainActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    private Activity open() throws Exception {
        server.answer("meeting/listMeetingRoomDetailInfosByDay", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":11,\"name\":\"星河会议室\",\"seatCount\":12,"
                + "\"meetingRoomReservationDTOs\":[],\"tags\":[\"投影\"],\"bulletin\":\"请勿饮食\"}]}}");
        // expectBeginTime 32400000 is 9 × 3,600,000 ms, shown as 09:00, and expectEndTime 36000000
        // is 10:00, giving the 09:00 ~ 10:00 that the meetings tab test expects.
        server.answer("meeting/listMyMeetings", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":21,\"subject\":\"季度复盘会\",\"status\":1,"
                + "\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"sponsorName\":\"李雷\",\"showStatus\":\"未开始\",\"meetingRoomName\":\"银河厅\"}]}}");
        server.answer("meeting/listMyMeetingRecords", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"meetingRecordId\":31,\"showTitle\":\"周会纪要\","
                + "\"summary\":\"确定了排期\",\"recorderName\":\"韩梅梅\",\"receiveTime\":1797235200000}]}}");
        return server.open("zl://meeting-reservation/index?organizationId=1");
    }

    @Test public void roomsTabShowsTheRooms() throws Exception {
        Activity screen = open();
        Taps.assertRequested(server, "/meeting/listMeetingRoomDetailInfosByDay");
        Taps.assertShows(server, screen, "星河会议室");
        // one row of weekday labels, in Chinese, heads the week
        List<String> texts = ScreenRule.texts(screen.getWindow().getDecorView());
        // The labels must be the Chinese 一 and not the English Mon, so the row does not follow the
        // test's default English locale.
        assertTrue(texts.toString(), texts.contains("一"));
        assertFalse(texts.toString(), texts.contains("Mon"));
        assertFalse(screen.findViewById(R.id.tv_one).isShown());
        // the room's notice icon opens its notice
        Taps.tap(screen.findViewById(R.id.iv_notice));
        // The notice appears in a popup window outside the activity's views, so its content view
        // is fetched from the application's shadow.
        View notice = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(ScreenRule.texts(notice).toString(), ScreenRule.texts(notice).contains("请勿饮食"));
    }

    @Test public void myMeetingsTabShowsTheMeetings() throws Exception {
        Activity screen = open();
        Taps.tap(screen, "我的会议");
        Taps.assertRequested(server, "/meeting/listMyMeetings");
        Taps.assertShows(server, screen, "季度复盘会");
        // The begin and end are times of day in milliseconds, as the room's lock request sends them.
        Taps.assertShows(server, screen, "09:00 ~ 10:00");
    }

    @Test public void meetingHistoryLoadsItsSecondPage() throws Exception {
        StringBuilder page = new StringBuilder();
        // Fifty meetings, numbered 例会1 to 例会50, are served on every request, so each page the list
        // asks for gets the same fifty.
        for (int i = 1; i <= 50; i++) {
            page.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"subject\":\"例会").append(i)
                    .append("\",\"status\":1,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000}");
        }
        server.answer("meeting/listMyMeetings", "{\"errorCode\":200,\"response\":{\"dtos\":[" + page + "]}}");
        Activity screen = server.open("zl://meeting-reservation/index?organizationId=1");
        Taps.tap(screen, "我的会议");
        Taps.assertShows(server, screen, "例会1");
        RecyclerView list = screen.findViewById(R.id.rv_oa_my_meeting_list);
        // Scrolling past the fifty rows brings up the end of the list, where 显示历史会议 is looked for.
        list.scrollToPosition(50);
        Taps.assertShows(server, screen, "显示历史会议");
        Taps.tap(screen, "显示历史会议");
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // the first page went out as offset 1; the scroll asks for the next one
        server.await(() -> server.server.lastRequest("/meeting/listMyMeetings").body.matches(".*pageOffset=[02-9].*"));
        String sent = server.server.lastRequest("/meeting/listMyMeetings").body;
        // The trailing & rules out offsets such as 20 or 21, which also start with 2.
        assertTrue(sent, sent.contains("pageOffset=2&"));
    }

    @Test public void minutesTabShowsTheMinutes() throws Exception {
        Activity screen = open();
        Taps.tap(screen, "会议纪要");
        Taps.assertRequested(server, "/meeting/listMyMeetingRecords");
        Taps.assertShows(server, screen, "周会纪要");
    }
}
