package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meeting's details (route meeting-reservation/meeting-detail), as the server gives them. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheMeeting() throws Exception {
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":1,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"meetingRoomName\":\"星河会议室\",\"memberNamesSummary\":\"李雷、韩梅梅\",\"content\":\"回顾三季度\",\"meetingSponsorUserId\":5,\"meetingManagerUserId\":5,\"meetingAttachments\":[],\"meetingInvitationDTOS\":[],\"meetingAttendStatusDTOS\":[]}}");
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        Taps.assertRequested(server, "/meeting/getMeetingReservationDetail");
        Taps.assertShows(server, screen, "季度复盘会");
        Taps.assertShows(server, screen, "星河会议室");
        // the toolbar (back and menu) heads the screen
        View toolbar = screen.findViewById(R.id.tool_bar);
        View title = screen.findViewById(R.id.tv_oa_meeting_detail_title);
        assertTrue(server.await(() -> toolbar.getHeight() > 0 && toolbar.getBottom() <= title.getTop()));
        // the controls it listens on carry their labels, the edit button its art
        server.assertShows(screen.findViewById(R.id.ll_oa_meeting_add_summary), "添加会议纪要");
        server.assertShows(screen.findViewById(R.id.ll_meeting_attend_status_title), "参会状态");
        server.assertShows(screen.findViewById(R.id.tv_show_all_materail), "展开全部");
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_oa_meeting_edit_minutes)).getDrawable());
        // but a running meeting, seen by an invitee, hides them and its leave card with their containers
        List<String> shown = ScreenRule.texts(screen.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("添加会议纪要") || shown.contains("参会状态") || shown.contains("展开全部")
                || shown.contains("请准时参加会议"));
        assertFalse(screen.findViewById(R.id.iv_oa_meeting_edit_minutes).isShown());
    }

    @Test public void aFailedDetailShowsOnlyItsErrorPage() throws Exception {
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        Taps.assertShows(server, screen, "再试一次");
        List<String> shown = ScreenRule.texts(screen.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("添加会议纪要") || shown.contains("参会状态") || shown.contains("展开全部"));
    }
}
