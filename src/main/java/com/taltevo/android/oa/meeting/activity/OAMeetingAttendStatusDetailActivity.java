package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingInvitationListAdapter;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitees of a meeting with one attendance status (0: all invitees), as the server returns
 * them with the meeting's detail.
 */
public class OAMeetingAttendStatusDetailActivity extends BaseFragmentActivity implements RestCallback {

    public long mOrganizationId;
    public long mMeetingReservationId;
    public long mAttendStatus;
    public OAMeetingInvitationListAdapter mAdapter;

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId,
                                               long meetingReservationId, long attendStatus) {
        Intent intent = new Intent(activity, OAMeetingAttendStatusDetailActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("meetingReservationId", meetingReservationId);
        intent.putExtra("attendStatus", attendStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attendee);
        mOrganizationId = getIntent().getLongExtra("organizationId", 0L);
        mMeetingReservationId = getIntent().getLongExtra("meetingReservationId", 0L);
        mAttendStatus = getIntent().getLongExtra("attendStatus", 0L);
        mAdapter = new OAMeetingInvitationListAdapter(false);
        RecyclerView rv = findViewById(R.id.rv_oa_meeting_attendee);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mMeetingReservationId);
        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        MeetingReservationDetailDTO dto = ((GetMeetingReservationDetailRestResponse) response).getResponse();
        List<MeetingInvitationDTO> shown = new ArrayList<>();
        if (dto != null && dto.getMeetingInvitationDTOS() != null) {
            for (MeetingInvitationDTO invitation : dto.getMeetingInvitationDTOS()) {
                Byte status = invitation.getAttendStatusId();
                if (mAttendStatus == 0 || (status != null && status == mAttendStatus)) {
                    shown.add(invitation);
                }
            }
        }
        mAdapter.setData(shown);
        setTitle(getString(R.string.oa_meeting_attendee_title, shown.size()));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
