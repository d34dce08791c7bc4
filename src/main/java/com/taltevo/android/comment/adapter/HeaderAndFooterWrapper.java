/*
 * Wraps another RecyclerView adapter and lays out header views before its items and footer views
 * after them. Positions run headers first, then inner items, then footers. Each method turns an
 * outer position into an inner one by subtracting the header count. Header and footer rows use
 * their own view type keys, which onCreateViewHolder maps back to the stored view. In grid and
 * staggered layouts, these rows span the full width.
 */
package com.taltevo.android.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个类应用在 RecyclerView 的头部和底部实现
 */

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Next view type key for a header; it grows by one per added header and never goes back, so
     * keys stay unique even after removals. Footers start at 200000 the same way.
     */
    public int BASE_ITEM_TYPE_HEADER = 100000;
    public int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * SparseArrayCompat keeps keys sorted, and keys grow with each add, so keyAt(i) returns
     * headers in the order they were added.
     */
    public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    public RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter){
        this.mInnerAdapter = adapter;
    }

    private boolean isHeaderViewPos(int position){
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view){
        // Adding does not notify the RecyclerView; the caller must notify it if the list is
        // already shown.
        mHeaderViews.put(BASE_ITEM_TYPE_HEADER ++, view);
    }

    public void addFootView(View view){
        mFootViews.put(BASE_ITEM_TYPE_FOOTER ++, view);
    }

    public int getHeadersCount(){
        return mHeaderViews.size();
    }

    public int getFootersCount(){
        return mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // With 2 headers, 5 items and 1 footer, positions 0 and 1 give keys 100000 and 100001.
            // Positions 2 to 6 ask the inner adapter for its positions 0 to 4, and position 7
            // gives footer key 200000.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        } else {
            return mInnerAdapter.getItemViewType(position - getHeadersCount());
        }
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer maps are checked first, so the inner adapter's view types must
        // stay outside their key ranges; the holder wraps the stored view itself.
        if(mHeaderViews.get(viewType) != null){
            ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));
            return holder;
        } else if(mFootViews.get(viewType) != null){
            ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), mFootViews.get(viewType));
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows get no binding here; inner rows are bound at the position minus
        // the header count.
        if(isHeaderViewPos(position)){
            return;
        }
        if(isFooterViewPos(position)){
            return;
        }
        // 保持原始的操作
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // For a GridLayoutManager, header and footer rows take the whole span count; other rows
        // keep the span from the previous lookup, or 1 if there was none.
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if(mHeaderViews.get(viewType) != null){
                    return layoutManager.getSpanCount();
                }else if(mFootViews.get(viewType) != null){
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null){
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // The inner adapter is told about every attached holder, including header and footer
        // holders; header and footer rows are then set to full span through WrapperUtils.
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if(isHeaderViewPos(position) || isFooterViewPos(position)){
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * Removes only the first entry that is this exact view object, and notifies the RecyclerView
     * only if one was found.
     */
    public void removeHeaderView(View view) {
        boolean isSuccess = false;
        for (int i = 0; i < mHeaderViews.size(); i++) {
            if (mHeaderViews.valueAt(i) == view) {
                mHeaderViews.removeAt(i);
                isSuccess = true;
                break;
            }
        }
        if (isSuccess) {
            notifyDataSetChanged();
        }

    }

    public void removeFooterView(View view){
        boolean isSuccess = false;
        for (int i = 0; i < mFootViews.size(); i++) {
            if(mFootViews.valueAt(i) == view){
                mFootViews.removeAt(i);
                isSuccess = true;
                break;
            }
        }
        if (isSuccess) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears all headers and always notifies, even when there were none.
     */
    public void removeAllHeaderViews(){
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    public void removeAllFooterViews(){
        mFootViews.clear();
        notifyDataSetChanged();
    }

}
