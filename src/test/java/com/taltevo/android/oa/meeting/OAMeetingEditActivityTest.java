/*
 * Reaches the meeting editor through the details screen's edit menu and checks what it shows and
 * opens. edit() serves a running meeting with one member invited, opens its details, selects the
 * edit item directly and returns the activity that started; each test builds on it. Beyond the
 * editor, the tests check the attendee and contact pickers, the template list, the template editor
 * with its delete confirmation, and the subject's forty-character limit.
 */
package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingAttendeeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Editing a meeting, from its details' edit menu; from there the templates list and the template
 * editor of the template whose edit icon is tapped, which deletes the template.
 */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingEditActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    /**
     * The meeting date in milliseconds, put into the reply as a number.
     */
    private static final long T = 1797235200000L;

    private Activity edit() throws Exception {
        server.answer("meeting/getMeetingReservationDetail", "{\"errorCode\":200,\"response\":{\"id\":2,\"subject\":\"季度复盘会\",\"status\":1,"
                + "\"meetingDate\":" + T + ",\"expectBeginTime\":32400000,\"expectEndTime\":36000000,\"meetingRoomName\":\"星河会议室\","
                + "\"content\":\"回顾三季度\",\"meetingSponsorUserId\":0,\"meetingManagerUserId\":0,\"meetingAttachments\":[],\"meetingInvitationDTOS\":[{\"sourceId\":1,\"sourceName\":\"李雷\",\"sourceType\":\"MEMBER_DETAIL\"}]}}");
        Activity detail = server.open("zl://meeting-reservation/meeting-detail?organizationId=1&meetingReservationId=2");
        Taps.assertShows(server, detail, "季度复盘会");
        // RoboMenuItem carries only the id, so the activity's menu handler is called directly,
        // without inflating or tapping the toolbar menu.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_edit));
        return server.next(detail);
    }

    @Test public void showsTheMeetingToEdit() throws Exception {
        Activity edit = edit();
        Taps.assertShows(server, edit, "季度复盘会");
        Taps.assertShows(server, edit, "回顾三季度");
        Taps.tap(edit.findViewById(R.id.ll_select_attendee));
        // server.next returns the activity the last tap started, so each picker is checked right
        // after its own tap.
        assertTrue(server.next(edit) instanceof OAMeetingAttendeeActivity);
        Taps.tap(edit.findViewById(R.id.ll_select_meeting_people));
        assertTrue(server.next(edit) instanceof OAContactsSelectActivity);
    }

    @Test public void templateEditorShowsTheTemplate() throws Exception {
        server.answer("meeting/listMyMeetingTemplates", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":8,\"subject\":\"周例会模板\",\"content\":\"例行同步\",\"invitationCount\":0}]}}");
        server.answer("meeting/getMeetingTemplateById", "{\"errorCode\":200,\"response\":{\"id\":8,\"subject\":\"周例会模板\",\"content\":\"例行同步\",\"invitations\":[]}}");
        Activity edit = edit();
        Taps.tap(edit.findViewById(R.id.tv_select_meeting_model));
        Activity list = server.next(edit);
        Taps.assertRequested(server, "/meeting/listMyMeetingTemplates");
        Taps.assertShows(server, list, "周例会模板");
        // The edit icon is found by id on the list screen; with one template listed, it belongs to
        // 周例会模板.
        Taps.tap(list.findViewById(R.id.iv_oa_meeting_model_edit));
        Activity model = server.next(list);
        Taps.assertRequested(server, "/meeting/getMeetingTemplateById");
        Taps.assertShows(server, model, "例行同步");
        // delete, then confirm in the popup at the screen's bottom
        Taps.tap(model.findViewById(R.id.tv_oa_meeting_model_delete));
        // The confirmation is a popup window, not part of the activity's views, so it is fetched
        // from the application's shadow.
        PopupWindow popup = shadowOf(model.getApplication()).getLatestPopupWindow();
        // The confirm button has the same id as the delete button, so it is looked up inside the
        // popup's content view, which keeps the tap off the screen's own button.
        Taps.tap(popup.getContentView().findViewById(R.id.tv_oa_meeting_model_delete));
        Taps.assertRequested(server, "/meeting/deleteMeetingTemplate");
    }

    @Test public void trimsTheFortyFirstCharacterOfTheSubject() throws Exception {
        Activity edit = edit();
        EditText subject = edit.findViewById(R.id.et_oa_meeting_edit);
        // The subject 季度复盘会 is five characters, repeated eight times to make forty, the limit.
        String forty = "季度复盘会季度复盘会季度复盘会季度复盘会季度复盘会季度复盘会季度复盘会季度复盘会";
        subject.setText(forty);
        subject.setSelection(forty.length());
        // the user types one more character at the end
        subject.getText().insert(subject.getSelectionStart(), "末");
        assertEquals(forty, subject.getText().toString());
        assertEquals(forty.length(), subject.getSelectionStart());
    }
}
