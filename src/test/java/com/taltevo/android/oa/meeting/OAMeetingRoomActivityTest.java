/*
 * Drives the meeting-room booking screen against canned server replies. The rooms list leads to
 * one room, and that room's detail reply marks tomorrow's 09:00 to 10:00 as taken. The test checks
 * the grid cells against that reply. It then books the first free quarter hour after the booking.
 * That choice must send the slot to the lock endpoint and open the meeting editor.
 */
package com.taltevo.android.oa.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.Calendar;

/**
 * A room's booking grid, from the room tapped on the meetings home's rooms tab: the bookings the
 * server gives are taken cells, and booking a free quarter hour sends its time to be locked and
 * goes on to the new meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OAMeetingRoomActivityTest {
    /**
     * Each test gets a fresh rule; the replies primed with answer are what the screens' requests
     * receive, and the rule keeps the requests for later checks.
     */
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheBookingsAndLocksTheChosenTime() throws Exception {
        // Midnight at the start of tomorrow, so the reservation's meetingDate falls on the grid's
        // second column and the times of day act as offsets from it.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        long day = tomorrow.getTimeInMillis();
        // The home's rooms tab needs one room to tap; its empty reservation list gives the home
        // nothing to mark.
        server.answer("meeting/listMeetingRoomDetailInfosByDay", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":11,\"name\":\"星河会议室\",\"seatCount\":12,\"meetingRoomReservationDTOs\":[]}]}}");
        // Tomorrow 09:00-10:00 is taken (times of day in milliseconds, as the lock request sends them).
        server.answer("meeting/getMeetingRoomDetailInfo", "{\"errorCode\":200,\"response\":{\"id\":11,\"name\":\"星河会议室\",\"seatCount\":12,\"meetingRoomReservationDTOs\":[{\"meetingDate\":"
                + day + ",\"reservationTimeDTOS\":[{\"meetingReservationId\":21,\"meetingDate\":" + day + ",\"beginTime\":32400000,\"endTime\":36000000}]}]}}");
        // Primed before opening, so the submit at the end of the test finds a reply.
        server.answer("meeting/meetingReservationLockTime", "{\"errorCode\":200,\"response\":{\"id\":30,\"meetingRoomId\":11,\"meetingRoomName\":\"星河会议室\",\"status\":0}}");
        Activity main = server.open("zl://meeting-reservation/index?organizationId=1");
        Taps.assertShows(server, main, "星河会议室");
        Taps.tap(main, "星河会议室");
        // server.next gives the activity that the tap started from main; the cast fails the test
        // if another screen opened.
        OAMeetingRoomActivity room = (OAMeetingRoomActivity) server.next(main);
        // The grid is filled only after this reply is handled, which is why the check that follows
        // waits.
        Taps.assertRequested(server, "/meeting/getMeetingRoomDetailInfo");
        // Rows are quarter hours from 08:00 ("4,1" is 09:00 tomorrow), the grid's second column is tomorrow.
        assertTrue(server.await(() -> room.mScheduleMap.get("4,1") != null && room.mScheduleMap.get("4,1").status == ScheduleEvent.Status.CONFLICT));
        // 7 quarters after 08:00 is 09:45, the last quarter before the 10:00 end (36000000 ms), so
        // it is still taken.
        assertEquals(ScheduleEvent.Status.CONFLICT, room.mScheduleMap.get("7,1").status);
        // Row 8 is 10:00, where the booking ends, so the first quarter after it is free.
        assertEquals(ScheduleEvent.Status.IDLE, room.mScheduleMap.get("8,1").status);

        // Calls the click handler directly instead of tapping the grid; the chosen cell should
        // then read 10:00 ~ 10:15.
        room.onEventClick("8,1", room.mScheduleMap.get("8,1"));
        Taps.assertShows(server, room, "10:00 ~ 10:15");
        // Submitting sends the chosen range: 36000000 ms is 10 × 3600000 (10:00) and 36900000 is
        // 36000000 + 15 × 60000 (10:15).
        room.findViewById(R.id.tv_oa_meeting_submit).performClick();
        Taps.assertRequested(server, "/meeting/meetingReservationLockTime");
        // The body is URL-encoded, so it is decoded before the key=value pairs are matched as
        // substrings.
        String sent = URLDecoder.decode(server.server.lastRequest("/meeting/meetingReservationLockTime").body, "UTF-8");
        assertTrue(sent, sent.contains("meetingRoomId=11") && sent.contains("beginTime=36000000") && sent.contains("endTime=36900000"));
        // The editor starts only after the lock reply is handled, so the start is awaited; peek
        // leaves the intent for getNextStartedActivity below.
        assertTrue(server.await(() -> shadowOf(room).peekNextStartedActivity() != null));
        assertEquals(OAMeetingEditActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
