/*
 * Binds one numbered summary point: a one-based index label and its text.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

public class OAMeetingDetailItemHolder extends RecyclerView.ViewHolder{

    public final TextView mTvOAMeetingSumamryPoint;
    public final TextView mTvOAMeetingSummaryContent;

    public OAMeetingDetailItemHolder(@NonNull View itemView) {
        super(itemView);

        mTvOAMeetingSumamryPoint = itemView.findViewById(R.id.tv_oa_meeting_summary_point);
        mTvOAMeetingSummaryContent = itemView.findViewById(R.id.tv_oa_meeting_summary_content);
    }

    public void bindData(int position, String content) {
        // Positions are zero-based, so position 0 is labelled "1".
        mTvOAMeetingSumamryPoint.setText(String.valueOf(position + 1));
        mTvOAMeetingSummaryContent.setText(content);
    }
}
