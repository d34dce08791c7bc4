/*
 * Feeds a RecyclerView one row per MomentTagDTO, using a single holder type inflated from
 * oa_associates_filter_item. Each bind passes the row's tag together with the shared selectedId,
 * so the holder can compare the two. The click listener is attached on bind when one is set.
 * setData swaps the list reference and redraws every row.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesFilterHolder;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import java.util.List;

public class OAAssociatesFilterAdapter extends RecyclerView.Adapter {

    public List<MomentTagDTO> list;
    public OAAssociatesFilterHolder.OnItemClickListener listener;
    public long selectedId;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear before setData is called.
        return null == list ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesFilterHolder) {
            ((OAAssociatesFilterHolder) holder).bindData(list.get(position), selectedId);
            // A listener is attached only when one is set; otherwise the holder keeps the listener
            // it already had.
            if (listener != null) {
                ((OAAssociatesFilterHolder) holder).setOnItemClickListener(listener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_filter_item, parent, false);
        return new OAAssociatesFilterHolder(view);
    }

    public void setData(List<MomentTagDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows show the new id only when they are next rebound, for
     * example after setData.
     */
    public void setSelectedId(long id) {
        this.selectedId = id;
    }

    public void setOnItemClickListener(OAAssociatesFilterHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
