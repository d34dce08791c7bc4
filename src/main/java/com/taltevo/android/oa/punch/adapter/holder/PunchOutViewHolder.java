/*
 * Binds a going-out PunchLogDTO into a timeline row, showing its type name, its time as HH:mm and
 * its location, each blank when missing. setLine shapes the vertical line above and below the row
 * and the bottom marker by whether the row starts or ends the timeline. Taps send the punch to a
 * PunchRecordAdapter listener that is read when tapped.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchLogDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Row holder for a going-out punch on the timeline; it shows the time and place, and a tap opens
 * the punch.
 */
public class PunchOutViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by all holders; formats in the default locale and time zone, so a punch at 09:05
     * local time shows "09:05".
     */
    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    public final View mViewLine1;
    public final View mViewLine2;
    public final TextView mTvPunchOutName;
    public final TextView mTvPunchOutTime;
    public final TextView mTvPunchOutAddress;
    public final ImageView mIvBottom;
    public PunchRecordAdapter.OnItemClickListener listener;

    public PunchOutViewHolder(View itemView) {
        super(itemView);
        mViewLine1 = itemView.findViewById(R.id.view_line_1);
        mViewLine2 = itemView.findViewById(R.id.view_line_2);
        mTvPunchOutName = (TextView) itemView.findViewById(R.id.tv_over_time_name);
        mTvPunchOutTime = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_time);
        mTvPunchOutAddress = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_address);
        mIvBottom = (ImageView) itemView.findViewById(R.id.iv_bottom);
    }

    public void bindData(final PunchLogDTO punchLogDTO) {
        // A null punch returns without touching the views, so they keep what was last bound.
        if (punchLogDTO == null)
            return;
        mTvPunchOutName.setText(punchLogDTO.getPunchTypeDisplay() == null ? "" : punchLogDTO.getPunchTypeDisplay());
        Long punchTime = punchLogDTO.getPunchTime();
        // A null, zero or negative time shows empty; any other value is read as epoch
        // milliseconds.
        mTvPunchOutTime.setText(punchTime == null || punchTime <= 0 ? "" : HHMM_FORMAT.format(new Date(punchTime)));
        // Locations that Utils.isNullString rejects show as empty text.
        mTvPunchOutAddress.setText(Utils.isNullString(punchLogDTO.getLocationInfo()) ? "" : punchLogDTO.getLocationInfo());
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(punchLogDTO);
                }
            }
        });
    }

    /**
     * start hides the line above; end hides the line below and shows the bottom marker. A
     * single-row timeline passes both true and hides both lines.
     */
    public void setLine(boolean start, boolean end) {
        mViewLine1.setVisibility(start ? View.INVISIBLE : View.VISIBLE);
        mViewLine2.setVisibility(end ? View.INVISIBLE : View.VISIBLE);
        mIvBottom.setVisibility(end ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(PunchRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
