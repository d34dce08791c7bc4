/*
 * Binds one moment tag to a filter row and reports taps on it. bindData stores the tag and ticks
 * the row when the tag's id matches the selected id. The click listener is set once in the
 * constructor and reads mData at tap time, so a recycled row always reports the tag bound most
 * recently.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

/**
 * A tag to filter the moments by; the selected tag is ticked.
 */
public class OAAssociatesFilterHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(MomentTagDTO data);
    }

    public TextView mTvName;
    public ImageView mIvSelected;
    public MomentTagDTO mData;
    public OnItemClickListener mListener;

    public OAAssociatesFilterHolder(@NonNull View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_oa_associates_filter_name);
        mIvSelected = itemView.findViewById(R.id.iv_oa_associates_filter_selected);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mData);
                }
            }
        });
    }

    public void bindData(MomentTagDTO data, long selectedId) {
        mData = data;
        mTvName.setText(data.getName());
        // The null check is needed because comparing the Long id with the long selectedId unboxes
        // it. With id 5 and selectedId 5 the tick shows, and a tag with no id is never ticked.
        boolean selected = data.getId() != null && data.getId() == selectedId;
        mIvSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
