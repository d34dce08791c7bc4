/*
 * View holder for one meeting row showing the subject, a status label with a tinted icon, the room
 * name and optional content text. bindData fills the views from a MeetingDashboardDTO, turning
 * nulls into empty strings. It also installs a click handler that forwards the same DTO to the
 * listener given through setOnItemClickListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

public class OAMeetingContentHolder extends RecyclerView.ViewHolder {
    public final TextView mTvSubject;
    public final TextView mTvStatus;
    public final TextView mTvAddress;
    public final TextView mTvContent;
    /**
     * Read when the click happens, not at bind time, so a listener set after bindData still
     * receives clicks.
     */
    public OnItemClickListener listener;

    public OAMeetingContentHolder(View itemView) {
        super(itemView);
        mTvSubject = itemView.findViewById(R.id.tv_oa_meeting_subject);
        mTvStatus = itemView.findViewById(R.id.tv_oa_meeting_status);
        mTvAddress = itemView.findViewById(R.id.tv_oa_meeting_address);
        mTvContent = itemView.findViewById(R.id.tv_om_meeting_content);
    }
    public void bindData(MeetingDashboardDTO dto){
        String subject = dto.getSubject() == null ? "" : dto.getSubject();
        String markLabel = dto.getMarkLabel() == null ? "" : dto.getMarkLabel();
        String markColor = dto.getMarkColor() == null ? "" : dto.getMarkColor();
        String address = dto.getMeetingRoomName() == null ? "" : dto.getMeetingRoomName();
        String content = dto.getContent() == null ? "" : dto.getContent();
        Context context = itemView.getContext();
        // The colour resource is used when markColor is null or empty. Otherwise the string is
        // parsed, and Color.parseColor throws IllegalArgumentException on text it cannot parse.
        int statusColor = ContextCompat.getColor(context, R.color.sdk_color_099);
        if (!TextUtils.isEmpty(markColor)){
            statusColor = Color.parseColor(markColor);
        }

        // mutate keeps the tint from spreading to other users of the same drawable resource.
        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds.
        Drawable tdrawable = context.getResources().getDrawable(R.drawable.workplatform_meeting_time_processing_icon).mutate();
        tdrawable.setBounds(0, 0, tdrawable.getMinimumWidth(), tdrawable.getMinimumHeight());
        TintUtils.tintDrawable(tdrawable, statusColor);
        mTvStatus.setCompoundDrawables(tdrawable, null, null, null);


        mTvSubject.setText(subject);
        mTvStatus.setText(markLabel);
        // The label text and the icon share the same status colour.
        mTvStatus.setTextColor(statusColor);

        mTvAddress.setText(address);

        mTvContent.setText(content);
        // The content line is hidden entirely when the content is empty.
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A null listener makes the click do nothing.
                if (listener != null){
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(MeetingDashboardDTO  dto);
    }
}
