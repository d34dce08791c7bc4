/*
 * Turns grouped approval data into one flat list of rows that the RecyclerView shows as section
 * headers and approval items. setData expands each group into one header row (type 1) followed by
 * one item row (type 2) per approval. getItemViewType passes that type on, so onCreateViewHolder
 * picks the layout and onBindViewHolder picks the binding by holder class. Item clicks go from the
 * item holder to this adapter's listener. Until setData runs, the list is null and getItemCount
 * reports 0.
 */
package com.taltevo.android.oa.approval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.approval.adapter.holder.ApprovalListItemHolder;
import com.taltevo.android.oa.approval.adapter.holder.ApprovalListSectionHolder;
import com.taltevo.android.oa.approval.bean.ApprovalItemData;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;

import java.util.ArrayList;
import java.util.List;

public class ApprovalListAdapter extends RecyclerView.Adapter {

    public List<ApprovalItemData> approvalItemDataList;
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return approvalItemDataList == null ? 0 : approvalItemDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is used directly as the view type, so the values stored by setData must
        // match the check in onCreateViewHolder.
        return approvalItemDataList.get(position).getType();
    }

    /**
     * For rows [header, item, item, header, item], the item at position 1 shows its divider
     * because the next row is an item. Position 2 hides it because a header follows, and position
     * 4 hides it because it is the last row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApprovalListSectionHolder) {
            ApprovalListSectionHolder sectionHolder = (ApprovalListSectionHolder) holder;
            sectionHolder.bindData(approvalItemDataList.get(position).getName());
        } else if (holder instanceof ApprovalListItemHolder) {
            EnterpriseApprovalDTO dto = approvalItemDataList.get(position).getDto();
            ApprovalListItemHolder itemHolder = (ApprovalListItemHolder) holder;
            itemHolder.bindData(dto);
            // Hide the divider before a section header and after the last item
            itemHolder.showDivider(position < approvalItemDataList.size() - 1 && approvalItemDataList.get(position + 1).getType() != 1);
            // A fresh wrapper is set on each bind, so a recycled holder forwards to whatever
            // listener the adapter has at that time.
            if (listener != null) {
                itemHolder.setOnItemClickListener(new ApprovalListItemHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, EnterpriseApprovalDTO dto) {
                        listener.onItemClick(view, dto);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 gets the section layout; every other value, including 2, falls through
        // to the item layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_list_section, parent, false);
            return new ApprovalListSectionHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_list, parent, false);
        return new ApprovalListItemHolder(view);
    }

    /**
     * Replaces any earlier rows with a new list. For example, groups with 2 and 0 approvals give 4
     * rows: header, item, item, header.
     */
    public void setData(List<EnterpriseApprovalGroupDTO> list) {
        approvalItemDataList = new ArrayList<>();
        for (EnterpriseApprovalGroupDTO groupDTO : list) {
            ApprovalItemData groupItemData = new ApprovalItemData();
            groupItemData.setName(groupDTO.getName());
            groupItemData.setType(1);
            approvalItemDataList.add(groupItemData);

            for (EnterpriseApprovalDTO approvalDTO : groupDTO.getApprovals()) {
                ApprovalItemData itemData = new ApprovalItemData();
                itemData.setType(2);
                itemData.setDto(approvalDTO);
                approvalItemDataList.add(itemData);
            }
        }
        // The whole list is rebuilt, so every visible row is rebound rather than diffed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, EnterpriseApprovalDTO dto);
    }
}
