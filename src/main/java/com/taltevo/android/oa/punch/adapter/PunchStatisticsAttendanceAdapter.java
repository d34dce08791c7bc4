/*
 * Lays out PunchStatusStatisticsItemDTO items as a uniform list of identical cells, where each
 * cell also receives a position code for a three-column grid. The code marks the first and third
 * cells of the last row. Item clicks go to one optional listener. setDatas replaces the list and
 * redraws all cells.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.List;

public class PunchStatisticsAttendanceAdapter extends RecyclerView.Adapter {

    public List<PunchStatusStatisticsItemDTO> list;

    // 按三列网格计算：1 为最后一行首项，2 为最后一行第三项，其余为 0
    private int getItemTypeByPosition(int position, int count) {
        // For example, count 5 gives a remainder of 2 and a last-row start of 3, so position 3
        // gets 1 and code 2 would need position 5, which does not exist. Count 9 gives a start of
        // 6, so position 6 gets 1 and position 8 gets 2.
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
        return new PunchStatisticsAttendanceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchStatisticsAttendanceHolder) {
            // The code is recomputed from the current count on each bind, and the listener is
            // reapplied for recycled holders.
            int positionType = getItemTypeByPosition(position, getItemCount());
            ((PunchStatisticsAttendanceHolder) holder).bindData(list.get(position), positionType);
            ((PunchStatisticsAttendanceHolder) holder).setOnItemClickListener(listener);
        }
    }

    public PunchStatisticsAttendanceHolder.OnItemClickListener listener;

    public void setOnItemClickListener(PunchStatisticsAttendanceHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<PunchStatusStatisticsItemDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
