/*
 * Binds one meeting template row with subject, invitee names, invitee count, manager name and an
 * attachment icon, and splits taps into edit and open events. One click listener is created with
 * the holder and attached to both the row and the edit icon. It reads the template stored by the
 * latest bindData, so a tap before the first bind passes null.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

public class OAMeetingModelListHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final TextView mTvAttendee;
    public final TextView mTvAttendeeNum;
    public final TextView mTvMeetingPeople;
    public final ImageView mIvEdit;
    public final ImageView mIvFileLabel;

    public OnModelListClickListener listener;
    /**
     * Template from the latest bindData; null until the first bind.
     */
    public MeetingTemplateDTO dto;

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (listener == null)
                return;
            // The edit icon is recognised by its view id; any other view, which here is the row
            // itself, counts as an item tap.
            if (v.getId() == R.id.iv_oa_meeting_model_edit) {
                listener.onEditClick(dto);
            } else {
                listener.onItemClick(dto);
            }
        }
    };

    public OAMeetingModelListHolder(@NonNull View itemView) {
        super(itemView);

        mTvTitle = itemView.findViewById(R.id.tv_oa_meeting_model_title);
        mTvAttendee = itemView.findViewById(R.id.tv_oa_meeting_model_attendee);
        mTvAttendeeNum = itemView.findViewById(R.id.tv_oa_meeting_model_attendee_num);
        mTvMeetingPeople = itemView.findViewById(R.id.tv_oa_meeting_model_meeting_people);
        mIvEdit = itemView.findViewById(R.id.iv_oa_meeting_model_edit);
        mIvFileLabel = itemView.findViewById(R.id.iv_file_label);

        // Registered once here rather than per bind, since the shared listener already follows the
        // dto field.
        itemView.setOnClickListener(mildClickListener);
        mIvEdit.setOnClickListener(mildClickListener);
    }

    public void bindData(MeetingTemplateDTO dto) {
        // Stored before anything else so a tap handled after this bind reports this template.
        this.dto = dto;
        String title = dto.getSubject() == null ? "" : dto.getSubject();
        String attendee = dto.getInvitationNames() == null ? "" : dto.getInvitationNames();
        String meetingPeople = dto.getManagerName() == null ? "" : dto.getManagerName();
        // A null count shows as 0 instead of unboxing null.
        int attendeeNum = dto.getInvitationCount() == null ? 0 : dto.getInvitationCount();

        // Positional format arguments; with 3 invitees the count line reads 共3人.
        String attendeeStr = String.format("参会人：%1$s", attendee);
        String attendeeNumStr = String.format("共%1$d人", attendeeNum);
        String meetingPeopleStr = String.format("会务人：%1$s", meetingPeople);
        boolean hasFiles = dto.getAttachmentFlag() != null && dto.getAttachmentFlag() == 1;

        // Title and attendee widths are reset to WRAP_CONTENT on every bind, so whatever width the
        // layout params held before, each row starts from its own content width.
        ViewGroup.LayoutParams layoutParams = mTvTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.setLayoutParams(layoutParams);

        layoutParams = mTvAttendee.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvAttendee.setLayoutParams(layoutParams);

        mTvTitle.setText(title);
        mTvAttendee.setText(attendeeStr);
        mTvAttendeeNum.setText(attendeeNumStr);
        mTvMeetingPeople.setText(meetingPeopleStr);
        // INVISIBLE keeps the icon's space so the row layout does not shift.
        mIvFileLabel.setVisibility(hasFiles ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnModelListClickListener(OnModelListClickListener listener) {
        this.listener = listener;
    }

    public interface OnModelListClickListener {
        void onEditClick(MeetingTemplateDTO dto);
        void onItemClick(MeetingTemplateDTO dto);
    }
}
