/*
 * Binds one overtime punch entry of a timeline: its name, its punch time as hour:minute and where
 * the punch was made, or a gray not-punched state when there is no punch time. setLine draws the
 * connectors above and below the entry's dot.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchLogDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OvertimeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by every instance; 24-hour hour:minute in the default time zone.
     */
    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    public final View mViewLine1;
    public final View mViewLine2;
    public final TextView mTvOverTimeName;
    public final TextView mTvOverTimeTime;
    public final TextView mTvOverTimeAddress;
    public final ImageView mIvStatedot;
    public final ImageView mIvBottom;

    public OvertimeViewHolder(View itemView) {
        super(itemView);
        mViewLine1 = itemView.findViewById(R.id.view_line_1);
        mViewLine2 = itemView.findViewById(R.id.view_line_2);
        mTvOverTimeName = (TextView) itemView.findViewById(R.id.tv_over_time_name);
        mTvOverTimeTime = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_time);
        mTvOverTimeAddress = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_address);
        mIvStatedot = (ImageView) itemView.findViewById(R.id.iv_punch_statedot);
        mIvBottom = (ImageView) itemView.findViewById(R.id.iv_bottom);
    }

    /** 刷新打卡已量已完成的动态条目信息*/
    public void bindData(PunchLogDTO overtimeDTO) {
        // A null log leaves the views as the previous bind set them.
        if(overtimeDTO == null)
            return;
        String punchName = (overtimeDTO.getPunchTypeDisplay() == null ? "": overtimeDTO.getPunchTypeDisplay()) ;                // 上下班
        Long punchTime = (overtimeDTO.getPunchTime());     // 时间
        String address = (overtimeDTO.getLocationInfo());   //定位打卡

        // A location takes precedence over Wi-Fi: with both present only the location line shows,
        // and with neither the address is empty.
        String wifiName = (Utils.isNullString(overtimeDTO.getWifiInfo())?"":"WiFi打卡："+overtimeDTO.getWifiInfo());     //wifi打卡

        if(!Utils.isNullString(address)) {
            address = "地点打卡："+address;
        }else {
            address = wifiName;
        }
        mTvOverTimeName.setText(punchName);
        // A null, zero or negative time counts as not punched and clears the address even when
        // location data exists; colors are looked up from resources on each bind.
        if(punchTime == null || punchTime <= 0) {
            mIvStatedot.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
            mTvOverTimeName.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
            mTvOverTimeAddress.setText("");
            mTvOverTimeTime.setText("未打卡");
            mTvOverTimeTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
        }else {
            mIvStatedot.setImageResource(R.drawable.shape_punchclock_punch_statedot_overtime_set_icon);
            mTvOverTimeName.setTextColor(itemView.getResources().getColor(R.color.sdk_color_104));
            mTvOverTimeAddress.setText(address);
            mTvOverTimeTime.setText(HHMM_FORMAT.format(new Date(punchTime)));
            mTvOverTimeTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_104));
        }
    }

    /**
     * start hides the upper connector and end the lower one, with INVISIBLE keeping the dot in
     * place; end also shows the bottom image.
     */
    public void setLine(boolean start,boolean end) {
        mViewLine1.setVisibility(start ? View.INVISIBLE : View.VISIBLE);
        mViewLine2.setVisibility(end? View.INVISIBLE : View.VISIBLE);
        mIvBottom.setVisibility(end? View.VISIBLE : View.GONE);
    }
}
