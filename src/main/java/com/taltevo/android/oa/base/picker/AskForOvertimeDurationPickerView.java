/*
 * Builds a two-wheel picker for an overtime duration and reports the pick to its listener as a
 * single minute count.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Picks an overtime duration in hours (0 to 24) and half hours; answers in minutes.
 */
public class AskForOvertimeDurationPickerView extends OABottomPickerView {

    public interface OnPositiveClickListener {
        void onClick(int minutes);
    }

    public NumberPicker mHourWheel;
    public NumberPicker mHalfHourWheel;
    public OnPositiveClickListener mListener;

    public AskForOvertimeDurationPickerView(Context context, int minutes) {
        super(context);
        mHourWheel = addWheel(numbers(0, 24, "小时"));
        mHalfHourWheel = addWheel(new String[]{"00分钟", "30分钟"});
        setMinutes(minutes);
    }

    /** Shows the duration nearest below minutes. */
    public void setMinutes(int minutes) {
        // Rounds down to the half hour: 100 minutes gives hour 1 (100 / 60) and half-hour index 1
        // (40 ≥ 30), shown as 1 hour 30 minutes; hour counts above 24 stop at 24.
        mHourWheel.setValue(Math.min(minutes / 60, 24));
        mHalfHourWheel.setValue(minutes % 60 >= 30 ? 1 : 0);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            // Hour 2 with half-hour index 1 gives 2 * 60 + 30 = 150 minutes.
            mListener.onClick(mHourWheel.getValue() * 60 + mHalfHourWheel.getValue() * 30);
        }
    }
}
