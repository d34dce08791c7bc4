/*
 * Filter section that holds a start and an end report period, each a WorkReportDate with its
 * display text and millisecond bounds. Taps on either date reach their listeners only while the
 * section is enabled. The section starts disabled, so the screen must call setFilterEnable(true)
 * before dates can be picked. Picked periods come back through setStartDate and setEndDate, which
 * also update the labels. getValues turns each set period into JSON under its own key.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Filter section with a start and an end report date. Tapping either asks the screen to show a
 * date picker for the chosen report type; the dates can be picked only while the section is
 * enabled. Its values are the dates as JSON under "workreport_report_date_start" and
 * "workreport_report_date_end".
 */
public class WorkReportReportDateFilter implements Filter {

    public static final String KEY_START = "workreport_report_date_start";
    public static final String KEY_END = "workreport_report_date_end";

    public View mView;
    public TextView mTvStartDate;
    public TextView mTvEndDate;
    public WorkReportDate mStartDate;
    public WorkReportDate mEndDate;
    /**
     * Checked again inside the click handlers, on top of disabling the text views, so taps made
     * while the section is disabled never reach a listener.
     */
    public boolean mFilterEnable;
    public OnWorkReportStartDateClickListener mOnWorkReportStartDateClickListener;
    public OnWorkReportEndDateClickListener mOnWorkReportEndDateClickListener;

    public WorkReportReportDateFilter(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_report_date, null);
        mTvStartDate = mView.findViewById(R.id.tv_workreport_report_date_start);
        mTvEndDate = mView.findViewById(R.id.tv_workreport_report_date_end);
        mTvStartDate.setOnClickListener(v -> {
            if (mFilterEnable && mOnWorkReportStartDateClickListener != null) {
                mOnWorkReportStartDateClickListener.onClick(v);
            }
        });
        mTvEndDate.setOnClickListener(v -> {
            if (mFilterEnable && mOnWorkReportEndDateClickListener != null) {
                mOnWorkReportEndDateClickListener.onClick(v);
            }
        });
        // Starts disabled; until setFilterEnable(true) runs, taps on either date do nothing.
        setFilterEnable(false);
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // Each date is written on its own, so a set start with no end gives only KEY_START.
        if (mStartDate != null) {
            values.put(KEY_START, GsonHelper.toJson(mStartDate));
        }
        if (mEndDate != null) {
            values.put(KEY_END, GsonHelper.toJson(mEndDate));
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        String start = values == null ? null : values.getAsString(KEY_START);
        String end = values == null ? null : values.getAsString(KEY_END);
        // Each key is read on its own. A missing key clears that date and its label, so setValues
        // with an empty set acts like reset.
        setStartDate(start == null ? null : GsonHelper.fromJson(start, WorkReportDate.class));
        setEndDate(end == null ? null : GsonHelper.fromJson(end, WorkReportDate.class));
    }

    @Override
    public void reset() {
        // Going through the setters clears the labels as well as the stored dates.
        setStartDate(null);
        setEndDate(null);
    }

    public void setStartDate(WorkReportDate date) {
        mStartDate = date;
        // An empty label stands for no date; otherwise it shows the period's display text.
        mTvStartDate.setText(date == null ? "" : date.getDisplay());
    }

    public void setEndDate(WorkReportDate date) {
        mEndDate = date;
        mTvEndDate.setText(date == null ? "" : date.getDisplay());
    }

    public void setFilterEnable(boolean enable) {
        mFilterEnable = enable;
        // The text views' enabled state follows the flag, so the layout can show them as disabled.
        mTvStartDate.setEnabled(enable);
        mTvEndDate.setEnabled(enable);
    }

    public void setOnWorkReportStartDateClickListener(OnWorkReportStartDateClickListener listener) {
        mOnWorkReportStartDateClickListener = listener;
    }

    public void setOnWorkReportEndDateClickListener(OnWorkReportEndDateClickListener listener) {
        mOnWorkReportEndDateClickListener = listener;
    }

    public interface OnWorkReportStartDateClickListener {
        void onClick(View view);
    }

    public interface OnWorkReportEndDateClickListener {
        void onClick(View view);
    }

    /**
     * A picked report period: its display text, its first and its last millisecond.
     */
    public static class WorkReportDate {
        public String display;
        /**
         * Both bounds are epoch milliseconds. getValues and setValues carry all three fields
         * through JSON, so a stored period keeps its bounds as well as its text.
         */
        public long time;
        public long lastTime;

        public WorkReportDate(String display, long time, long lastTime) {
            this.display = display;
            this.time = time;
            this.lastTime = lastTime;
        }

        public String getDisplay() {
            return display;
        }

        public long getTime() {
            return time;
        }

        public long getLastTime() {
            return lastTime;
        }
    }
}
