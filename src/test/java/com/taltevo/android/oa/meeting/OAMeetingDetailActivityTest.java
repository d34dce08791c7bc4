/*
 * Checks the meeting detail screen against canned detail replies. The first test serves a running
 * meeting and checks the head's contrast, the toolbar's place, and that the controls hidden from
 * an invitee exist but are not shown. The next two serve an ended meeting with thirty lines of
 * material and trace folding, unfolding, and a reload after editing the minutes, which is made to
 * fail by deleting the stored reply. The last opens with no reply at all. Material height is
 * always compared with 192dp converted to pixels.
 */
package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A meeting's details (route meeting-reservation/meeting-detail), as the server gives them, its head
 * readable on the status colour and its material measured afresh on each load.
 */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheMeeting() throws Exception {
        // status 1 is the running case that the head colour and the hidden controls below are
        // tested for; the attendance list holds one group, so there is something to hide.
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":1,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"meetingRoomName\":\"星河会议室\",\"memberNamesSummary\":\"李雷、韩梅梅\",\"content\":\"回顾三季度\",\"meetingSponsorUserId\":5,\"meetingManagerUserId\":5,\"meetingAttachments\":[],\"meetingInvitationDTOS\":[],\"meetingAttendStatusDTOS\":[{\"id\":1,\"name\":\"未回复\",\"membersSummaryName\":\"李雷\"}]}}");
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        Taps.assertRequested(server, "/meeting/getMeetingReservationDetail");
        Taps.assertShows(server, screen, "季度复盘会");
        Taps.assertShows(server, screen, "星河会议室");
        // the head's texts read on the running meeting's colour as the toolbar's title does
        int head = ContextCompat.getColor(screen, R.color.sdk_color_099);
        // Each head text is compared with the running meeting's colour; 4.5 is the WCAG minimum
        // contrast for normal text, so a ratio of 4.49 fails.
        for (int id : new int[] {R.id.tv_oa_meeting_detail_title, R.id.tv_oa_meeting_detail_status, R.id.tv_oa_meeting_detail_date,
                R.id.tv_oa_my_meeting_room_title, R.id.tv_oa_meeting_detail_attendee}) {
            int text = ((TextView) screen.findViewById(id)).getCurrentTextColor();
            assertTrue(Integer.toHexString(text), ColorUtils.calculateContrast(text, head) >= 4.5);
        }
        // the toolbar (back and menu) heads the screen
        View toolbar = screen.findViewById(R.id.tool_bar);
        View page = screen.findViewById(R.id.fl_container);
        // Awaited because heights are zero until layout runs; a toolbar bottom at or above the
        // page's top means the toolbar does not overlap the content.
        assertTrue(server.await(() -> toolbar.getHeight() > 0 && toolbar.getBottom() <= page.getTop()));
        // the controls it listens on carry their labels, the edit button its art
        server.assertShows(screen.findViewById(R.id.ll_oa_meeting_add_summary), "添加会议纪要");
        server.assertShows(screen.findViewById(R.id.ll_meeting_attend_status_title), "参会状态");
        server.assertShows(screen.findViewById(R.id.tv_show_all_materail), "展开全部");
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_oa_meeting_edit_minutes)).getDrawable());
        // but a running meeting, seen by an invitee, hides them, the attendance tiles and its leave card with their containers
        List<String> shown = ScreenRule.texts(screen.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("添加会议纪要") || shown.contains("参会状态") || shown.contains("展开全部")
                || shown.contains("请准时参加会议"));
        assertFalse(screen.findViewById(R.id.iv_oa_meeting_edit_minutes).isShown());
        assertFalse(screen.findViewById(R.id.rv_oa_meeting_attend_meeting_status).isShown());
    }

    @Test public void anEndedMeetingFoldsItsMaterialAndMinutesAndAFailedReloadShowsOnlyItsErrorPage() throws Exception {
        String lines = thirtyLines();
        // status 3 is the ended case; meetingRecordDetailInfoDTO supplies the minutes, whose
        // copy-to name and attendance row start folded.
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":3,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"content\":\"" + lines + "\",\"meetingAttendStatusDTOS\":[{\"id\":1,\"name\":\"参加\",\"membersSummaryName\":\"李雷\"}],\"meetingRecordDetailInfoDTO\":{\"operatorName\":\"韩梅梅\",\"operateDateTime\":1797242400000,\"memberNamesSummary\":\"王总\",\"content\":\"定下四季度目标\"}}}");
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        // long material is clipped to 192dp under 展开全部, which unfolds it
        Taps.assertShows(server, screen, "展开全部");
        View material = screen.findViewById(R.id.rl_meeting_material);
        // 192dp in pixels for the current density: 192 at density 1.0, 384 at 2.0.
        int clipped = Math.round(192 * screen.getResources().getDisplayMetrics().density);
        // await gives layout time to run after the reply arrives; the first height must be exactly
        // the clip.
        assertTrue(server.await(() -> material.getHeight() == clipped));
        Taps.tap(screen, "展开全部");
        assertTrue(server.await(() -> material.getHeight() > clipped));
        assertFalse(ScreenRule.texts(screen.getWindow().getDecorView()).contains("展开全部"));
        // the minutes come folded: 更多信息 opens the copy-to and the attendee rows
        Taps.assertShows(server, screen, "定下四季度目标");
        List<String> shown = ScreenRule.texts(screen.getWindow().getDecorView());
        // 参加： is the label of the attendance row for the group named 参加, so its absence, together
        // with the copy-to name's, shows that the rows start folded.
        assertFalse(shown.toString(), shown.contains("王总") || shown.contains("参加："));
        Taps.tap(screen, "更多信息");
        Taps.assertShows(server, screen, "王总");
        Taps.assertShows(server, screen, "参加：");
        // editing the minutes reloads the meeting; a failed reload shows the error page alone
        screen.findViewById(R.id.iv_oa_meeting_edit_minutes).performClick();
        // The edit intent is captured so that the result can be delivered against it below.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // Removing the stored reply file makes the next detail request fail, which is how the
        // reload's failure is produced.
        new File(server.data, "meeting/getMeetingReservationDetail.json").delete();
        // Returning RESULT_OK from the editor is what triggers the reload.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
        Taps.assertShows(server, screen, "再试一次");
        // A hidden title shows that the old details are not left on screen beside the error page.
        assertFalse(screen.findViewById(R.id.tv_oa_meeting_detail_title).isShown());
    }

    @Test public void aReloadMeasuresTheMaterialAfresh() throws Exception {
        String lines = thirtyLines();
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":3,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"content\":\"" + lines + "\",\"meetingAttendStatusDTOS\":[]}}");
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        View material = screen.findViewById(R.id.rl_meeting_material);
        int clipped = Math.round(192 * screen.getResources().getDisplayMetrics().density);
        // The first load is clipped, so the test starts from the folded state.
        assertTrue(server.await(() -> material.getHeight() == clipped));
        // the material is cut to one line; the reload after editing fails, trying again shows that line unclipped
        screen.findViewById(R.id.iv_oa_meeting_edit_minutes).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        new File(server.data, "meeting/getMeetingReservationDetail.json").delete();
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
        Taps.assertShows(server, screen, "再试一次");
        // Registered only after the failed reload, so the retry is the first request to get this
        // one-line reply.
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":3,\"meetingDate\":1797235200000,\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"content\":\"议程\",\"meetingAttendStatusDTOS\":[]}}");
        Taps.tap(screen, "再试一次");
        Taps.assertShows(server, screen, "季度复盘会");
        // A height above zero but below the clip shows that the one-line material was measured
        // again instead of keeping the earlier clipped height.
        assertTrue(server.await(() -> material.getHeight() > 0 && material.getHeight() < clipped));
        assertFalse(ScreenRule.texts(screen.getWindow().getDecorView()).contains("展开全部"));
    }

    @Test public void aFailedDetailShowsOnlyItsErrorPage() throws Exception {
        // No reply is registered, so the detail request fails from the start.
        Activity screen = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        Taps.assertShows(server, screen, "再试一次");
        List<String> shown = ScreenRule.texts(screen.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("添加会议纪要") || shown.contains("参会状态") || shown.contains("展开全部"));
    }

    /** Material of 30 lines (议程, then 第1项 … 第29项), taller than the 192dp clip. */
    private static String thirtyLines() {
        // \\n in the source puts a backslash and an n into the string, which the reply's JSON
        // parsing turns into a line break; one heading plus 29 items gives 30 lines.
        StringBuilder lines = new StringBuilder("议程");
        for (int line = 1; line < 30; line++) {
            lines.append("\\n第").append(line).append("项");
        }
        return lines.toString();
    }
}
