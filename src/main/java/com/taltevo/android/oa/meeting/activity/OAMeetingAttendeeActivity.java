package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingInvitationListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.List;

/**
 * The invitees of a meeting being edited; with removal on, invitees can be taken off, and going
 * back returns the list as JSON under "oa_meeting_invitation_list".
 */
public class OAMeetingAttendeeActivity extends BaseFragmentActivity {

    public static final String KEY_INVITATION_LIST = "oa_meeting_invitation_list";
    public static final String KEY_CAN_REMOVE = "oa_meeting_can_remove";

    public OAMeetingInvitationListAdapter mAdapter;

    public static void actionActivityForResult(Activity activity, int requestCode, List<MeetingInvitationDTO> list,
                                               boolean canRemove, long organizationId) {
        Intent intent = new Intent(activity, OAMeetingAttendeeActivity.class);
        intent.putExtra(KEY_INVITATION_LIST, GsonHelper.toJson(list));
        intent.putExtra(KEY_CAN_REMOVE, canRemove);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attendee);
        List<MeetingInvitationDTO> list = GsonHelper.fromJson(getIntent().getStringExtra(KEY_INVITATION_LIST),
                new TypeToken<List<MeetingInvitationDTO>>() {}.getType());
        mAdapter = new OAMeetingInvitationListAdapter(getIntent().getBooleanExtra(KEY_CAN_REMOVE, false));
        RecyclerView rv = findViewById(R.id.rv_oa_meeting_attendee);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setData(list);
        setTitle(getString(R.string.oa_meeting_attendee_title, mAdapter.getItemCount()));
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(KEY_INVITATION_LIST, GsonHelper.toJson(mAdapter.getData()));
        setResult(RESULT_OK, data);
        super.finish();
    }
}
