/*
 * Shows a member's contract name in a status-line row and passes the member to an optional
 * listener when the row is tapped. Because the handler looks up listener at tap time, a listener
 * attached after binding still gets the tap; without one the tap does nothing.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

/**
 * Row for one member under a punch-status line; a tap opens the member's punch record.
 */
public class PunchStatusListHolder extends RecyclerView.ViewHolder {

    public final TextView mTvName;
    public OnItemClickListener listener;

    public PunchStatusListHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_oa_punch_member_name);
    }

    /**
     * queryType 0 is a day query, 1 a month query; both show the member the same way.
     */
    public void bindData(final PunchMemberDTO punchMemberDTO, int queryType) {
        // An absent contract name becomes empty text; queryType is accepted but does not alter the
        // row.
        mTvName.setText(punchMemberDTO.getContractName() == null ? "" : punchMemberDTO.getContractName());
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(punchMemberDTO);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PunchMemberDTO punchMemberDTO);
    }
}
