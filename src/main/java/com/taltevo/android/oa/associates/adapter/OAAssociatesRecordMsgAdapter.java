/*
 * Lists MomentMessageDTO records followed by two fixed trailing rows: a LoadingHolder that reports
 * paging status and a bottom row that follows isShow and takes a load-history listener.
 * getItemViewType returns 1 for records, 2 for the loading row and 3 for the bottom row, and
 * onCreateViewHolder builds holders by those numbers. Each trailing row has its own refresh:
 * updateStatus redraws the loading row at count minus 2, and setBootomViewVisiable redraws the
 * bottom row at count minus 1. The organization id given to the constructor is passed to every
 * record bind.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgBottomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesRecordMsgHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesRecordMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    public long mOrganizationId;

    /**
     * Read by the bottom row on each bind, and false until setBootomViewVisiable is called.
     */
    public boolean isShow = false;

    /**
     * Defaults to 0, which is COMPLETED, until updateStatus is called.
     */
    public int status;

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
    public List<MomentMessageDTO> list;
    public OAAssociatesRecordMsgHolder.OnItemClickListener onItemClickListener;
    public OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener loadingHistoryListener;

    public OAAssociatesRecordMsgAdapter(long organizationId) {
        this.mOrganizationId = organizationId;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (null != list) {
            itemCount += list.size();
        }
        // Both trailing rows, loading and bottom, are always counted, so a null list still gives
        // 2.
        itemCount++;        //footer
        itemCount++;        //footer
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesRecordMsgHolder) {
            ((OAAssociatesRecordMsgHolder) holder).bindData(list.get(position), mOrganizationId);
            // When no listener is set, the holder keeps whatever listener it had before.
            if (onItemClickListener != null) {
                ((OAAssociatesRecordMsgHolder) holder).setOnItemClickListener(onItemClickListener);
            }
        } else if (holder instanceof LoadingHolder) {
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEnd("- 没有更多内容 -");
                    break;
                case UNLOAD:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                // Handles COMPLETED and any value outside the named constants.
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
        } else if (holder instanceof OAAssociatesRecordMsgBottomHolder) {
            ((OAAssociatesRecordMsgBottomHolder) holder).bindData(isShow);
            if (loadingHistoryListener != null) {
                ((OAAssociatesRecordMsgBottomHolder) holder).setOnLoadingHistoryLisenter(loadingHistoryListener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3, and any value other than 1 or 2, builds the bottom row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_item, parent, false);
            return new OAAssociatesRecordMsgHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_record_msg_bootom_item, parent, false);
            return new OAAssociatesRecordMsgBottomHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            // With four records, positions 0 to 3 are records, 4 is the loading row and 5 is the
            // bottom row.
            if (position < list.size()) {
                return 1;
            } else if (position == list.size()) {
                return 2;
            } else {
                return 3;
            }
        } else {
            // With no records the count is 2: position 0 is the loading row and position 1 is the
            // bottom row.
            if (position == 0) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    public void setData(List<MomentMessageDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MomentMessageDTO> getData() {
        return list;
    }

    public void addData(List<MomentMessageDTO> list) {
        // A null list adopts the given list object. Otherwise the new records are appended in
        // place and all rows redraw.
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OAAssociatesRecordMsgHolder.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void updateStatus(@Status int status) {
        this.status = status;
        // The loading row sits second from the end, just after the last record.
        notifyItemChanged(getItemCount() - 2);
    }

    public int getStatus() {
        return status;
    }

    public void setBootomViewVisiable(boolean isShow) {
        this.isShow = isShow;
        // The bottom row is the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setOnLoadingHistoryListener(OAAssociatesRecordMsgBottomHolder.OnLoadingHistoryListener loadingHistoryListener) {
        this.loadingHistoryListener = loadingHistoryListener;
    }
}
