/*
 * Holds the views of one exception-request row and binds a request to them. It shows the title,
 * the begin and end times formatted and joined into one range, and a pending label that appears
 * only while the status equals the waiting-for-approving code. Row clicks go through the listener
 * field, which is read when the click happens, so setOnItemClickListener may be called before or
 * after bindDate.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.group.ApprovalStatus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationItemHolder extends RecyclerView.ViewHolder {

    public final TextView mTvApprovalDate;
    public final TextView mTvApprovalName;
    public final TextView mTvApprovalStatus;
    public final View divider;
    public OnItemClickListener listener;

    public ApplicationItemHolder(View itemView) {
        super(itemView);
        mTvApprovalName = itemView.findViewById(R.id.tv_oa_punch_record_approval_name);
        mTvApprovalStatus = itemView.findViewById(R.id.tv_oa_punch_record_approval_status);
        mTvApprovalDate = itemView.findViewById(R.id.tv_oa_punch_record_approval_date);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindDate(final ExceptionRequestDTO exceptionRequestDTO) {
        String approvalName = TextUtils.isEmpty(exceptionRequestDTO.getRequestTitle())
                ? "" : exceptionRequestDTO.getRequestTitle();
        byte state = exceptionRequestDTO.getStatus() == null ? 0 : exceptionRequestDTO.getStatus();

        // A null begin or end time becomes 0, which formats as the epoch instant in the device's
        // time zone rather than as blank text.
        long startTime = exceptionRequestDTO.getBeginTime() == null ? 0 : exceptionRequestDTO.getBeginTime();
        long endTime = exceptionRequestDTO.getEndTime() == null ? 0 :  exceptionRequestDTO.getEndTime();
        String approvalDate = getApplicationTime(startTime) + " 至 " + getApplicationTime(endTime);
        boolean isApproval = (state == ApprovalStatus.WAITING_FOR_APPROVING.getCode() ? true : false);
        //bind data
        mTvApprovalName.setText(approvalName);
        mTvApprovalDate.setText(approvalDate);
        mTvApprovalStatus.setText("审批中");
        mTvApprovalStatus.setVisibility(isApproval ? View.VISIBLE : View.INVISIBLE);
        //setClickListener
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(exceptionRequestDTO);
                }
            }
        });
    }

    /**
     * A new formatter per call, using the default locale and time zone; the pattern gives month
     * and day without leading zeros and a 24-hour time.
     */
    public String getApplicationTime(long actionTime) {
        SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy年M月d日 HH:mm");
        return  sdfdate.format(new Date(actionTime));
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 点击条目时 回调
         * @param exceptionRequestDTO 异常打卡申请
         */
        void onItemClick(ExceptionRequestDTO exceptionRequestDTO);
    }

    ///是否显示分割线
    public void setShowDivide(boolean isShow) {
        // GONE also removes the divider's space.
        divider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
