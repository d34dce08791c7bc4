/*
 * Holds the views of one expandable group row in the punch-exception statistics list. binData
 * writes the item's name and its count with unit. updateArrow switches the row between a down
 * arrow, an up arrow and a loading spinner, and remembers the chosen state in state. Each bind
 * resets the row to the collapsed arrow, so a recycled holder never shows the previous row's
 * expanded or loading look.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApplicationAbnormalGroupHolder extends RecyclerView.ViewHolder {

    /**
     * Source-retained, so it only lets lint check that updateArrow gets one of the three constants
     * below.
     */
    @IntDef({UNEXPAND, EXPAND, LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateState {}
    public static final int UNEXPAND    = 0;
    public static final int EXPAND      = 1;
    public static final int LOADING     = 2;

    public final ProgressBar progressBar;
    public final ImageView mIvArrow;
    public final TextView mTvTile;
    public final TextView mTvTimes;

    /**
     * Last state passed to updateArrow, read back through getState.
     */
    public int state;

    public ApplicationAbnormalGroupHolder(View itemView) {
        super(itemView);

        progressBar = itemView.findViewById(R.id.progressbar);
        mIvArrow = itemView.findViewById(R.id.iv_punch_abnormal_group_item_arrow);
        mTvTimes = itemView.findViewById(R.id.tv_punch_abnormal_group_item_times);
        mTvTile = itemView.findViewById(R.id.tv_punch_abnormal_group_item_title);
    }

    //绑定数据
    public void binData(PunchExceptionRequestStatisticsItemDTO punchExceptionRequestStatisticsItemDTO) {
        String count = "";
        String title = Utils.isNullString(punchExceptionRequestStatisticsItemDTO.getItemName())
                ? "" : punchExceptionRequestStatisticsItemDTO.getItemName();
        String unit = punchExceptionRequestStatisticsItemDTO.getUnit() != null ? punchExceptionRequestStatisticsItemDTO.getUnit() : "";

        // A null number counts as 0, and a null unit adds nothing; number 3 with a null unit gives
        // the text "3".
        int countDouble = punchExceptionRequestStatisticsItemDTO.getNum() == null ? 0: punchExceptionRequestStatisticsItemDTO.getNum();
        mTvTile.setText(title);

        count = countDouble + unit;
        mTvTimes.setText(count);

        updateArrow(UNEXPAND);
    }

    public int getState() {
        return state;
    }
    public void updateArrow(@UpdateState int state) {
        this.state = state;
        if (state == LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift while
            // loading.
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            mIvArrow.setVisibility(View.VISIBLE);
            if (state == EXPAND) {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_up);
            } else {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_down);
            }
        }
    }
}
