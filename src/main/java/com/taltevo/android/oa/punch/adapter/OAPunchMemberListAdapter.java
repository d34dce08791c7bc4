/*
 * Feeds a RecyclerView with a header row showing a member total, one row per PunchMemberDTO, and a
 * trailing footer row whose look follows an integer status. Position 0 is always the header,
 * positions 1 to list size map to list index position minus one, and the last position is the
 * footer. When the list is null or empty, only the header and footer are shown. Callers fill the
 * list with setData or addData, then refresh the header with setPeopleSum and the footer with
 * updateStatus. Each of those two redraws only its own row.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchMemberHeadHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchMemberHolder;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

public class OAPunchMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so addData appends into the very list object that was passed to setData.
     */
    public List<PunchMemberDTO> list;

    public long sum;

    public int status;

    /**
     * When no list is set yet, the incoming list itself is adopted through setData. Otherwise its
     * items are appended and every row is redrawn, not only the new ones.
     */
    public void addData(List<PunchMemberDTO> data) {
        if (list == null) {
            setData(data);
        } else {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<PunchMemberDTO> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // For example, 5 members give 7 rows: the header at 0, members at 1 to 5, and the footer
        // at 6.
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // +2: 加头部和尾部
        return count + 2;
    }

    /**
     * Removes the two fixed rows again, so it yields 0 when the list is null.
     */
    public int getListCount() {
        return getItemCount() - 2;
    }

    /**
     * Types are 0 for the header, 1 for a member and 2 for the footer. Members end at position
     * list size, so anything past it is the footer. With 3 members, position 4 gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (list == null || list.isEmpty() || position > list.size()) {
            return 2;
        }
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_punch_member_list_head, parent, false);
            holder = new PunchMemberHeadHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_punch_member_list_item, parent, false);
            holder = new PunchMemberHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            holder = new LoadingHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the binding, matching the type-to-holder choice made in
        // onCreateViewHolder. Member rows read index position minus one to skip the header. The
        // listener is reapplied on every bind, so a recycled holder always carries the current
        // one.
        if (holder instanceof PunchMemberHeadHolder) {
            ((PunchMemberHeadHolder) holder).bind(sum);
        } else if (holder instanceof PunchMemberHolder) {
            ((PunchMemberHolder) holder).bindData(list.get(position - 1));
            ((PunchMemberHolder) holder).setOnItemClickListener(lisenter);
        } else if (holder instanceof LoadingHolder) {
            // Status 1 shows loading, 2 shows error and 3 shows loadEnd. Status 4 and any other
            // value, including the initial 0, show completed.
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
            // When no error listener is set, the holder keeps whatever listener it had from an
            // earlier bind.
            if (errorClickListener != null) {
                ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
            }
        }
    }

    /**
     * Read only at bind time, so a listener set after rows are on screen reaches only rows bound
     * afterwards.
     */
    public PunchMemberHolder.OnItemClickListener lisenter;
    public LoadingHolder.OnItemClickListener errorClickListener;

    public void setOnItemClickLisenter(PunchMemberHolder.OnItemClickListener listener) {
        this.lisenter = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    /**
     * Redraws only the footer, which is always the last position.
     */
    public void updateStatus(int status) {
        this.status = status;
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<PunchMemberDTO> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the header at position 0.
     */
    public void setPeopleSum(long sum) {
        this.sum = sum;
        notifyItemChanged(0);
    }
}
