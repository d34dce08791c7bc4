/*
 * Shows a paged list of broadcasts, with a loading footer always in the final slot. Each row shows
 * the broadcast's title, formatted creation time, creator and content. The footer spinner is
 * visible only while isStopLoadingMore is false. setStopLoadingMore changes the flag and redraws
 * the list.
 */
package com.taltevo.android.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.group.BroadcastDTO;

import java.util.ArrayList;
import java.util.List;

public class BroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * The constructor replaces this empty list with the caller's list, so changes to that list
     * show after a notify call.
     */
    public List<BroadcastDTO> mBroadcastDTOs = new ArrayList<>();
    public boolean isStopLoadingMore = true;

    public BroadcastAdapter(List<BroadcastDTO> broadcastDTOs) {
        mBroadcastDTOs = broadcastDTOs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Any viewType other than the two constants yields a null holder. getItemViewType returns
        // only those two.
        switch (viewType) {
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_broadcast, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // There is no header, so the adapter position equals the data index.
            BroadcastDTO broadcastDTO = mBroadcastDTOs.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindView(broadcastDTO);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Example: 10 broadcasts give 11 slots. An empty list gives 1, which is just the footer.
     */
    @Override
    public int getItemCount() {
        //分页加载时，底部一条必须占用一个位置
        return mBroadcastDTOs.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is always the footer, so with 10 broadcasts, positions 0 to 9 are items
        // and position 10 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;

    }

    /**
     * Passing true hides the spinner. notifyDataSetChanged rebinds the footer so the change shows.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public IndicatorView progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.loading_view);
        }

        /**
         * Only the loading indicator is toggled, not the footer row's view.
         */
        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mContent;
        public TextView mCreateTime;
        public TextView mCreator;

        public ViewHolder(final View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mContent = itemView.findViewById(R.id.content);
            mCreateTime = itemView.findViewById(R.id.create_time);
            mCreator = itemView.findViewById(R.id.creator);
        }

        /**
         * Fields are overwritten on every bind, so a recycled holder shows no leftover text.
         */
        public void bindView(BroadcastDTO broadcastDTO) {

            mTitle.setText(broadcastDTO.getTitle());
            // getCreateTime must be non-null, because getTime is called on it directly.
            mCreateTime.setText(DateUtils.formatTime(broadcastDTO.getCreateTime().getTime(), mCreateTime.getContext()));
            // Java string concatenation writes a null creator name as the word null after the
            // prefix.
            mCreator.setText("来自用户" + broadcastDTO.getCreatorName());
            mContent.setText(broadcastDTO.getContent());
        }

    }
}
