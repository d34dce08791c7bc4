/*
 * Lists plain strings in a RecyclerView. Each row is bound to an OAMeetingDetailItemHolder with
 * its position and text. setData replaces the list and redraws every row, and a null list shows no
 * rows.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingDetailItemHolder;

import java.util.List;

public class OAMeetingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> list;

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates OAMeetingDetailItemHolder, so this check always matches.
        if (holder instanceof OAMeetingDetailItemHolder) {
            ((OAMeetingDetailItemHolder) holder).bindData(position, list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_detail_item, parent, false);
        return new OAMeetingDetailItemHolder(view);
    }
}
