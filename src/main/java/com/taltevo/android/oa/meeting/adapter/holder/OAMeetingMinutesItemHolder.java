/*
 * Binds one meeting-minutes entry, showing its title, formatted receive time, summary, recorder
 * name and an attachment icon, and passes the entry to a listener when the row is tapped.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

public class OAMeetingMinutesItemHolder extends RecyclerView.ViewHolder {

    public final TextView mTvOAMeetingMinutesTitle;
    public final TextView mTvOAMeetingMinutesData;
    public final TextView mTvOAMeetingMinutesContent;
    public final TextView mTvOAMeetingMinutesInitiator;
    public final ImageView mIvFileLabel;
    public OnItemClickListener listener;

    public OAMeetingMinutesItemHolder(@NonNull View itemView) {
        super(itemView);

        mTvOAMeetingMinutesTitle = itemView.findViewById(R.id.tv_oa_meeting_minutes_title);
        mTvOAMeetingMinutesData = itemView.findViewById(R.id.tv_oa_meeting_minutes_date);
        mTvOAMeetingMinutesContent = itemView.findViewById(R.id.tv_oa_meeting_minutes_content);
        mTvOAMeetingMinutesInitiator = itemView.findViewById(R.id.tv_oa_meeting_minutes_initiator);
        mIvFileLabel = itemView.findViewById(R.id.iv_oa_meeting_minutes_file_label);
    }

    public void bindData(MeetingRecordSimpleInfoDTO dto) {
        mTvOAMeetingMinutesTitle.setText(dto.getShowTitle());
        // The receive time goes through OADateUtils.formatTime before display.
        mTvOAMeetingMinutesData.setText(OADateUtils.formatTime(dto.getReceiveTime()));
        mTvOAMeetingMinutesContent.setText(dto.getSummary());
        mTvOAMeetingMinutesInitiator.setText(dto.getRecorderName());

        // The flag is an Integer: null or any value other than 1 hides the icon, and the null test
        // comes first so the comparison never unboxes null.
        boolean hasFiles = dto.getAttachmentFlag() != null && dto.getAttachmentFlag() == 1;
        // INVISIBLE keeps the icon's space, so the row layout does not shift between entries.
        mIvFileLabel.setVisibility(hasFiles ? View.VISIBLE : View.INVISIBLE);
        // Reattached on every bind to capture the current entry, so a recycled row reports the
        // entry it shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps before a listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingRecordSimpleInfoDTO dto);
    }
}
