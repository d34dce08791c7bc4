/*
 * Binds one punch-status statistics item into a grid cell: its count joined with its unit, its
 * name, and a background selected by positionType. A tap hands the item to the listener if one is
 * set at that moment.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

/**
 * One cell of the punch-status grid: the count with its unit over the line's name. positionType 1
 * is the first and 2 the third cell of the last row, which round the grid's bottom corners.
 */
public class PunchStatisticsAttendanceHolder extends RecyclerView.ViewHolder {

    public final TextView mTvNum;
    public final TextView mTvName;
    public OnItemClickListener listener;

    public PunchStatisticsAttendanceHolder(View itemView) {
        super(itemView);
        mTvNum = itemView.findViewById(R.id.tv_punch_statistics_item_num);
        mTvName = itemView.findViewById(R.id.tv_punch_statistics_item_name);
    }

    public void bindData(final PunchStatusStatisticsItemDTO dto, int positionType) {
        // The count defaults to 0 when null and the unit is appended with no space: num 5 and unit
        // "d" show "5d".
        int num = dto.getNum() == null ? 0 : dto.getNum();
        mTvNum.setText(num + (dto.getUnit() == null ? "" : dto.getUnit()));
        mTvName.setText(dto.getItemName() == null ? "" : dto.getItemName());
        // Only 1 and 2 give the bottom-left and bottom-right backgrounds; every other positionType
        // uses the ordinary cell background.
        itemView.setBackgroundResource(positionType == 1 ? R.drawable.punch_statistics_item_bottom_left_bg
                : positionType == 2 ? R.drawable.punch_statistics_item_bottom_right_bg : R.drawable.punch_statistics_item_bg);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PunchStatusStatisticsItemDTO dto);
    }
}
