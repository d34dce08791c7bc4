/*
 * Pages meeting room details into a RecyclerView with one loading footer at the end. Record rows
 * use view type 1 and the footer uses type 2. Each room row is bound together with queryDate,
 * which setData stores alongside the list. addData appends to the same list and clearData empties
 * it, each redrawing every row. status decides how the footer is drawn, and updateStatus rebinds
 * only that footer.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingOrderItemHolder;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMeetingRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states. UNLOAD and COMPLETED draw the footer the same way.
     */
    public final static int LOADING = 1;
    public final static int COMPLETED = 0;
    public final static int ERROR = 2;
    public final static int LOADEND = 3;
    public final static int UNLOAD = 4;

    @IntDef({LOADING, COMPLETED, ERROR, LOADEND, UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    /**
     * The caller's list object. addData and clearData change it in place, so it must be mutable.
     */
    public List<MeetingRoomDetailInfoDTO> list;
    /**
     * Passed unchanged to every room row on bind. Only setData changes it; addData keeps the
     * current value.
     */
    public Long queryDate;

    @Status
    public int status;

    public OAMeetingOrderItemHolder.OnItemClickListener lisenter;

    public void setOnItemClickLisenter(OAMeetingOrderItemHolder.OnItemClickListener lisenter) {
        this.lisenter = lisenter;
    }

    public List<MeetingRoomDetailInfoDTO> getData() {
        return list;
    }

    public void setData(List<MeetingRoomDetailInfoDTO> list, Long queryDate) {
        this.list = list;
        this.queryDate = queryDate;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRoomDetailInfoDTO> list) {
        if (this.list == null) {
            // With no list yet, the incoming page becomes the list and the earlier queryDate is
            // reused.
            setData(list, queryDate);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, this keeps the same list object and only empties it. Nothing happens when
     * the list is null.
     */
    public void clearData() {
        if (this.list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 rooms give a count of 5, with the footer at position 4. A null list gives
        // 1, the footer alone.
        int count = 0;
        if (list != null) {
            count += list.size();
        }

        // Extra trailing item for the loading footer
        return ++count;
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to the footer type. With 4 rooms, positions 0 to 3 give a negative temp and
        // type 1, while position 4 gives 0 and type 2. An empty list makes position 0 the footer.
        int type = 2;
        if (list != null && list.size() > 0) {
            int temp = position - list.size();
            type = temp < 0 ? 1 : 2;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingOrderItemHolder) {
            ((OAMeetingOrderItemHolder) holder).bindData(list.get(position), queryDate);
            // With a null listener, a recycled holder keeps whatever listener it was given before.
            if (lisenter != null) {
                ((OAMeetingOrderItemHolder) holder).setOnItemClickListener(lisenter);
            }
        } else if (holder instanceof LoadingHolder) {
            // Values outside the five constants fall to default and show the completed footer.
            switch (status) {
                case LOADING:
                    ((LoadingHolder)holder).loading();
                    break;
                case COMPLETED:
                    ((LoadingHolder)holder).completed();
                    break;
                case ERROR:
                    ((LoadingHolder)holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder)holder).loadEnd();
                    break;
                case UNLOAD:
                    ((LoadingHolder)holder).completed();
                    break;
                default:
                    ((LoadingHolder)holder).completed();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the footer, inflated with a transparent background.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_order_item, parent, false);
            return new OAMeetingOrderItemHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder_transparent, parent, false);
        return new LoadingHolder(view, R.color.bg_transparent);
    }

    public int getStatus() {
        return status;
    }

    public void updateStatus(@Status int status) {
        this.status = status;
        // getItemCount() - 1 is always the footer position, so only the footer is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
}
