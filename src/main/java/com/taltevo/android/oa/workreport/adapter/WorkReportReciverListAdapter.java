/*
 * Holds the loaded reports in one list and adds a footer position after them whenever
 * mStopLoadingMore is false; both the count and the view type derive from the list size. setData
 * and setStopLoadingMore only change state, so the caller must notify the adapter afterwards. Row
 * clicks report the adapter position, which the caller can use to index getData(), since the
 * footer has no click handler and always comes last.
 */
package com.taltevo.android.oa.workreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of received work reports (applier, title, period, submit time, unread dot), followed by a
 * "loading more" row while more pages may follow.
 */
public class WorkReportReciverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public List<WorkReportValDTO> mData = new ArrayList<>();
    /**
     * Starts true, so a new adapter shows no footer until the caller says more pages may follow.
     */
    public boolean mStopLoadingMore = true;
    public OnWorkReportReciverListItemClickListener mListener;

    /**
     * A refresh replaces the rows; otherwise the page is appended.
     */
    public void setData(List<WorkReportValDTO> data, boolean isRefresh) {
        // A refresh with null data leaves the list empty; an append with null changes nothing.
        if (isRefresh) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * The live list, not a copy, so changes made through it change the rows.
     */
    public List<WorkReportValDTO> getData() {
        return mData;
    }

    public boolean isStopLoadingMore() {
        return mStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
    }

    public void setOnWorkReportReciverListItemClickListener(OnWorkReportReciverListItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // With no reports there are no positions at all, so the footer never appears on its own.
        if (mData.isEmpty()) {
            return 0;
        }
        // Example: 20 reports with more pages to come give 21 positions, with position 20 being
        // the footer.
        return mData.size() + (mStopLoadingMore ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the data size is the footer, which can only sit at index
        // mData.size().
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // footer binds nothing.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_workreport_reciver_list_footer, parent, false)) {
            };
        }
        return new ItemHolder(inflater.inflate(R.layout.item_workreport_reciver_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is skipped here, so its layout shows exactly as inflated.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bindData(mData.get(position));
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public CircleImageView mCivAvatar;
        public TextView mTvName;
        public TextView mTvTitle;
        public TextView mTvReportTime;
        public TextView mTvCreateTime;
        public View mVUnread;

        public ItemHolder(View itemView) {
            super(itemView);
            mCivAvatar = itemView.findViewById(R.id.civ_workreport_reciver_list_item_avatar);
            mTvName = itemView.findViewById(R.id.tv_workreport_reciver_list_item_applier);
            mTvTitle = itemView.findViewById(R.id.tv_workreport_reciver_list_item_title);
            mTvReportTime = itemView.findViewById(R.id.tv_workreport_reciver_list_item_report_time);
            mTvCreateTime = itemView.findViewById(R.id.tv_workreport_reciver_list_item_create_time);
            mVUnread = itemView.findViewById(R.id.v_workreport_reciver_list_item_unread);
            // The listener is read at click time, so it can be set after holders exist.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned while a row is being removed or after a data change
                // before the next layout; such clicks are dropped.
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onWorkReportReciverListItemClick(v, position);
                }
            });
        }

        public void bindData(WorkReportValDTO dto) {
            RequestManager.applyPortrait(mCivAvatar, R.drawable.logon_gender_male_unselected_icon, dto.getApplierUserAvatar());
            mTvName.setText(dto.getApplierName());
            mTvTitle.setText(dto.getTitle());
            mTvReportTime.setText(dto.getReportTimeText());
            // A null create time shows empty text instead of throwing.
            mTvCreateTime.setText(dto.getCreateTime() == null ? "" : WorkReportDateUtil.formatYYYYMDHHMM(dto.getCreateTime().getTime()));
            // Only a read status above 0 counts as read; null and 0 both show the unread dot.
            boolean read = dto.getReadStatus() != null && dto.getReadStatus() > 0;
            // INVISIBLE rather than GONE keeps the dot's space in the layout.
            mVUnread.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public interface OnWorkReportReciverListItemClickListener {
        void onWorkReportReciverListItemClick(View v, int position);
    }
}
