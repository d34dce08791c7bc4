/*
 * A row with no data of its own. The whole row is clickable, and each tap calls the listener, if
 * one is set, so the page can add a tag.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The "add tag" row under the tags being managed.
 */
public class OAAssociatesTagBootomHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick();
    }

    public OnItemClickListener mListener;

    public OAAssociatesTagBootomHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick();
                }
            }
        });
    }

    /**
     * The listener is read at tap time, so setting it after construction still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
