/*
 * A bottom picker with a day wheel and a half-day wheel. On confirm it hands the listener the
 * chosen day's time value and the half-day index.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the start or end of a leave counted in half days: a day and its morning (0) or
 * afternoon (1).
 */
public class AskForLeaveDayPickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(long time, int hourIndex);
    }

    public List<Long> mDays;
    public NumberPicker mDayWheel;
    public NumberPicker mHalfDayWheel;
    public OnPositiveClickListener mListener;

    public AskForLeaveDayPickerView(Context context) {
        super(context);
        List<String> labels = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The day list runs from 183 DAY units before now to 183 after. One label per day is
        // collected into labels for the wheel.
        mDays = days(now - 183 * DAY, now + 183 * DAY, labels);
        mDayWheel = addWheel(labels.toArray(new String[0]));
        // The wheel starts on the entry equal to the start of today, found by value in mDays.
        mDayWheel.setValue(mDays.indexOf(startOfDay(now)));
        mHalfDayWheel = addWheel(new String[]{"上午", "下午"});
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            // The day wheel's value indexes mDays directly because the wheel was built from labels
            // in the same order. Nothing is reported when no listener is set.
            mListener.onClick(mDays.get(mDayWheel.getValue()), mHalfDayWheel.getValue());
        }
    }
}
