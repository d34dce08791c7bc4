package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.sdk.widget.picker.Picker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A dialog of side-by-side wheels of dates or times. Each wheel is keyed by its date pattern and
 * holds a run of timestamps, one calendar step apart; the texts come from the pattern or from a
 * listener. A wheel may refill another one when it turns.
 */
public class DateTimePicker {

    public interface OnCreateStringListener {
        String onCreateString(long timestamp);
    }

    public interface OnPositiveClickListener {
        void onClick();
    }

    /**
     * Told when the source wheel turns, with the timestamp it now shows; it may fill outList and
     * the target wheel itself. Returning true lets the picker show outList in the target.
     */
    public interface OnTargetChangedListener {
        boolean onChanged(long timestamp, List<String> outList, Picker target);
    }

    private static class Column {
        Picker picker;
        List<Long> timestamps = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        String pattern;
    }

    public Context mContext;
    public LinearLayout mContainer;
    public Map<String, Column> mColumns = new LinkedHashMap<>();
    public String mPositiveText;
    public OnPositiveClickListener mOnPositiveClickListener;
    public AlertDialog mDialog;

    public DateTimePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Adds a wheel of count entries starting at start, each step units of calendarField after the
     * one before.
     */
    public DateTimePicker addPicker(String pattern, long start, int count, boolean wrap, int step, int calendarField,
                                    int weight, OnCreateStringListener listener) {
        final Column column = new Column();
        column.pattern = pattern;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(start);
        for (int i = 0; i < count; i++) {
            long timestamp = calendar.getTimeInMillis();
            column.timestamps.add(timestamp);
            column.texts.add(listener != null ? listener.onCreateString(timestamp) : format.format(timestamp));
            calendar.add(calendarField, step);
        }
        column.picker = new Picker(mContext);
        column.picker.setData(column.texts);
        column.picker.setWrapSelectorWheel(wrap);
        mContainer.addView(column.picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        mColumns.put(pattern, column);
        return this;
    }

    public DateTimePicker addOnTargetChangedListener(String sourcePattern, String targetPattern, final OnTargetChangedListener listener) {
        final Column source = mColumns.get(sourcePattern);
        final Column target = mColumns.get(targetPattern);
        if (source == null || target == null) {
            return this;
        }
        source.picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<String> outList = new ArrayList<>();
                if (listener.onChanged(source.timestamps.get(newVal), outList, target.picker)) {
                    target.picker.setData(outList);
                }
                // The target column takes the texts its wheel now shows, each with the timestamp
                // its pattern reads from it, so a refilled wheel reads back what it shows.
                SimpleDateFormat format = new SimpleDateFormat(target.pattern, Locale.CHINA);
                target.texts.clear();
                target.timestamps.clear();
                for (String text : target.picker.getDisplayedValues()) {
                    target.texts.add(text);
                    target.timestamps.add(format.parse(text, new ParsePosition(0)).getTime());
                }
            }
        });
        return this;
    }

    public DateTimePicker setPositionButton(String text, OnPositiveClickListener listener) {
        mPositiveText = text;
        mOnPositiveClickListener = listener;
        return this;
    }

    public void setPickerContainerPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    /**
     * Shows the dialog with each wheel on the entry that reads like defaultTime, or on its first
     * entry when none does.
     */
    public void show(long defaultTime) {
        for (Column column : mColumns.values()) {
            String text = new SimpleDateFormat(column.pattern, Locale.CHINA).format(defaultTime);
            int position = 0;
            for (int i = 0; i < column.timestamps.size(); i++) {
                if (new SimpleDateFormat(column.pattern, Locale.CHINA).format(column.timestamps.get(i)).equals(text)) {
                    position = i;
                    break;
                }
            }
            column.picker.setPosition(position);
        }
        showDialog();
    }

    /**
     * Shows the dialog with the first wheel (the day) on the entry that reads like defaultTime and
     * the period wheel on its first entry, the period that is now.
     */
    public void showHalfDayPicker(long defaultTime) {
        boolean first = true;
        for (Column column : mColumns.values()) {
            int position = 0;
            if (first) {
                String text = new SimpleDateFormat(column.pattern, Locale.CHINA).format(defaultTime);
                for (int i = 0; i < column.timestamps.size(); i++) {
                    if (new SimpleDateFormat(column.pattern, Locale.CHINA).format(column.timestamps.get(i)).equals(text)) {
                        position = i;
                        break;
                    }
                }
                first = false;
            }
            column.picker.setPosition(position);
        }
        showDialog();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the dialog with each wheel on the entry whose text is the given one, or on its first
     * entry when none is.
     */
    public void showWeekPicker(String text) {
        for (Column column : mColumns.values()) {
            column.picker.setPosition(Math.max(0, column.texts.indexOf(text)));
        }
        showDialog();
    }

    private void showDialog() {
        mDialog = new AlertDialog.Builder(mContext)
                .setView(mContainer)
                .setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnPositiveClickListener != null) {
                            mOnPositiveClickListener.onClick();
                        }
                    }
                })
                .create();
        mDialog.show();
    }

    /**
     * The text the wheel of this pattern shows now.
     */
    public String getString(String pattern) {
        Column column = mColumns.get(pattern);
        if (column == null) {
            return "";
        }
        String[] shown = column.picker.getDisplayedValues();
        int position = column.picker.getPosition();
        return shown != null && position < shown.length ? shown[position] : "";
    }

    /**
     * The timestamp of the entry the wheel of this pattern stands on.
     */
    public long getTimeStemp(String pattern) {
        Column column = mColumns.get(pattern);
        if (column == null || column.timestamps.isEmpty()) {
            return 0;
        }
        int position = Math.min(column.picker.getPosition(), column.timestamps.size() - 1);
        return column.timestamps.get(position);
    }
}
