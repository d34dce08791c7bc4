/*
 * Provides the shared shell of the bottom pickers: a vertical panel with a cancel and a confirm
 * text button above a horizontal row of wheels, hidden until shown. Subclasses call addWheel from
 * their constructors, after this constructor has built mWheels, and fill the wheels with the
 * static helpers for numbered or per-day labels. Confirm first hides the panel and then calls the
 * subclass's onConfirm, which reads the wheels and calls its own listener; cancel only hides.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.taltevo.android.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A picker panel for the bottom of a page: wheels under a cancel / confirm bar. The page adds
 * {@link #getView()} to its layout; the panel stays hidden until {@link #show()}.
 */
public abstract class OABottomPickerView {

    /**
     * Used to size day ranges; stepping from one day to the next goes through nextDay instead.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public Context mContext;
    public LinearLayout mView;
    public LinearLayout mWheels;

    public OABottomPickerView(Context context) {
        mContext = context;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes taps that land on its empty areas, so they do not reach the
        // views beneath it.
        mView.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtils.dp2px(context, 12);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> hide());
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            hide();
            onConfirm();
        });
        // Weight 1 on zero-width children splits the bar evenly; the confirm text is end-aligned
        // in the right half.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mView.addView(bar);
        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mView.addView(mWheels);
        mView.setVisibility(View.GONE);
    }

    protected NumberPicker addWheel(String[] values) {
        NumberPicker wheel = new NumberPicker(mContext);
        // Blocking descendant focus keeps the wheel's text field from taking focus and opening the
        // keyboard on tap.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        setValues(wheel, values);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void setValues(NumberPicker wheel, String[] values) {
        // Clearing the labels first lets the range change without the wheel reading the old label
        // array for values it may not cover; an empty array still leaves a range of 0 to 0.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.length - 1, 0));
        wheel.setDisplayedValues(values);
    }

    protected static String[] numbers(int from, int to, String unit) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            // Pads single digits: numbers(0, 23, "时") yields "00时" through "23时".
            values[i - from] = (i < 10 ? "0" + i : String.valueOf(i)) + unit;
        }
        return values;
    }

    /** The starts of the days from first to last, and their labels into labels. */
    protected static List<Long> days(long first, long last, List<String> labels) {
        List<Long> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 EEE", Locale.CHINA);
        // Starts at the first day's midnight and keeps every day whose start is at or before last,
        // so the day containing last is included.
        for (long day = startOfDay(first); day <= last; day = nextDay(day)) {
            days.add(day);
            labels.add(format.format(day));
        }
        return days;
    }

    private static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // Adding a calendar day rather than DAY keeps each step on local midnight when a day is
        // not 24 hours long.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    protected static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    protected abstract void onConfirm();

    public View getView() {
        return mView;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }
}
