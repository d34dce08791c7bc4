/*
 * Holds the views of one approval row: icon, title and optional divider. bindData fills them from
 * an approval DTO and installs a click handler that reports that DTO. The handler reads the
 * listener field at click time, so a listener set after binding still receives clicks.
 */
package com.taltevo.android.oa.approval.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;

public class ApprovalListItemHolder extends RecyclerView.ViewHolder {

    public View mDivider;
    public NetworkImageView ivApprovalIcon;
    public TextView tvApprovalTitle;
    public OnItemClickListener listener;

    public ApprovalListItemHolder(@NonNull View itemView) {
        super(itemView);
        ivApprovalIcon = itemView.findViewById(R.id.niv_approval_icon);
        tvApprovalTitle = itemView.findViewById(R.id.tv_approval_title);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void bindData(EnterpriseApprovalDTO dto) {
        // The icon is loaded from the DTO's URL, and R.drawable.approval_custom_icon is passed
        // along as the fallback image.
        RequestManager.applyPortrait(ivApprovalIcon, R.drawable.approval_custom_icon, dto.getIconUrl());
        tvApprovalTitle.setText(dto.getApprovalName());
        // A new handler is installed on each bind and captures this dto, so a recycled holder
        // reports the approval it currently shows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showDivider(boolean isShow) {
        // findViewById returns null when the layout has no divider view, and then this call does
        // nothing.
        if (mDivider != null) {
            // INVISIBLE keeps the divider's space, so row height stays the same whether it is
            // shown or not.
            mDivider.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, EnterpriseApprovalDTO dto);
    }

}
