/*
 * RecyclerView adapter that lists meeting dashboard entries with one OAMeetingContentHolder per
 * entry, binding each DTO and handing the adapter's click listener to the holder. The adapter
 * keeps a reference to the caller's list rather than a copy. setData replaces that list and
 * addData appends into it, and both trigger a full redraw.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder.OAMeetingContentHolder;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

import java.util.List;

public class OAMeetingContentAdapter extends RecyclerView.Adapter {
    public List<MeetingDashboardDTO> list;
    /**
     * Copied into each holder during binding, so it only reaches rows bound after it is set.
     */
    public OAMeetingContentHolder.OnItemClickListener lisenter;

    public void setData(List<MeetingDashboardDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * When no list is held yet, the incoming list itself is adopted; otherwise its items are
     * appended to the held list, which is also the list the caller passed to setData.
     */
    public void addData(List<MeetingDashboardDTO> list) {
        if (this.list == null){
            setData(list);
        }else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Empties the held list in place and sends no change notification here.
     */
    public void clearData() {
        if (this.list != null){
            this.list.clear();
        }
    }
    public List<MeetingDashboardDTO> getData(){
        return this.list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_content_view_item, parent, false);
        return new OAMeetingContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingContentHolder){
            OAMeetingContentHolder oaMeetingHolder = (OAMeetingContentHolder)holder;
            oaMeetingHolder.bindData(this.list.get(position));
            // The listener is only pushed when non-null, so a recycled holder keeps whatever
            // listener it had before.
            if (lisenter != null){
                oaMeetingHolder.setOnItemClickListener(this.lisenter);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickLisenter(OAMeetingContentHolder.OnItemClickListener lisenter) {
        this.lisenter = lisenter;
    }
}
