/*
 * Builds a three-wheel bottom picker for the start or end of an hour-based leave: a day wheel
 * covering about half a year on each side of today, an hour wheel and a half-hour wheel. On
 * confirm it hands the listener the chosen day's first millisecond with the raw hour and half-hour
 * indexes, and the caller combines them.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the start or end of a leave counted in hours: a day, an hour and a half hour
 * (minIndex 0 is :00, 1 is :30).
 */
public class AskForLeaveHourPickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(long time, int hourIndex, int minIndex);
    }

    public List<Long> mDays;
    public NumberPicker mDayWheel;
    public NumberPicker mHourWheel;
    public NumberPicker mHalfHourWheel;
    public OnPositiveClickListener mListener;

    public AskForLeaveHourPickerView(Context context) {
        super(context);
        List<String> labels = new ArrayList<>();
        long now = System.currentTimeMillis();
        mDays = days(now - 183 * DAY, now + 183 * DAY, labels);
        mDayWheel = addWheel(labels.toArray(new String[0]));
        // indexOf finds today by value through Long.equals, since both values come from startOfDay
        // at local midnight.
        mDayWheel.setValue(mDays.indexOf(startOfDay(now)));
        mHourWheel = addWheel(numbers(0, 23, "时"));
        mHalfHourWheel = addWheel(new String[]{"00分", "30分"});
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            mListener.onClick(mDays.get(mDayWheel.getValue()), mHourWheel.getValue(), mHalfHourWheel.getValue());
        }
    }
}
