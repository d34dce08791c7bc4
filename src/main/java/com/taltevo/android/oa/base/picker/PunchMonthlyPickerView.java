/*
 * Builds a one-wheel month picker whose entries are the first milliseconds of each month between
 * two times, labelled with year and month and preselecting the latest. Both setTimeLimit and
 * setSeletedTime reduce times to their month's start through monthOf, so lookups match list
 * entries by value.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a month between two times; answers with the first millisecond of the month.
 */
public class PunchMonthlyPickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(long seconds);
    }

    public List<Long> mMonths = new ArrayList<>();
    public NumberPicker mMonthWheel;
    public OnPositiveClickListener mListener;

    public PunchMonthlyPickerView(Context context) {
        super(context);
        mMonthWheel = addWheel(new String[]{""});
        long now = System.currentTimeMillis();
        setTimeLimit(now, now);
    }

    /** The months from the one of start to the one of end. */
    public void setTimeLimit(long start, long end) {
        mMonths.clear();
        List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        Calendar month = monthOf(start);
        long last = monthOf(end).getTimeInMillis();
        // A start in mid-March and an end in May give three entries, March, April and May; the end
        // month is kept because its start equals last.
        while (month.getTimeInMillis() <= last) {
            mMonths.add(month.getTimeInMillis());
            labels.add(format.format(month.getTime()));
            month.add(Calendar.MONTH, 1);
        }
        setValues(mMonthWheel, labels.toArray(new String[0]));
        mMonthWheel.setValue(mMonths.size() - 1);
    }

    public void setSeletedTime(long time) {
        // Times outside the listed months leave the selection unchanged.
        int index = mMonths.indexOf(monthOf(time).getTimeInMillis());
        if (index >= 0) {
            mMonthWheel.setValue(index);
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        // Nothing is reported when the list is empty.
        if (mListener != null && !mMonths.isEmpty()) {
            mListener.onClick(mMonths.get(mMonthWheel.getValue()));
        }
    }

    private static Calendar monthOf(long time) {
        Calendar c = Calendar.getInstance();
        // Clearing the time of day first, then moving to day 1, gives the month's first local
        // millisecond.
        c.setTimeInMillis(startOfDay(time));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }
}
