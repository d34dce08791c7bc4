/*
 * Builds a one-wheel day picker limited to the days between two times, starting with today as the
 * only choice and preselecting the latest day whenever the limits change. The listener gets the
 * chosen day as year, 1-based month and day of month.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks one day between two times; answers with its year, month (1 to 12) and day.
 */
public class OADate1PickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(int year, int month, int day);
    }

    public List<Long> mDays = new ArrayList<>();
    public NumberPicker mDayWheel;
    public OnPositiveClickListener mListener;

    public OADate1PickerView(Context context) {
        super(context);
        mDayWheel = addWheel(new String[]{""});
        long now = System.currentTimeMillis();
        setTimeLimit(now, now);
    }

    public void setTimeLimit(long minTime, long maxTime) {
        List<String> labels = new ArrayList<>();
        mDays = days(minTime, maxTime, labels);
        setValues(mDayWheel, labels.toArray(new String[0]));
        // Selects the latest day; when minTime is after maxTime no days are listed and index 0 is
        // used.
        mDayWheel.setValue(Math.max(mDays.size() - 1, 0));
    }

    public void setSeletedTime(long time) {
        int index = mDays.indexOf(startOfDay(time));
        if (index >= 0) {
            mDayWheel.setValue(index);
        }
    }

    /** The first millisecond of the chosen day. */
    public long getTimeMillis() {
        // With no days listed it falls back to the start of today.
        return mDays.isEmpty() ? startOfDay(System.currentTimeMillis()) : mDays.get(mDayWheel.getValue());
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(getTimeMillis());
            // Calendar.MONTH counts from 0, hence the + 1.
            mListener.onClick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
