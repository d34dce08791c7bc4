/*
 * Shows a paged list of members followed by a footer row that reports the load state. addData
 * appends each later page and refreshes, while updateStatus sets the footer's state and redraws
 * only the footer. Row clicks go to listener with the member, and the footer gets
 * errorClickListener so the owner can react to a tap on it after an error. The footer always
 * exists, so a null or empty list shows just the footer.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchExceptionRequestListHolder;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

/**
 * Rows are one per member followed by a single loading footer; there is no head, so position p
 * maps directly to list index p.
 */
public class OAPunchExceptionRequestListAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first setData or addData; getItemCount treats null as zero members.
     */
    public List<PunchMemberDTO> list;

    /**
     * Footer state, 0 until updateStatus is called; 0 falls into the default branch and shows
     * completed.
     */
    public int status;

    /**
     * The first page's list becomes the backing storage and later pages are appended to it in
     * place.
     */
    public void addData(List<PunchMemberDTO> data) {
        if (list == null) {
            setData(data);
        } else {
            // The list first passed in must allow addAll, since later pages are added into that
            // same object.
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // +1: 加尾部
        return count + 1;
    }

    /**
     * Member count without the footer: 3 members give 4 items and a list count of 3; a null list
     * gives 0.
     */
    public int getListCount() {
        return getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past list.size() are the footer; with 3 members, index 3 is the footer.
        if (list == null || list.isEmpty() || position >= list.size()) {
            // With an empty list, position 0 is the footer, so the load state still shows.
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is a member row; any other type gets the loading footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_punch_status_list_item, parent, false);
            holder = new PunchExceptionRequestListHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the layout chosen in onCreateViewHolder.
        if (holder instanceof PunchExceptionRequestListHolder) {
            ((PunchExceptionRequestListHolder) holder).bindData(list.get(position), queryType);
            ((PunchExceptionRequestListHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            // Status 1 is loading, 2 is error, 3 is load end; 4 and anything else show completed.
            switch (status) {
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case 4:
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    public PunchExceptionRequestListHolder.OnItemClickListener listener;

    public LoadingHolder.OnItemClickListener errorClickListener;

    public void setOnItemClickListener(PunchExceptionRequestListHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public void updateStatus(int status) {
        this.status = status;
        // Only the footer is redrawn; with 3 members that is position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<PunchMemberDTO> data) {
        this.list = data;
        // Replaces rather than appends, so it starts the list over; the new list becomes the one
        // later pages are added into.
        notifyDataSetChanged();
    }

    /**
     * Passed to every row on bind; changing it takes effect only for rows bound afterwards, since
     * no refresh is triggered here.
     */
    public int queryType = 0;

    public void setQueryType(int type) {
        this.queryType = type;
    }
}
