/*
 * Fills one list row from a meeting summary DTO: title, status badge, date range, room, sponsor
 * line and attachment icon. The five color ints are resolved once in the constructor from the item
 * view's context and reused on every bind. bindData picks a color scheme from the status byte,
 * builds the date text through DateHelper, and sets a row click handler that passes the bound DTO
 * to whichever listener is set when the tap happens.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

public class OAMyMeetingHolder extends RecyclerView.ViewHolder {

    public final TextView mTvOAMyMeetingTitle;
    public final TextView mTvOAMyMeetingStatus;
    public final TextView mTvOAMyMeetingDate;
    public final TextView mTvOAMyMeetingRoomTitle;
    public final TextView mTvOAMyMeetingSponsorTitle;
    public final ImageView mIvFileLabel;
    /**
     * Resolved ARGB ints, not resource ids, so they go straight to setTextColor without a lookup
     * on each bind.
     */
    public final int mColor104;
    public final int mColor008;
    public final int mColor106;
    public final int mColor099;
    public final int mColor147;

    /**
     * Looked up at tap time; if it is null, row taps are ignored.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MeetingReservationSimpleDTO dto);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OAMyMeetingHolder(View itemView) {
        super(itemView);

        mTvOAMyMeetingTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_title);
        mTvOAMyMeetingStatus = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_status);
        mTvOAMyMeetingDate = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_date);
        mTvOAMyMeetingRoomTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvOAMyMeetingSponsorTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_sponsor_title);
        mIvFileLabel = (ImageView) itemView.findViewById(R.id.iv_oa_my_meeting_file_label);

        mColor008 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);
        mColor104 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_104);
        mColor106 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_106);
        mColor099 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_099);
        mColor147 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_147);
    }

    /**
     * Every view is set again on each call, because a recycled holder still carries the colors and
     * texts of its previous item.
     */
    public void bindData(MeetingReservationSimpleDTO dto) {
        int statusBg;
        int mStatusColor;
        byte status = dto.getStatus();
        // Statuses 2 and 1 share the same title, date and room colors and differ only in the badge
        // color and background. Any other value, including 0, gets a muted scheme. For example,
        // status 1 gives a badge drawn in color 099 on the theme background.
        if (2 == status) {
            mStatusColor = mColor008;
            statusBg = R.drawable.shape_oa_meeting_status_008_bg;
            mTvOAMyMeetingTitle.setTextColor(mColor104);
            mTvOAMyMeetingDate.setTextColor(mColor008);
            mTvOAMyMeetingRoomTitle.setTextColor(mColor008);

        } else if (1 == status) {
            mStatusColor = mColor099;
            statusBg = R.drawable.shape_oa_meeting_status_theme_bg;
            mTvOAMyMeetingTitle.setTextColor(mColor104);
            mTvOAMyMeetingDate.setTextColor(mColor008);
            mTvOAMyMeetingRoomTitle.setTextColor(mColor008);

        } else {
            mStatusColor = mColor147;
            statusBg = R.drawable.shape_oa_meeting_status_147_bg;
            mTvOAMyMeetingTitle.setTextColor(mColor008);
            mTvOAMyMeetingDate.setTextColor(mColor106);
            mTvOAMyMeetingRoomTitle.setTextColor(mColor106);
        }

        final String meetingDate = DateHelper.getMyMeetingDate(dto.getMeetingDate(), dto.getExpectBeginTime(), dto.getExpectEndTime());
        // The name fills the positional placeholder %1$s; a null name comes out as the text
        // "null".
        String sponsorName = String.format("由%1$s发起", dto.getSponsorName());

        mTvOAMyMeetingTitle.setText(dto.getSubject());

        // The badge text comes from the DTO's own display string, so the status byte here picks
        // only colors and background, not words.
        mTvOAMyMeetingStatus.setText(dto.getShowStatus());
        mTvOAMyMeetingStatus.setTextColor(mStatusColor);
        mTvOAMyMeetingStatus.setBackgroundResource(statusBg);

        mTvOAMyMeetingDate.setText(meetingDate);
        mTvOAMyMeetingRoomTitle.setText(dto.getMeetingRoomName());
        mTvOAMyMeetingSponsorTitle.setText(sponsorName);
        // The flag is a nullable Byte: null or any value other than 1 hides the icon. INVISIBLE
        // rather than GONE keeps its space, so row layout stays the same either way.
        boolean visible = dto.getAttachmentFlag() != null && dto.getAttachmentFlag().byteValue() == (byte) 1;
        mIvFileLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        // The handler captures the DTO bound in this call, so a recycled row reports its current
        // item rather than an earlier one.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

}
