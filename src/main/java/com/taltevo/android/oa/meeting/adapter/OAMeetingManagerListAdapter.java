/*
 * Lists contacts in a RecyclerView and marks at most one row as selected. setData stores the list
 * together with the index of the selected row and then redraws every row. On each bind a row is
 * flagged when its position equals selectedPosition, and the shared click listener is handed to
 * its holder.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingManagerHolder;

import java.util.List;

public class OAMeetingManagerListAdapter extends RecyclerView.Adapter {

    public List<Contact> list;
    public OAMeetingManagerHolder.OnItemClickListener listener;
    /**
     * An index into list; any value outside 0 to size-1, such as -1, marks no row.
     */
    public int selectedPosition;

    public void setData(List<Contact> list, int selectedPosition) {
        this.list = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OAMeetingManagerHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isSelected = false;
        if (selectedPosition == position) {
            isSelected = true;
        }

        if (holder instanceof OAMeetingManagerHolder) {
            ((OAMeetingManagerHolder) holder).bindData(list.get(position), isSelected);
            ((OAMeetingManagerHolder) holder).setOnItemClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_manager_list, parent, false);
        return new OAMeetingManagerHolder(view);
    }
}
