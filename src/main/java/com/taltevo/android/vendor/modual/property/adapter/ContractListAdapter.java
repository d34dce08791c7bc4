/*
 * RecyclerView adapter over its own copy of the contract items. setList replaces the copy and
 * refreshes every row, and each row binds an item's name and value into the list_item_contract
 * layout.
 */
package com.taltevo.android.vendor.modual.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contract items: name on the left, value on the right.
 */
public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.Holder> {

    public List<ContractItem> mList = new ArrayList<>();

    public void setList(List<ContractItem> list) {
        // Copies into the held list, so later changes to the caller's list do not reach the
        // adapter; null leaves it empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Refreshes every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContractItem item = mList.get(position);
        holder.mTvName.setText(item.getName());
        holder.mTvValue.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the two text views once per row view, so binding does not search the layout again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvValue;

        public Holder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
