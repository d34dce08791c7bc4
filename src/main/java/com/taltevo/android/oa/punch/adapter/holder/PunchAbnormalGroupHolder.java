/*
 * Binds the header row of one abnormal-status group, showing its name and a count with unit. It
 * also tracks whether the group is collapsed, expanded or loading, drawn as an arrow or a progress
 * bar. The state is stored on the holder so the adapter can read it back through getState.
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
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchAbnormalGroupHolder extends RecyclerView.ViewHolder {

    /**
     * One of the UpdateState constants; the annotation has source retention, so only lint checks
     * it and nothing is enforced at runtime.
     */
    public @UpdateState int state;

    public final TextView mTvTile;
    public final ImageView mIvArrow;
    public final TextView mTvTimes;
    public final ProgressBar progressBar;

    @IntDef({UNEXPAND,EXPAND,LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateState{}
    public static final int UNEXPAND = 0x00;
    public static final int EXPAND = 0x01;
    public static final int LOADING = 0x02;
    public PunchAbnormalGroupHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        mIvArrow = (ImageView) itemView.findViewById(R.id.iv_punch_abnormal_group_item_arrow);
        mTvTimes = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_times);
        mTvTile = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_title);
    }

    /**
     * Every bind resets the arrow to UNEXPAND, so a recycled holder shows collapsed until
     * updateArrow is called again. Number and unit are joined without a space, e.g. 3 and "times"
     * give "3times"; a null number shows 0.
     */
    public void binData(PunchStatusStatisticsItemDTO statustics) {
        String  unit = statustics.getUnit() == null ? "" : statustics.getUnit();
        String  title = Utils.isNullString(statustics.getItemName()) ? "" : statustics.getItemName();
        int times = statustics.getNum() == null ? 0 : statustics.getNum();
        mTvTile.setText(title);
        String countTime = times+unit;
        mTvTimes.setText(countTime);
        updateArrow(UNEXPAND);
    }

    public int getState() {
        return state;
    }

    /**
     * 更新箭头图标
     */
    public void updateArrow(@UpdateState int state) {
        // LOADING swaps the arrow for the progress bar; any other value shows the arrow, pointing
        // up only for EXPAND. INVISIBLE keeps the row layout fixed while switching.
        this.state = state;
        if (state == LOADING) {
            progressBar.setVisibility(View.VISIBLE);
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
