/*
 * Pages meeting record summaries into a RecyclerView with one loading footer at the end. Record
 * rows use view type 1 and the footer uses type 2. The footer is always present, even when the
 * list is null or empty. addData appends each new page to the same list. status decides how the
 * footer is drawn through LoadingHolder, and updateStatus redraws only that footer.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingMinutesItemHolder;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMeetingMinutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
     * Holds the caller's list object. addData calls addAll on it, so it must be a mutable list, or
     * addAll throws UnsupportedOperationException.
     */
    public List<MeetingRecordSimpleInfoDTO> list;

    @Status
    public int status;

    public OAMeetingMinutesItemHolder.OnItemClickListener lisenter;

    public void setOnItemClickLisenter(OAMeetingMinutesItemHolder.OnItemClickListener lisenter) {
        this.lisenter = lisenter;
    }

    public List<MeetingRecordSimpleInfoDTO> getData() {
        return list;
    }

    public void setData(List<MeetingRecordSimpleInfoDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingRecordSimpleInfoDTO> list) {
        if (this.list == null) {
            // With no list yet, the incoming page itself becomes the list.
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 records give a count of 6, with the footer at position 5. A null list
        // gives 1, the footer alone.
        int count = 0;
        if (list != null) {
            count += list.size();
        }

        // Extra trailing item for the loading footer
        return ++count;
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to the footer type. With 5 records, positions 0 to 4 give a negative temp and
        // type 1, while position 5 gives 0 and type 2. An empty or null list makes position 0 the
        // footer.
        int type = 2;
        if (list != null && list.size() > 0) {
            int temp = position - list.size();
            type = temp < 0 ? 1 : 2;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingMinutesItemHolder) {
            ((OAMeetingMinutesItemHolder) holder).bindData(list.get(position));
            // With a null listener, a recycled holder keeps whatever listener it was given before.
            if (lisenter != null) {
                ((OAMeetingMinutesItemHolder) holder).setOnItemClickListener(lisenter);
            }
        } else if (holder instanceof LoadingHolder) {
            // Values outside the five constants fall to default and show the completed footer.
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case COMPLETED:
                    ((LoadingHolder) holder).completed();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case UNLOAD:
                    ((LoadingHolder) holder).completed();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the footer, inflated with a transparent background.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_minutes_item, parent, false);
            return new OAMeetingMinutesItemHolder(view);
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
