/*
 * Fills the period picker with months, the newest being the current month and each earlier entry
 * one month back, 24 in all. On confirm the listener gets the month start's year, 1-based month
 * and day of month as strings.
 */
package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the month of a monthly report, from this month back 24 months.
 */
public class WorkReportMonthlyReportPickerView extends WorkReportPeriodPickerView {

    public OnPositiveClickListener mOnPositiveClickListener;

    public WorkReportMonthlyReportPickerView(Activity activity) {
        super(activity);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    @Override
    protected Calendar firstPeriod() {
        Calendar first = today();
        // Setting day 1 on today's midnight gives the month's first millisecond; adding or
        // subtracting months from day 1 always stays on day 1, so every entry is a month start.
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first;
    }

    @Override
    protected int periodCount() {
        return 24;
    }

    @Override
    protected String label(Calendar start) {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(start.getTime());
    }

    @Override
    protected void previous(Calendar start) {
        start.add(Calendar.MONTH, -1);
    }

    @Override
    protected void next(Calendar start) {
        start.add(Calendar.MONTH, 1);
    }

    @Override
    protected void onPositive(Calendar start) {
        if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(String.valueOf(start.get(Calendar.YEAR)), String.valueOf(start.get(Calendar.MONTH) + 1),
                    String.valueOf(start.get(Calendar.DAY_OF_MONTH)));
        }
    }

    public interface OnPositiveClickListener {
        void onClick(String year, String month, String dayOfMonth);
    }
}
