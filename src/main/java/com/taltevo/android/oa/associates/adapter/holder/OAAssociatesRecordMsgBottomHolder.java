/*
 * A row that holds a single "see earlier messages" text. bindData shows or hides it, and a tap on
 * the text calls the history listener, if one is set, to load older messages.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * "See earlier messages" under the new messages; shown while only new ones are listed.
 */
public class OAAssociatesRecordMsgBottomHolder extends RecyclerView.ViewHolder {

    public interface OnLoadingHistoryListener {
        void onLoading();
    }

    public TextView mTvHistory;
    public OnLoadingHistoryListener mListener;

    public OAAssociatesRecordMsgBottomHolder(@NonNull View itemView) {
        super(itemView);
        mTvHistory = itemView.findViewById(R.id.tv_oa_associates_record_history);
        mTvHistory.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onLoading();
                }
            }
        });
    }

    public void bindData(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden row keeps no space for the text.
        mTvHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setOnLoadingHistoryLisenter(OnLoadingHistoryListener listener) {
        mListener = listener;
    }
}
