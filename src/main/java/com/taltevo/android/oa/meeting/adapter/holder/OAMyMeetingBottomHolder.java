/*
 * Shows the footer row of a meeting list in one of three looks chosen by an int status, and passes
 * taps on its label to a listener only when the status offers loading. bindData sets visibility,
 * label text and arrow, then reattaches the click handler. The listener is a separate field read
 * at tap time, so it may be set before or after binding.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAMyMeetingBottomHolder extends RecyclerView.ViewHolder {

    public final LinearLayout mllLoadingHistoryMeeting;
    public final TextView mTvLoadingHistoryMeeting;
    public final ImageView mIvArrow;
    /**
     * Read when the label is tapped, not when bound; while null, taps do nothing.
     */
    public OnLoadingHistoryListener lisenter;

    public interface OnLoadingHistoryListener {
        void onLoading();
    }

    public void setOnLoadingHistoryLisenter(OnLoadingHistoryListener lisenter) {
        this.lisenter = lisenter;
    }

    public OAMyMeetingBottomHolder(View itemView) {
        super(itemView);
        mllLoadingHistoryMeeting = (LinearLayout) itemView.findViewById(R.id.ll_loading_history_meeting);
        mTvLoadingHistoryMeeting = (TextView) itemView.findViewById(R.id.tv_loading_history_meeting);
        mIvArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    /**
     * Status 0 shows the load prompt with its arrow, 2 shows a heading with no arrow, and any
     * other value hides the whole row.
     */
    public void bindData(int status) {
        //底部的加载历史会议，让底部可点击加载
        switch (status) {
            case 2:
                mllLoadingHistoryMeeting.setVisibility(View.VISIBLE);
                mTvLoadingHistoryMeeting.setText("以下是历史会议");
                mIvArrow.setVisibility(View.GONE);
                break;
            case 0:
                mllLoadingHistoryMeeting.setVisibility(View.VISIBLE);
                mTvLoadingHistoryMeeting.setText("显示历史会议");
                mIvArrow.setVisibility(View.VISIBLE);
                break;
            default:
                mllLoadingHistoryMeeting.setVisibility(View.GONE);
                break;
        }

        // A new handler replaces the old one on each bind and captures this call's status, so a
        // recycled row reacts to its latest status only; with status 2 the label is visible but
        // taps are ignored.
        mTvLoadingHistoryMeeting.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (lisenter != null && status == 0) {
                    lisenter.onLoading();
                }
            }
        });
    }
}
