/*
 * Lists the user's templates for one organization and returns the chosen template to the caller.
 * onCreate wires the adapter's clicks and starts loadTemplates. The RestCallback methods then
 * drive the adapter: status 1 while the request runs, data plus status 3 on success, and status 2
 * on failure. Tapping the error view, or coming back from a successful edit, runs loadTemplates
 * again, so the list is fetched anew rather than patched locally.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingModelListAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelListHolder;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingTemplatesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingTemplateResponse;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesCommand;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesRestResponse;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

/**
 * The user's meeting templates. Picking one returns it as JSON under "meetingTemplateDto";
 * its edit button opens the template editor, after which the list reloads.
 */
public class OAMeetingModelListActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request code for the editor; only a RESULT_OK reply under this code triggers a reload.
     */
    private static final int REQUEST_EDIT_TEMPLATE = 1;

    public long mOrganizationId;
    public OAMeetingModelListAdapter mAdapter;

    public static void actionActivityForResult(int requestCode, Activity activity, long organizationId) {
        Intent intent = new Intent(activity, OAMeetingModelListActivity.class);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attendee);
        setTitle(getString(R.string.oa_meeting_model_list_title));
        // Falls back to 0 when the caller passed no organization id.
        mOrganizationId = getIntent().getLongExtra("organizationId", 0L);
        mAdapter = new OAMeetingModelListAdapter();
        mAdapter.setOnModelListClickListener(new OAMeetingModelListHolder.OnModelListClickListener() {
            @Override
            public void onEditClick(MeetingTemplateDTO dto) {
                // A template without an id is sent to the editor as id 0.
                OAMeetingModelEditActivity.actionActivityForResult(REQUEST_EDIT_TEMPLATE, OAMeetingModelListActivity.this,
                        mOrganizationId, dto.getId() == null ? 0L : dto.getId());
            }

            @Override
            public void onItemClick(MeetingTemplateDTO dto) {
                Intent data = new Intent();
                // The template travels as a Gson JSON string, so the caller must parse it back
                // into a MeetingTemplateDTO.
                data.putExtra("meetingTemplateDto", GsonHelper.toJson(dto));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The adapter's error view retries the same fetch.
        mAdapter.setOnErrorClickListener(v -> loadTemplates());
        RecyclerView rv = findViewById(R.id.rv_oa_meeting_attendee);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        loadTemplates();
    }

    private void loadTemplates() {
        ListMyMeetingTemplatesCommand cmd = new ListMyMeetingTemplatesCommand();
        cmd.setOrganizationId(mOrganizationId);
        ListMyMeetingTemplatesRequest request = new ListMyMeetingTemplatesRequest(this, cmd);
        request.setRestCallback(this);
        // The request reports back to this activity through onRestComplete, onRestError and
        // onRestStateChanged.
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT_TEMPLATE && resultCode == RESULT_OK) {
            loadTemplates();
            // Returning here keeps the edit result from reaching the base class; every other
            // result goes on to super.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because ListMyMeetingTemplatesRequest registers
        // ListMyMeetingTemplatesRestResponse as its response class; an empty body reaches the
        // adapter as null data.
        ListMyMeetingTemplateResponse templates = ((ListMyMeetingTemplatesRestResponse) response).getResponse();
        mAdapter.setData(templates == null ? null : templates.getDtos());
        mAdapter.updateStatus(3);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mAdapter.updateStatus(2);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only RUNNING changes the adapter here; the outcome states are handled by onRestComplete
        // and onRestError.
        if (state == RestRequestBase.RestState.RUNNING) {
            mAdapter.updateStatus(1);
        }
    }
}
