/*
 * Feeds a list of comment wrappers into a RecyclerView, using one row layout and CommentViewHolder
 * for every item. The click and long-click listeners are copied into each holder when it is
 * created. They must therefore be set before the RecyclerView creates its rows, or earlier holders
 * keep the old listeners.
 */
package com.taltevo.android.comment.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommentRecycleAdapter extends RecyclerView.Adapter {

    public List<CommentDTOWrapper> commentDTOWrappers;
    public Activity activity;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public CommentRecycleAdapter(Activity activity){
        commentDTOWrappers = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Counts comments only; when this adapter is wrapped by HeaderAndFooterWrapper, the extra
        // rows are counted there.
        return commentDTOWrappers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder == null)
            return ;

        // The cast holds because onCreateViewHolder only ever makes CommentViewHolder instances.
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        commentViewHolder.bindData(position, commentDTOWrappers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        CommentViewHolder commentViewHolder = CommentViewHolder.createViewHolder(activity, viewGroup, R.layout.list_item_comment);
        commentViewHolder.setOnItemClickListener(onItemClickListener);
        commentViewHolder.setOnItemLongClickListener(onItemLongClickListener);
        return commentViewHolder;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call a
     * notify method afterwards; the list must not be null, since getItemCount reads its size.
     */
    public void setData(List<CommentDTOWrapper> commentDTOWrappers){
        this.commentDTOWrappers = commentDTOWrappers;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
