/*
 * Feeds a RecyclerView with the user's notices plus one trailing footer row, which is always
 * present even when the list is null or empty. Notice rows are view type 1 and are bound by
 * EnterpriseNoticeListHolder together with the shared unReadCount; the footer uses view type
 * FINISH and is drawn by EnterpriseNoticeListLoadingHolder according to mStatus. On bind, each
 * notice row stores its DTO in the item view's tag, and the click listener reads it back from
 * there. setEnterpriseNoticeData refreshes the whole list, updateStatus refreshes only the footer,
 * and addEnterpriseNoticeData and clear change the list without notifying.
 */
package com.taltevo.android.oa.enterprisenotice.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.enterprisenotice.adapter.holder.EnterpriseNoticeListHolder;
import com.taltevo.android.oa.enterprisenotice.adapter.holder.EnterpriseNoticeListLoadingHolder;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseNoticeListAdapter extends RecyclerView.Adapter {

    public static final String TAG = EnterpriseNoticeListAdapter.class.getSimpleName();
    /**
     * Held by reference, so adding and clearing also change the list the caller passed to
     * setEnterpriseNoticeData.
     */
    public List<MyEnterpriseNoticeDTO> mEnterpriseNoticeList;
    public OnEnterpriseNoticeListItemClickListener mOnEnterpriseNoticeListItemClickListener;
    /**
     * Passed to every notice row; the holder treats a value of 0 or less as meaning everything is
     * read.
     */
    public long unReadCount;

    /**
     * Footer states: IDEL shows neither the loading nor the finish view, LOADING shows the spinner
     * frame, and FINISH shows the finished layout.
     */
    public static final int IDEL = 0;
    public static final int LOADING = 1;
    public static final int FINISH = 2;

    /**
     * Source-retained IntDef that lets lint restrict updateStatus arguments to the three footer
     * states.
     */
    @IntDef({IDEL, LOADING, FINISH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    public int mStatus = IDEL;

    public List<MyEnterpriseNoticeDTO> getEnterpriseNoticeList() {
        return mEnterpriseNoticeList;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mEnterpriseNoticeList != null) {
            count += mEnterpriseNoticeList.size();
        }
        // The footer is always counted, so a null list still gives one row.
        count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list leaves every position as FINISH, so the lone row is the footer.
        // With 5 notices, position 4 gives offset -1 and type 1, while position 5 gives offset 0
        // and FINISH.
        int itemViewType = FINISH;
        if (mEnterpriseNoticeList != null && mEnterpriseNoticeList.size() > 0) {
            int offset = position - mEnterpriseNoticeList.size();
            if (offset >= 0) {
                itemViewType = FINISH;
            } else {
                itemViewType = 1;
            }
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            viewHolder = new EnterpriseNoticeListHolder(parent.getContext());
            // Set once per holder; the DTO comes from the tag written in onBindViewHolder, so a
            // recycled holder reports the notice it currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEnterpriseNoticeListItemClickListener != null) {
                        mOnEnterpriseNoticeListItemClickListener.onItemClick((MyEnterpriseNoticeDTO) viewHolder.itemView.getTag());
                    }
                }
            });
        } else {
            viewHolder = new EnterpriseNoticeListLoadingHolder(parent.getContext());
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The tag must be set at bind time for the click handler above to find the current
            // DTO.
            MyEnterpriseNoticeDTO dto = mEnterpriseNoticeList.get(position);
            holder.itemView.setTag(dto);
            ((EnterpriseNoticeListHolder) holder).bindData(dto, unReadCount);
        } else {
            EnterpriseNoticeListLoadingHolder enterpriseNoticeListLoadingHolder = (EnterpriseNoticeListLoadingHolder) holder;
            // Any value other than IDEL or LOADING falls through to the finished look.
            if (mStatus == IDEL) {
                enterpriseNoticeListLoadingHolder.idel();
            } else if (mStatus == LOADING) {
                enterpriseNoticeListLoadingHolder.loading();
            } else {
                enterpriseNoticeListLoadingHolder.finish();
            }
        }
    }

    public void setEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> enterpriseNoticeList) {
        this.mEnterpriseNoticeList = enterpriseNoticeList;
        notifyDataSetChanged();
    }

    /**
     * Also replaces the unread count shown by every row before the full refresh.
     */
    public void setEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> enterpriseNoticeList,long unReadCount) {
        this.mEnterpriseNoticeList = enterpriseNoticeList;
        this.unReadCount = unReadCount;
        notifyDataSetChanged();
    }

    public void updateStatus(@Status int mStatus) {
        this.mStatus = mStatus;
        // The footer is always the last position, so only it is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getStatus() {
        return mStatus;
    }

    public void addEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> enterpriseNoticeList) {
        if (mEnterpriseNoticeList == null) {
            // Creates the list when none was set, so the first page can arrive through this
            // method.
            mEnterpriseNoticeList = new ArrayList<>();
        }
        // The argument must not be null. Appends into the stored list in place and does not
        // notify, so the caller must refresh the adapter.
        mEnterpriseNoticeList.addAll(enterpriseNoticeList);
    }

    public interface OnEnterpriseNoticeListItemClickListener {
        void onItemClick(MyEnterpriseNoticeDTO dto);
    }

    public void setOnEnterpriseNoticeListItemClickListener(OnEnterpriseNoticeListItemClickListener mOnEnterpriseNoticeListItemClickListener) {
        this.mOnEnterpriseNoticeListItemClickListener = mOnEnterpriseNoticeListItemClickListener;
    }

    public void clear() {
        if (mEnterpriseNoticeList != null) {
            // Empties the shared list in place without notifying.
            mEnterpriseNoticeList.clear();
        }
    }

}
