/*
 * Lists meeting templates in a RecyclerView with a loading footer after the last template. setData
 * replaces the list, and addData appends a page to the current list. Positions below the list size
 * are template rows; the final position is the footer. The footer is drawn from the int status: 0
 * completed, 1 loading, 2 error, 3 load end, 4 completed. It is given errorClickListener on every
 * bind.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelListHolder;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

import java.util.List;

public class OAMeetingModelListAdapter extends RecyclerView.Adapter {

    public List<MeetingTemplateDTO> list;
    /**
     * Plain instance fields, not constants. getItemViewType and onCreateViewHolder both compare
     * against them, so the two values must stay different.
     */
    public int MODEL_LIST_ITEM = 1;
    public int BOTTOM_LOADING = 0;

    public void setData(List<MeetingTemplateDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingTemplateDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without notifying RecyclerView, so the rows already shown stay on screen
     * until a later notify call.
     */
    public void clearData() {
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
    }

    public LoadingHolder.OnItemClickListener errorClickListener;
    public OAMeetingModelListHolder.OnModelListClickListener listener;

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public void setOnModelListClickListener(OAMeetingModelListHolder.OnModelListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isModel = false;
        // With 3 templates, positions 0 to 2 are templates and position 3 is the footer. With a
        // null or empty list, position 0 is the footer.
        if (list != null && !list.isEmpty() && position < list.size()) {
            isModel = true;
        }
        return isModel ? MODEL_LIST_ITEM : BOTTOM_LOADING;
    }

    /**
     * The number of template rows without the footer; 0 when the list is null.
     */
    public int getListCount() {
        return getItemCount() - 1;
    }
    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // Extra trailing item for the loading footer
        ++count;
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingModelListHolder) {
            ((OAMeetingModelListHolder) holder).bindData(list.get(position));

            ((OAMeetingModelListHolder) holder).setOnModelListClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            // Any value other than 1, 2 or 3 shows the completed footer.
            if (status == 0) {
                ((LoadingHolder) holder).completed();
            } else if (status == 1) {
                ((LoadingHolder) holder).loading();
            } else if (status == 3) {
                ((LoadingHolder) holder).loadEnd();
            } else if (status == 2) {
                ((LoadingHolder) holder).error();
            } else if (status == 4) {
                ((LoadingHolder) holder).completed();
            } else {
                ((LoadingHolder) holder).completed();
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MODEL_LIST_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_model_list_item, parent, false);
            return new OAMeetingModelListHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }

    }

    public int status;
    public int getStatus() {
        return status;
    }
    public void updateStatus(int status) {
        this.status = status;
        // getItemCount() - 1 is the footer position, so only the footer is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }
}
