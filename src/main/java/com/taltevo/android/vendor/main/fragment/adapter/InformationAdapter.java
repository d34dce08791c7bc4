/*
 * Binds a list of hot tags to one text row each and reports taps to the listener set through
 * setOnItemClickListener. The list is held by reference and is never null: a null given to the
 * constructor or to setHotTags becomes an empty list, so getItemCount returns 0 then. setHotTags
 * swaps the whole list and redraws every row. Changing the held list without calling setHotTags
 * leaves the rows stale.
 */
package com.taltevo.android.vendor.main.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of hot tags above the info flow; a click on a tag filters the posts by it.
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.TagHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Context mContext;
    public List<TagDTO> mHotTags;
    public OnItemClickListener mOnItemClickListener;

    public InformationAdapter(Context context, List<TagDTO> hotTags) {
        mContext = context;
        mHotTags = hotTags == null ? new ArrayList<>() : hotTags;
    }

    public void setHotTags(List<TagDTO> hotTags) {
        mHotTags = hotTags == null ? new ArrayList<>() : hotTags;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(mContext).inflate(R.layout.item_information_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        holder.mTvTag.setText(mHotTags.get(position).getName());
        // The listener is read at click time, so one set after binding still gets the taps. The
        // position is also read at click time, from the holder, so it reflects moves since binding
        // and is NO_POSITION (-1) once the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHotTags.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public TextView mTvTag;

        public TagHolder(View itemView) {
            super(itemView);
            mTvTag = itemView.findViewById(R.id.tv_information_tag);
        }
    }
}
