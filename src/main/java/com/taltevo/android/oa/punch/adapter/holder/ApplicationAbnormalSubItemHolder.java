/*
 * Holds the views of one detail row under a statistics group and binds a request detail to them.
 * It shows the detail's title, its description in the date field, and the fixed pending label,
 * which appears only when the detail is waiting for approval.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;

public class ApplicationAbnormalSubItemHolder extends RecyclerView.ViewHolder {
    public final TextView mTvApprovalDate;
    public final TextView mTvApprovalName;
    public final TextView mTvApprovalStatus;
    public final View divider;

    public ApplicationAbnormalSubItemHolder(View itemView) {
        super(itemView);
        mTvApprovalName = itemView.findViewById(R.id.tv_oa_punch_record_approval_name);
        mTvApprovalStatus = itemView.findViewById(R.id.tv_oa_punch_record_approval_status);
        mTvApprovalDate = itemView.findViewById(R.id.tv_oa_punch_record_approval_date);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindData(final PunchExceptionRequestItemDetailDTO punchExceptionRequestItemDetailDTO) {

        String approvalName = TextUtils.isEmpty(punchExceptionRequestItemDetailDTO.getTitle())
                ? "" : punchExceptionRequestItemDetailDTO.getTitle();
        // A null waiting flag counts as 0; only the value 1 shows the label, and INVISIBLE keeps
        // its space either way.
        Byte status = punchExceptionRequestItemDetailDTO.getWaitForApproval() == null ? 0
                : punchExceptionRequestItemDetailDTO.getWaitForApproval();
        String approvalDate = punchExceptionRequestItemDetailDTO.getDescription();
        boolean isApproval = (status == 1);
        //bind data
        mTvApprovalName.setText(approvalName);
        mTvApprovalDate.setText(approvalDate);
        mTvApprovalStatus.setText("审批中");
        mTvApprovalStatus.setVisibility(isApproval ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * GONE removes the divider's space as well, unlike the label above.
     */
    public void updateDivider(boolean isShow) {
        divider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
