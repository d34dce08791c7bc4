/*
 * Shows a popup at the bottom of the screen with one wheel of report periods, newest at index 0,
 * built once in the constructor from the subclass's firstPeriod, periodCount, label and previous.
 * The confirmed index is kept in mSelected, so getTimeMillis and getLastTimeMillis describe the
 * last confirmed period, and show restores the wheel to it. Confirm dismisses the popup and passes
 * a fresh Calendar for the period's start to onPositive.
 */
package com.taltevo.android.oa.base.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom picker of one report period (a day, a week or a month), newest first. Each period is
 * known by its first millisecond; the subclass lists the periods and names them.
 */
public abstract class WorkReportPeriodPickerView {

    public Activity mActivity;
    public PopupWindow mPopupWindow;
    public NumberPicker mNumberPicker;
    public List<Long> mStarts = new ArrayList<>();
    public int mSelected;

    public WorkReportPeriodPickerView(Activity activity) {
        mActivity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.view_workreport_period_picker, null);
        mNumberPicker = root.findViewById(R.id.np_workreport_period);
        // These overrides run from this constructor, before the subclass's own fields are set, so
        // they must not depend on subclass state.
        Calendar start = firstPeriod();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < periodCount(); i++) {
            mStarts.add(start.getTimeInMillis());
            labels.add(label(start));
            // previous moves the same Calendar back one period, so each pass lists the next older
            // period.
            previous(start);
        }
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(labels.size() - 1);
        mNumberPicker.setDisplayedValues(labels.toArray(new String[0]));
        mNumberPicker.setWrapSelectorWheel(false);
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        root.findViewById(R.id.tv_workreport_period_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        root.findViewById(R.id.tv_workreport_period_confirm).setOnClickListener(v -> {
            // mSelected only changes on confirm; a scroll followed by cancel is forgotten when
            // show resets the wheel.
            mSelected = mNumberPicker.getValue();
            mPopupWindow.dismiss();
            Calendar chosen = Calendar.getInstance();
            chosen.setTimeInMillis(getTimeMillis());
            onPositive(chosen);
        });

        mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show(View parent) {
        mNumberPicker.setValue(mSelected);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The first millisecond of the chosen period.
     */
    public long getTimeMillis() {
        return mStarts.get(mSelected);
    }

    /**
     * The last millisecond of the chosen period.
     */
    public long getLastTimeMillis() {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(getTimeMillis());
        next(end);
        // The next period's start minus one: a monthly period starting on the 1st at 00:00 ends on
        // its last day at 23:59:59.999.
        return end.getTimeInMillis() - 1;
    }

    protected static Calendar today() {
        Calendar c = Calendar.getInstance();
        // Keeps today's date and zeroes the time fields, giving local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    protected abstract Calendar firstPeriod();

    protected abstract int periodCount();

    protected abstract String label(Calendar start);

    protected abstract void previous(Calendar start);

    protected abstract void next(Calendar start);

    protected abstract void onPositive(Calendar start);
}
