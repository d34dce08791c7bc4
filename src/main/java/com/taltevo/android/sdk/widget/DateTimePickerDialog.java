/*
 * Builds an AlertDialog with a DatePicker above a 24-hour TimePicker, both set from the given
 * Calendar, or from the current time when it is null. The buttons only forward to the listener;
 * the dialog computes no result itself, so the listener calls getCalendar, which reads both
 * pickers at that moment. The static helpers turn a Calendar, or a dash-separated text, into the
 * DISPLAY_PATTERN form in the default locale.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Asks for a date and a time of day, starting from a given moment; on confirm the listener reads
 * the picked moment with getCalendar. Also formats moments the way the app shows a date and time.
 */
public class DateTimePickerDialog {

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    /**
     * Month and day are not zero-padded; hour and minute are, in 24-hour form.
     */
    private static final String DISPLAY_PATTERN = "yyyy年M月d日 HH:mm";

    private final AlertDialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public DateTimePickerDialog(Context context, final OnConfirmClickedListener listener, String title, Calendar calendar) {
        // The given Calendar is only read, never changed.
        Calendar start = calendar == null ? Calendar.getInstance() : calendar;
        mDatePicker = new DatePicker(context);
        // Calendar and DatePicker both count months from zero, so the value passes through as it
        // is. The null listener means picker changes are only read on demand.
        mDatePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(start.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        // The pickers are stacked inside a scroll view, so both stay reachable when they do not
        // fit the dialog's height.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scrollView)
                .setNegativeButton(R.string.core_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the buttons then only close the dialog.
                        if (listener != null) {
                            listener.onCancelClicked();
                        }
                    }
                })
                .setPositiveButton(R.string.core_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirmClicked();
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    /**
     * The picked date and time, to the minute.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included, so the result falls
        // exactly on the minute.
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute());
        return calendar;
    }

    public static String getDateAndTimeString(Context context, Calendar calendar) {
        // A null calendar gives an empty string.
        return calendar == null ? "" : new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * A "yyyy-MM-dd HH:mm" text shown the same way; any other text comes back as it is.
     */
    public static String getDateAndTimeString(Context context, String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Only text that starts with year-month-day and hour:minute, with dashes and a colon,
            // parses; parse(String) ignores anything after a match.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(dateTime);
            return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            // Text that does not parse, an empty string included, comes back as given.
            return dateTime;
        }
    }
}
