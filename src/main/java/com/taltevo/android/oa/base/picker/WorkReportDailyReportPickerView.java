/*
 * Fills the period picker with days: the newest entry is today, each earlier entry is one day
 * back, and 90 are listed, so the oldest is 89 days before today. On confirm the listener gets the
 * day's label, its first millisecond as text and the current time in milliseconds as text.
 */
package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the day of a daily report, from today back 90 days.
 */
public class WorkReportDailyReportPickerView extends WorkReportPeriodPickerView {

    public OnPositiveClickListener mOnPositiveClickListener;

    public WorkReportDailyReportPickerView(Activity activity) {
        super(activity);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    @Override
    protected Calendar firstPeriod() {
        return today();
    }

    @Override
    protected int periodCount() {
        return 90;
    }

    @Override
    protected String label(Calendar start) {
        // EEEE in the Chinese locale adds the full weekday name after the date.
        return new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(start.getTime());
    }

    @Override
    protected void previous(Calendar start) {
        start.add(Calendar.DAY_OF_MONTH, -1);
    }

    @Override
    protected void next(Calendar start) {
        start.add(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    protected void onPositive(Calendar start) {
        if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(label(start), String.valueOf(start.getTimeInMillis()),
                    String.valueOf(System.currentTimeMillis()));
        }
    }

    public interface OnPositiveClickListener {
        void onClick(String string, String startTime, String currentTime);
    }
}
