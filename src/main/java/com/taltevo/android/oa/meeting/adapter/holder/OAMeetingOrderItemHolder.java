/*
 * Binds one meeting room row: its name, a notice icon shown only when the room has a bulletin, a
 * horizontally scrollable tag strip, and a TrackBar fed with 48 cells marked 0 or 1. Cells before
 * the current time position and cells covered by the first reservation group's time ranges are set
 * to 1. The scroll view's width is captured once after its first layout, and tag overflow is
 * judged after the tags are laid out by comparing the strip's width with it. Taps on the notice
 * icon, the row and the tag strip reach one listener together with the current room.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.view.MyHorizontalScrollview;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.TrackBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationTimeDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingOrderItemHolder extends RecyclerView.ViewHolder {

    public final TrackBar mTbOAMeetingOrder;
    public final TextView mTvOAMeetingRoomTitle;
    public final ImageView mIvNotice;
    public final LinearLayout mllTagContainer;
    public final LinearLayout mllTagContent;
    public final MyHorizontalScrollview mHsvTag;
    public final ImageView mIvTagOverLine;


    public OnItemClickListener listener;
    public MeetingRoomDetailInfoDTO dto;
    /**
     * Cell flags for the TrackBar, rebuilt on every bind: 48 cells of 15 minutes each, 1 for past
     * or reserved and 0 for free.
     */
    public List<Integer> list;

    /**
     * Zero until the runnable posted in the constructor has run.
     */
    public int hsvTagWidth;

    public OAMeetingOrderItemHolder(@NonNull View itemView) {
        super(itemView);
        mTvOAMeetingRoomTitle = itemView.findViewById(R.id.tv_oa_meeting_room_title);
        mTbOAMeetingOrder = itemView.findViewById(R.id.tb_oa_meeting_order);
        mIvNotice = itemView.findViewById(R.id.iv_notice);
        mllTagContainer = itemView.findViewById(R.id.ll_tag_container);
        mllTagContent = itemView.findViewById(R.id.ll_tag_content);
        mIvTagOverLine = itemView.findViewById(R.id.iv_tag_over_line);
        mHsvTag = itemView.findViewById(R.id.hsv_tag);

        // Posted so the width is read after layout, when getWidth no longer returns 0; it is read
        // only once per holder.
        mHsvTag.post(new Runnable() {
            @Override
            public void run() {
                hsvTagWidth = mHsvTag.getWidth();
            }
        });

        mIvNotice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNoticeClick(dto);
                }
            }
        });

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null)
                    listener.onItemClick(dto);
            }
        });
        // While the tag strip is clickable it takes the tap itself, so it forwards the tap as an
        // item click too.
        mllTagContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null)
                    listener.onItemClick(dto);
            }
        });
    }

    /**
     * 填充标签列表
     *
     * @param tagList
     */
    private void addTagView(List<String> tagList) {
        // Returns without touching existing tags; bindData hides the container in that case.
        if (null == tagList  || tagList.isEmpty()) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());

        // A recycled row still holds tags from an earlier room, so they are cleared before adding.
        mllTagContent.removeAllViews();
        for (String item : tagList) {
            TextView tagView = (TextView)layoutInflater.inflate(R.layout.item_tagflow_oa_meeting_room, mllTagContent, false);
            tagView.setText(item);
            mllTagContent.addView(tagView);
        }

        // Runs after the new tags are laid out so the strip's real width can be compared: wider
        // than the scroll view turns on touch interception, clickability and the overflow line,
        // otherwise all three are turned off.
        mllTagContent.post(new Runnable() {
            @Override
            public void run() {
                if (mllTagContent.getWidth() > hsvTagWidth) {
                    mHsvTag.setAllowIntercept(true);
                    mllTagContent.setClickable(true);
                    mIvTagOverLine.setVisibility(View.VISIBLE);
                } else {
                    mHsvTag.setAllowIntercept(false);
                    mllTagContent.setClickable(false);
                    mIvTagOverLine.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * 填充item数据
     */
    public void bindData(MeetingRoomDetailInfoDTO dto, Long currentTime) {
        this.dto = dto;
        // Every cell starts at 0, meaning free.
        list = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            list.add(0);
        }

        List<MeetingRoomReservationDTO> reservationDTOList = dto.getMeetingRoomReservationDTOs();
        List<String> tagList = dto.getTags();

        // Every cell before the index returned for the current time is marked taken.
        int currentTimeIndex = DateHelper.getCurrentCellPosition(currentTime);
        for (int i = 0; i < currentTimeIndex; i++) {
            list.set(i, 1);
        }

        if (reservationDTOList != null && reservationDTOList.size() > 0) {
            // Only the first reservation group's time ranges are drawn.
            MeetingRoomReservationDTO reservationDTO = reservationDTOList.get(0);
            List<MeetingRoomReservationTimeDTO> reservationTimeDTOList = reservationDTO.getReservationTimeDTOS();
            for (MeetingRoomReservationTimeDTO dto1 : reservationTimeDTOList) {
                long begin = dto1.getBeginTime();
                long end = dto1.getEndTime();
                // 以8小时为偏移，每15分钟一格
                int beginCell = (int) ((begin - 28800000L) / 900000L);
                int endCell = (int) ((end - 28800000L) / 900000L);
                for (int i = beginCell; i < endCell; i++) {
                    list.set(i, 1);
                }
            }
        }

        if (tagList != null && !tagList.isEmpty()) {
            mllTagContainer.setVisibility(View.VISIBLE);
            // Posted to the same view as the constructor's width capture, and a view runs its
            // posted runnables in order, so hsvTagWidth is already set when addTagView compares
            // against it.
            mHsvTag.post(()-> {
                addTagView(tagList);
            });
        } else {
            mllTagContainer.setVisibility(View.GONE);
        }

        // A null or empty bulletin hides the icon with GONE, freeing its space.
        mIvNotice.setVisibility(TextUtils.isEmpty(dto.getBulletin()) ? View.GONE : View.VISIBLE);
        // The TrackBar receives the finished cell list.
        mTbOAMeetingOrder.setSelectedList(list);
        mTvOAMeetingRoomTitle.setText(dto.getName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onNoticeClick(MeetingRoomDetailInfoDTO dto);
        void onItemClick(MeetingRoomDetailInfoDTO dto);
    }
}
