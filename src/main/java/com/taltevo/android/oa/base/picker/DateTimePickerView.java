/*
 * Builds a day, hour and minute picker whose day wheel holds the starts of the days from about 183
 * days back to 183 days ahead, opening on today. The listener gets the chosen day's first
 * millisecond plus the hour (0 to 23) and minute (0 to 59) as separate values.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a day (half a year back to half a year ahead), an hour and a minute.
 */
public class DateTimePickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(long date, int hour, int minute);
    }

    public List<Long> mDays;
    public NumberPicker mDayWheel;
    public NumberPicker mHourWheel;
    public NumberPicker mMinuteWheel;
    public OnPositiveClickListener mListener;

    public DateTimePickerView(Context context) {
        super(context);
        List<String> labels = new ArrayList<>();
        long now = System.currentTimeMillis();
        // DAY is a long, so 183 * DAY is computed in long arithmetic and cannot overflow an int.
        mDays = days(now - 183 * DAY, now + 183 * DAY, labels);
        mDayWheel = addWheel(labels.toArray(new String[0]));
        mDayWheel.setValue(mDays.indexOf(startOfDay(now)));
        mHourWheel = addWheel(numbers(0, 23, "时"));
        mMinuteWheel = addWheel(numbers(0, 59, "分"));
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            mListener.onClick(mDays.get(mDayWheel.getValue()), mHourWheel.getValue(), mMinuteWheel.getValue());
        }
    }
}
