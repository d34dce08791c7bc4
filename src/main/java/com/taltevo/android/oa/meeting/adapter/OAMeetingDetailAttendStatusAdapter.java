/*
 * Turns a list of attendance-status DTOs into tiles. setDatas copies the given list into the
 * adapter's own list and redraws everything. Each bind fills in the name and member summary and
 * hooks the tile to the listener. The listener is looked up at click time, so it may be set before
 * or after data arrives.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of a meeting's attendance statuses (attending, absent, undecided), each with its name
 * and its members; tapping a tile opens the attendees of that status.
 */
public class OAMeetingDetailAttendStatusAdapter extends RecyclerView.Adapter<OAMeetingDetailAttendStatusAdapter.StatusHolder> {

    public List<MeetingAttendStatusDTO> mDatas = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;

    public void setDatas(List<MeetingAttendStatusDTO> datas) {
        // The list is cleared first, so a null argument empties the tiles instead of keeping the
        // old ones.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_attend_status, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        MeetingAttendStatusDTO dto = mDatas.get(position);
        holder.mTvName.setText(dto.getName() == null ? "" : dto.getName());
        // A null or empty member summary shows a fixed placeholder rather than a blank line.
        holder.mTvMembers.setText(dto.getMembersSummaryName() == null || dto.getMembersSummaryName().isEmpty() ? "无" : dto.getMembersSummaryName());
        // Each bind sets a new listener that captures this position's DTO, so a recycled tile
        // always reports the status it now shows.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(dto);
                }
            }
        });
    }

    public static class StatusHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvMembers;

        public StatusHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_oa_meeting_attend_status_name);
            mTvMembers = itemView.findViewById(R.id.tv_oa_meeting_attend_status_members);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingAttendStatusDTO dto);
    }
}
