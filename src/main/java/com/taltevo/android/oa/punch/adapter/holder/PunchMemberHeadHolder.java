/*
 * Shows the member total in the list head by formatting the oa_punch_member_sum string with the
 * count passed to bind.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * Head of the member list: how many members it holds.
 */
public class PunchMemberHeadHolder extends RecyclerView.ViewHolder {

    public final TextView mTvSum;

    public PunchMemberHeadHolder(View itemView) {
        super(itemView);
        mTvSum = itemView.findViewById(R.id.tv_oa_punch_member_sum);
    }

    public void bind(long sum) {
        // The long sum is passed as a format argument; the string resource decides how it appears.
        mTvSum.setText(itemView.getContext().getString(R.string.oa_punch_member_sum, sum));
    }
}
