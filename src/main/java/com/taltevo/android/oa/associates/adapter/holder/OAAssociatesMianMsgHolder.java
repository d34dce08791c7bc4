/*
 * Shows the count of new messages as a bar and reports taps on its text. bindData formats the
 * count into a string resource and hides the bar when the count is zero or below, so an empty
 * count takes no space.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * The "new messages" bar at the top of the associates list; hidden when there are none.
 */
public class OAAssociatesMianMsgHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick();
    }

    public TextView mTvMsg;
    public OnItemClickListener mListener;

    public OAAssociatesMianMsgHolder(@NonNull View itemView) {
        super(itemView);
        mTvMsg = itemView.findViewById(R.id.tv_oa_associates_main_msg);
        // Only the text view is clickable, not the whole row.
        mTvMsg.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick();
                }
            }
        });
    }

    public void bindData(long msgCount) {
        // The text is set even for a zero count; the next line then hides it.
        mTvMsg.setText(itemView.getContext().getString(R.string.oa_associates_new_message_count, msgCount));
        mTvMsg.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
