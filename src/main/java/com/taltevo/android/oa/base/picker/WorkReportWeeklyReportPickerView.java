/*
 * Fills the period picker with weeks that start on Monday, the newest being the current week and
 * each earlier entry seven days back, 52 in all. Labels show the Monday with its year and the
 * Sunday six days later; the listener gets the Monday's year, 1-based month and day of month.
 */
package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the week (Monday to Sunday) of a weekly report, from this week back 52 weeks.
 */
public class WorkReportWeeklyReportPickerView extends WorkReportPeriodPickerView {

    public OnPositiveClickListener mOnPositiveClickListener;

    public WorkReportWeeklyReportPickerView(Activity activity) {
        super(activity);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    @Override
    protected Calendar firstPeriod() {
        Calendar monday = today();
        // Calendar numbers Sunday 1 to Saturday 7, so adding 5 and taking mod 7 counts the days
        // since Monday: Monday (2) gives 0, Wednesday (4) gives 2, Sunday (1) gives 6.
        int daysSinceMonday = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        monday.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
        return monday;
    }

    @Override
    protected int periodCount() {
        return 52;
    }

    @Override
    protected String label(Calendar start) {
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(start.getTime()) + "-"
                + new SimpleDateFormat("M月d日", Locale.CHINA).format(end.getTime());
    }

    @Override
    protected void previous(Calendar start) {
        start.add(Calendar.WEEK_OF_YEAR, -1);
    }

    @Override
    protected void next(Calendar start) {
        start.add(Calendar.WEEK_OF_YEAR, 1);
    }

    @Override
    protected void onPositive(Calendar start) {
        if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(String.valueOf(start.get(Calendar.YEAR)), String.valueOf(start.get(Calendar.MONTH) + 1),
                    String.valueOf(start.get(Calendar.DAY_OF_MONTH)));
        }
    }

    public interface OnPositiveClickListener {
        /**
         * The third argument, named dayOfWeek, carries the Monday's day of month.
         */
        void onClick(String year, String month, String dayOfWeek);
    }
}
