/*
 * Drives the main moments feed: a message header at position 0, one row per MomentDTO, then a
 * progress row and a load-more footer. The header shifts every moment by one, so list index i sits
 * at adapter position i + 1. Two fields shape the trailing rows. mProgressStatus is bound into the
 * progress row and decides whether the footer shows the paging status or hides, while status picks
 * the footer's LoadingHolder call. Moment rows share one RecycledViewPool and receive apiKey,
 * isAdmin, appId and isScrolling on each bind.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianMsgHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class OAAssociatesMainAdapter extends RecyclerView.Adapter {

    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;
    /**
     * Holds one of the Status constants and is read by the footer bind only while mProgressStatus
     * is 2.
     */
    public int status;

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    public static final int COMPLETED = 0;
    /**
     * Built as a copy in setData, so later changes to the caller's list do not reach it.
     */
    public CopyOnWriteArrayList<MomentDTO> list;
    public OAAssociatesMianHolder.OnItemClickListener listener;
    public OAAssociatesMianMsgHolder.OnItemClickListener mainMsgListener;
    public LoadingHolder.OnItemClickListener errorClickListener;

    private static final int OA_ASSOCIATES_MAIN_ITEM = 1;
    private static final int OA_ASSOCIATES_MAIN_MSG = 2;
    private static final int OA_ASSOCIATES_MAIN_PROGRESS = 3;
    private static final int OA_ASSOCIATES_MAIN_LOAD = 4;

    public long msgCount;
    public String apiKey;
    public boolean isAdmin;
    public long appId;
    /**
     * Passed to every moment holder created in onCreateViewHolder.
     */
    public RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    public boolean isScrolling = false;
    public BaseFragmentActivity activity;
    public ProgressHolder.Callback callback;

    /**
     * Bound into the progress row; the footer shows paging states only while this equals 2.
     */
    public int mProgressStatus;

    public OAAssociatesMainAdapter(BaseFragmentActivity activity, ProgressHolder.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (null != list) {
            itemCount += list.size();
        }
        // Three fixed rows are always counted, so a null or empty list still gives 3: header,
        // progress row and footer.
        itemCount += 2;        //message header and progress
        itemCount += 1; //load more
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subtracting one undoes the header offset, so adapter position 1 reads list index 0.
        if (holder instanceof OAAssociatesMianHolder) {
            ((OAAssociatesMianHolder) holder).bindData(list.get(position - 1), apiKey, isAdmin, appId, isScrolling);
            ((OAAssociatesMianHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
        // For any other progress value the footer is hidden whatever status holds.
        if (mProgressStatus == 2) {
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
                    default:
                        ((LoadingHolder) holder).completed();
                        break;
                }
            }
            else {
            ((LoadingHolder) holder).loadEndAndHide();
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        } else if (holder instanceof OAAssociatesMianMsgHolder) {
            ((OAAssociatesMianMsgHolder) holder).bindData(msgCount);
            ((OAAssociatesMianMsgHolder) holder).setOnItemClickListener(mainMsgListener);
        } else if (holder instanceof ProgressHolder) {
            ((ProgressHolder) holder).bindData(mProgressStatus);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == OA_ASSOCIATES_MAIN_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_item, parent, false);
            return new OAAssociatesMianHolder(view, activity, mSharedPool);
        } else if (viewType == OA_ASSOCIATES_MAIN_MSG) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_main_msg_item, parent, false);
            return new OAAssociatesMianMsgHolder(v);
        } else if (viewType == OA_ASSOCIATES_MAIN_PROGRESS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_item, parent, false);
            return new ProgressHolder(v, callback);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two moments the count is 5: position 0 is the header, 1 and 2 are moments, 3 is the
        // progress row and 4 is the footer.
        if (list != null && list.size() > 0) {
            if (position == 0) {
                return OA_ASSOCIATES_MAIN_MSG;
            } else if (position < getItemCount() - 2) {
                return OA_ASSOCIATES_MAIN_ITEM;
            } else if (position == getItemCount() - 2) {
                return OA_ASSOCIATES_MAIN_PROGRESS;
            } else {
                return OA_ASSOCIATES_MAIN_LOAD;
            }
        } else {
            // With no moments the count is 3, so position 1 is the progress row and position 2 is
            // the footer.
            if (position == 0) {
                return OA_ASSOCIATES_MAIN_MSG;
            } else if (position == getItemCount() - 2) {
                return OA_ASSOCIATES_MAIN_PROGRESS;
            } else {
                return OA_ASSOCIATES_MAIN_LOAD;
            }
        }
    }

    public void setData(List<MomentDTO> list) {
        // The copy is the adapter's own list, which later addAll calls grow without touching the
        // caller's list.
        this.list = new CopyOnWriteArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<MomentDTO> list) {
        // A null or empty list goes through the full setData path; otherwise only the new rows are
        // announced.
        if (CollectionUtils.isEmpty(this.list)) {
            setData(list);
        } else {
            this.list.addAll(list);
            // The start is the first new item's adapter position. With 3 moments and 2 added, the
            // size becomes 5 and rows 4 and 5 are inserted, which are list indices 3 and 4 plus
            // the header offset.
            notifyItemRangeInserted(this.list.size() + 1 - list.size(), list.size());
        }
    }

    public void setOnItemClickListener(OAAssociatesMianHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    public void updateStatus(@Status int status) {
        this.status = status;
        // Redraws only the footer, the last position, which reads status during bind.
        notifyItemChanged(getItemCount() - 1);
    }

    public List<MomentDTO> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setOnMsgRecordListenter(OAAssociatesMianMsgHolder.OnItemClickListener listener) {
        this.mainMsgListener = listener;
    }

    public void setMsgCount(long unreadCount) {
        this.msgCount = unreadCount;
        // Refreshes all rows so the header picks up the new count.
        notifyDataSetChanged();
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        // Every moment row receives isAdmin on bind, so all rows are redrawn.
        notifyDataSetChanged();
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public void setScrolling(boolean scrolling) {
        // Does not notify; moment rows get the flag on their next bind.
        isScrolling = scrolling;
    }

    public void updateProgressStatus(int status) {
        mProgressStatus = status;
        // Both trailing rows are redrawn because the footer's content also depends on
        // mProgressStatus.
        notifyItemChanged(getItemCount() - 2);
        notifyItemChanged(getItemCount() - 1);
    }

    public void removePosition(int position) {
        // Converts a list index to its adapter position, one past the header, and signals that
        // row's removal. This method does not change the list.
        notifyItemRemoved(position + 1);
    }
}
