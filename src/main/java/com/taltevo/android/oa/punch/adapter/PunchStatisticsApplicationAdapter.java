/*
 * Lays out PunchExceptionRequestStatisticsItemDTO items as a uniform list of identical cells,
 * where each cell also receives a position code for a three-column grid. The code marks the first
 * and third cells of the last row. setDatas replaces the list and redraws all cells, so every code
 * is recomputed against the new count.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.util.List;

public class PunchStatisticsApplicationAdapter extends RecyclerView.Adapter {

    public List<PunchExceptionRequestStatisticsItemDTO> list;

    // 按三列网格计算：1 为最后一行首项，2 为最后一行第三项，其余为 0
    private int getItemTypeByPosition(int position, int count) {
        // For example, count 7 gives a remainder of 1 and a last-row start of 6, so only position
        // 6 gets 1. Count 6 gives a remainder of 0 and a start of 3, so position 3 gets 1 and
        // position 5 gets 2. Count 0 gives a start of -3, so no position matches.
        int surplus = count % 3;
        int lastPosition = count - (surplus <= 0 ? 3 : surplus);
        if (position == lastPosition) {
            return 1;
        }
        if (position == lastPosition + 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_statistics_item, parent, false);
        return new PunchStatisticsApplicationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchStatisticsApplicationHolder) {
            // The code depends on the total count, so a count change needs a full redraw such as
            // the one setDatas performs.
            int positionType = getItemTypeByPosition(position, getItemCount());
            ((PunchStatisticsApplicationHolder) holder).bindData(list.get(position), positionType);
            ((PunchStatisticsApplicationHolder) holder).setOnItemClickListener(listener);
        }
    }

    public PunchStatisticsApplicationHolder.OnItemClickListener listener;

    public void setOnItemClickListener(PunchStatisticsApplicationHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<PunchExceptionRequestStatisticsItemDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
