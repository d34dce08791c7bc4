/*
 * Builds column-based date and time pickers on DateTimePicker and reports the confirmed choice
 * through OnPickResultListener. The pickers cover a day with hour and minute, a full date, a year
 * and month, a day with a part of day, a week, and a year. Each show method works out the starting
 * timestamps from currentTime, adds one column per pattern constant, registers a confirm handler,
 * and then calls a show variant with the default value. The confirm handlers read each column back
 * with getString and getTimeStemp, using the same pattern key the column was added under. Where
 * several columns are involved, the handler merges their separate timestamps field by field into
 * one Calendar. All calendars and formats use Locale.CHINA.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.picker.Picker;
import com.taltevo.android.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择器
 */
public class DateTimePickerUtil {

    /**
     * These patterns serve two roles: they are SimpleDateFormat patterns for labels, and they are
     * the keys that name columns in getString and getTimeStemp. Changing one changes both the
     * label format and the lookup key.
     */
    public static final String PATTERN_DAY = "dd日";
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK = "MM月dd日 E";
    public static final String PATTERN_MONTH = "MM月";
    public static final String PATTERN_YEAR = "yyyy年";
    public static final String PATTERN_MONTH_DAY = "MM月dd日";
    public static final String PATTERN_YEAR_MONTH_DAY = "yyyy年MM月dd日";
    public static final String PATTERN_YEAR_MONTH_DAY_DAYOFWEEK = "yyyy年MM月dd日 E";
    public static final String PATTERN_HOUR = "HH";
    public static final String PATTERN_MINUTE = "mm";
    /**
     * These are the part-of-day labels. showHalfDayPicker puts them in an order where the period
     * containing currentTime comes first.
     */
    public static final String STRING_PERIOD_AM = "上午";
    public static final String STRING_PERIOD_PM = "下午";
    public static final String STRING_PERIOD_NIGHT = "晚上";

    /**
     * timestamp is the merged value each show method computes, and date is a display string joined
     * from the selected column labels. Each show method builds both values in its own way.
     */
    public interface OnPickResultListener{
        void onResult(DateTimePicker dateTimePicker, long timestamp, String date);
    }

    /**
     * Merges the hour picker's three columns into one instant. The date fields come from the day
     * column's timestamp, the hour of day from the hour column's timestamp, and the minute from
     * the minute column's timestamp. For example, day 5 Mar, an hour column at 14:xx and a minute
     * column at hh:30 give 5 Mar 14:30:00.000. The columns must have been added under
     * PATTERN_MONTH_DAY_DAYOFWEEK, PATTERN_HOUR and PATTERN_MINUTE.
     */
    public static long getHourTime(DateTimePicker dateTimePicker) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        long time = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH_DAY_DAYOFWEEK);
        long hour = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_HOUR);
        long minute = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MINUTE);

        calendar.setTimeInMillis(time);
        // c is reused as a scratch calendar. Only HOUR_OF_DAY is taken from the hour value before
        // c is overwritten with the minute value.
        c.setTimeInMillis(hour);
        calendar.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        c.setTimeInMillis(minute);
        calendar.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        // Clearing these makes the result land exactly on the minute, whatever seconds the day
        // column's timestamp carried.
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        return calendar.getTimeInMillis();
    }

    /**
     * 小时选择器
     */
    public static void showHourPicker(Context context, long currentTime, long defaultTime, final OnPickResultListener onPickResultListener) {
        // Rounds currentTime up to a half-hour slot to get the starting values of the hour and
        // minute columns. At 10:12 the hour comes from 10:12 and the minute from 10:30. At 10:30
        // or 10:45 both become 11:00. The date column still starts at currentTime itself.
        Calendar c1 = Calendar.getInstance(Locale.CHINA);
        c1.setTimeInMillis(currentTime);

        long yearAndMonthAndDay = currentTime;
        long hour;
        long minute;
        if (c1.get(Calendar.MINUTE) < 30) {
            c1.set(Calendar.MINUTE, 30);
            hour = currentTime;
            minute = c1.getTimeInMillis();
        } else {
            // add is used rather than set, so 23:40 rolls over to 00:00 on the next day instead of
            // staying on the same date.
            c1.add(Calendar.HOUR_OF_DAY, 1);
            c1.set(Calendar.MINUTE, 0);
            hour = c1.getTimeInMillis();
            minute = c1.getTimeInMillis();
        }

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_MONTH_DAY_DAYOFWEEK,  yearAndMonthAndDay,100, false, 1, Calendar.DAY_OF_YEAR, 2,
                new DateTimePicker.OnCreateStringListener() {

                    @Override
                    public String onCreateString(long timestamp) {
                        SimpleDateFormat standardFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                        // Dates are compared as formatted strings rather than as timestamps, so
                        // any time on the current calendar day is shown as 今天.
                        if (standardFormat.format(timestamp).equals(standardFormat.format(System.currentTimeMillis()))) {
                            return "今天";
                        }
                        return new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA).format(timestamp);
                    }
                })
                .addPicker(PATTERN_HOUR, hour,24, false,  1, Calendar.HOUR_OF_DAY, 1, null)
                .addPicker(PATTERN_MINUTE, minute,2, false, 30,  Calendar.MINUTE, 1,null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        // With a null listener, confirming does nothing more here. The display
                        // string is "day hour:minute" built from the column labels, while the
                        // timestamp comes from getHourTime.
                        if (null != onPickResultListener) {
                            String day = dateTimePicker.getString(DateTimePickerUtil.PATTERN_MONTH_DAY_DAYOFWEEK);
                            String hour = dateTimePicker.getString(DateTimePickerUtil.PATTERN_HOUR);
                            String minute = dateTimePicker.getString(DateTimePickerUtil.PATTERN_MINUTE);
                            long timestamp = getHourTime(dateTimePicker);

                            onPickResultListener.onResult(dateTimePicker, timestamp, day + " " + hour + ":" + minute);
                        }
                    }
                })
                .show(defaultTime);
    }

    /**
     * 日选择
     * @param currentDate
     * @param defaultDate
     */
    public static void showDayPicker(Context context, long currentDate, long defaultDate, final OnPickResultListener onPickResultListener) {
        // The date picker starts from tomorrow. currentDate gets its hour set to 0 and one day
        // added; the minutes and seconds are left as they were. For example, 31 Jan 15:20 gives a
        // minDate of 1 Feb 00:20. The year and month columns start at minDate, and the day column
        // starts on the 1st of that month.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(currentDate);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);/**天偏移*/
        long minDate=calendar.getTimeInMillis();
        // calendar stays on minDate's month, so getActualMaximum gives the initial day column that
        // month's length, for example 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long firstDay = calendar.getTimeInMillis();
        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_YEAR, minDate,50, false,  1, Calendar.YEAR, 1,null)
                .addPicker(PATTERN_MONTH, minDate,12, false, 1,  Calendar.MONTH, 1,null)
                .addPicker(PATTERN_DAY, firstDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), false, 1, Calendar.DAY_OF_MONTH, 1,null)
                .addOnTargetChangedListener(PATTERN_MONTH, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {

                    @Override
                    public boolean onChanged(long timestamp, List<String> outList, Picker target) {
                        // Refills the day column for the month in timestamp, taking the year from
                        // the year column. It writes one dd日 label per day of that month.
                        outList.clear();
                        int action = target.getPosition();

                        Calendar c1 = Calendar.getInstance(Locale.CHINA);
                        c1.setTimeInMillis(timestamp);
                        int month = c1.get(Calendar.MONTH);

                        c1.setTimeInMillis(dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_YEAR));
                        c1.set(Calendar.YEAR, c1.get(Calendar.YEAR));
                        // The day is set to 1 before the month changes, so a day like 31 cannot
                        // spill into the following month when the target month is shorter.
                        c1.set(Calendar.DAY_OF_MONTH, 1);
                        c1.set(Calendar.MONTH, month);

                        for (int i = 1; i <= c1.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            c1.set(Calendar.DAY_OF_MONTH, i);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateTimePickerUtil.PATTERN_DAY);
                            String weekString = simpleDateFormat.format(c1.getTimeInMillis());
                            outList.add(weekString);
                        }
                        // The previously selected index is kept but clamped to the new last day.
                        // For example, index 30 (day 31) in a 30-day month becomes index 29 (day
                        // 30).
                        action = action >= outList.size()  ? outList.size() - 1 : action;
                        target.setData(outList);
                        target.setPosition(action);

                        return false;
                    }
                })
                .addOnTargetChangedListener(PATTERN_YEAR, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {

                    @Override
                    public boolean onChanged(long timestamp, List<String> outList, Picker target) {
                        // Same rebuild as above, but here the year comes from timestamp and the
                        // month from the month column. This matters for February: 2024 gives 29
                        // labels and 2023 gives 28.
                        outList.clear();
                        int action = target.getPosition();

                        Calendar c1 = Calendar.getInstance(Locale.CHINA);
                        c1.setTimeInMillis(timestamp);
                        int year = c1.get(Calendar.YEAR);

                        c1.setTimeInMillis(dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH));
                        int month = c1.get(Calendar.MONTH);
                        c1.set(Calendar.YEAR, year);
                        c1.set(Calendar.MONTH, month);

                        for (int i = 1; i <= c1.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            c1.set(Calendar.DAY_OF_MONTH, i);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateTimePickerUtil.PATTERN_DAY);
                            String weekString = simpleDateFormat.format(c1.getTimeInMillis());
                            outList.add(weekString);
                        }

                        action = action >= outList.size()  ? outList.size() - 1 : action;
                        target.setData(outList);
                        target.setPosition(action);

                        return false;
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        // Builds one timestamp from the year, month and day columns. The time of
                        // day comes from the year column's timestamp. The display string joins the
                        // three labels with no separator, for example 2024年03月05日.
                        if (null != onPickResultListener) {
                            Calendar c1 = Calendar.getInstance(Locale.CHINA);
                            Calendar c2 = Calendar.getInstance(Locale.CHINA);
                            String year = dateTimePicker.getString(DateTimePickerUtil.PATTERN_YEAR);
                            String month = dateTimePicker.getString(DateTimePickerUtil.PATTERN_MONTH);
                            String day = dateTimePicker.getString(DateTimePickerUtil.PATTERN_DAY);
                            long timestampYear = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_YEAR);
                            long timestampMonth = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH);
                            long timestampDay = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_DAY);

                            c1.setTimeInMillis(timestampYear);
                            c2.setTimeInMillis(timestampMonth);
                            c1.set(Calendar.MONTH, c2.get(Calendar.MONTH));
                            c2.setTimeInMillis(timestampDay);
                            c1.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH));
                            onPickResultListener.onResult(dateTimePicker, c1.getTimeInMillis(), year + month + day);
                        }
                    }
                })
                .show(defaultDate);
    }

    /**
     * 月选择器
     */
    public static void showMonthPicker(Context context, long currentTime, long defaultTime, final OnPickResultListener onPickResultListener) {
        // With a null context, the method returns without building or showing a picker.
        if (null == context) {
            return;
        }
        // 在当前时间基础上加上一个月
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.MONTH, 1); // 时间偏移
        // minDate is one month after currentTime, and both columns start there. add clamps the
        // day, so 31 Jan becomes the last day of February.
        long minDate = calendar.getTimeInMillis();

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_YEAR, minDate,50, false,  1, Calendar.YEAR, 1,null)
                .addPicker(PATTERN_MONTH, minDate,12, false, 1,  Calendar.MONTH, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        // The display string joins the year and month labels with no separator,
                        // for example 2024年03月.
                        if (null != onPickResultListener) {
                            Calendar c1 = Calendar.getInstance(Locale.CHINA);
                            Calendar c2 = Calendar.getInstance(Locale.CHINA);
                            String year = dateTimePicker.getString(DateTimePickerUtil.PATTERN_YEAR);
                            String month = dateTimePicker.getString(DateTimePickerUtil.PATTERN_MONTH);
                            long timestampYear = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_YEAR);
                            long timestampMonth = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH);

                            c1.setTimeInMillis(timestampYear);
                            c2.setTimeInMillis(timestampMonth);
                            // The result keeps the day and time of the year column's timestamp,
                            // with only the month replaced. Calendar.add clamps the day, so the
                            // 31st becomes the last day of a shorter month.
                            c1.add(Calendar.MONTH, c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));
                            onPickResultListener.onResult(dateTimePicker, c1.getTimeInMillis(), year + month);
                        }
                    }
                })
                .show(defaultTime);
    }

    /**
     * 上午/下午 选择器
     */
    public static void showHalfDayPicker(Context context, long currentTime, long defaultTime, final OnPickResultListener onPickResultListener) {
        // Shows a day column and a three-entry part-of-day column. The part-of-day column starts
        // with the period that contains currentTime: hours 0–11 start with 上午, hours 12–17 with
        // 下午, and hours 18–23 with 晚上. The other two periods follow in a rotating order.
        Calendar c1 = Calendar.getInstance(Locale.CHINA);
        c1.setTimeInMillis(currentTime);

        int hour = c1.get(Calendar.HOUR_OF_DAY);
        // strings is final because the anonymous label listener below reads it.
        final String[] strings = new String[3];
        if (hour >= 0 && hour < 12) {
            strings[0] = STRING_PERIOD_AM;
            strings[1] = STRING_PERIOD_PM;
            strings[2] = STRING_PERIOD_NIGHT;
        } else if (hour >= 12 && hour < 18) {
            strings[0] = STRING_PERIOD_PM;
            strings[1] = STRING_PERIOD_NIGHT;
            strings[2] = STRING_PERIOD_AM;
        } else {
            strings[0] = STRING_PERIOD_NIGHT;
            strings[1] = STRING_PERIOD_AM;
            strings[2] = STRING_PERIOD_PM;
        }

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_MONTH_DAY_DAYOFWEEK,  currentTime, 100, false, 1, Calendar.DAY_OF_YEAR, 2,
                new DateTimePicker.OnCreateStringListener() {

                    @Override
                    public String onCreateString(long timestamp) {
                        String dayOfWeek = "今天";
                        SimpleDateFormat standardFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                        String sstring = standardFormat.format(timestamp);
                        String cstring = standardFormat.format(System.currentTimeMillis()); // 当前日期
                        if (!sstring.equals(cstring)) {
                            dayOfWeek = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK , Locale.CHINA).format(timestamp); // 周几
                        }
                        return dayOfWeek;
                    }
                })
                .addPicker(PATTERN_HOUR, currentTime, 3, false,  1, Calendar.HOUR_OF_DAY, 1, new DateTimePicker.OnCreateStringListener() {

                            // This counter is kept across calls on this listener instance. Each
                            // label request for a timestamp other than currentTime takes the next
                            // entry, so the labels depend on the order in which the picker
                            // requests them.
                            public int i = 1;

                            @Override
                            public String onCreateString(long timestamp) {
                                String halfDay = strings[0];
                                // The entry for currentTime itself always gets strings[0], the
                                // period that contains currentTime.
                                if (currentTime == timestamp) {
                                    halfDay = strings[0];
                                } else {
                                    halfDay = strings[i++];
                                }
                                return halfDay;
                            }
                        })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        // Only the day column's timestamp is reported. The chosen period appears
                        // only in the display string, for example "今天 下午".
                        if (null != onPickResultListener) {
                            String day = dateTimePicker.getString(DateTimePickerUtil.PATTERN_MONTH_DAY_DAYOFWEEK);
                            String hour = dateTimePicker.getString(DateTimePickerUtil.PATTERN_HOUR);
                            long timestamp = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH_DAY_DAYOFWEEK);

                            onPickResultListener.onResult(dateTimePicker, timestamp, day + " " + hour);
                        }
                    }
                })
                .showHalfDayPicker(defaultTime);
    }

    /**
     * 周选择器
     * @param currentTime
     * @param defaultTime 默认时间
     * @param onPickResultListener
     */
    public static void showWeekPicker(Context context, long currentTime, long defaultTime, final OnPickResultListener onPickResultListener) {
        // cur is one week after currentTime, moved to the Monday of the week Calendar assigns it
        // to, and becomes the column's starting entry. def does the same for defaultTime and is
        // used only for the initial label.
        Calendar cur = Calendar.getInstance(Locale.CHINA);
        cur.setTimeInMillis(currentTime);
        cur.add(Calendar.DAY_OF_YEAR, 7); // 时间偏移
        cur.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        Calendar def = Calendar.getInstance(Locale.CHINA);
        def.setTimeInMillis(defaultTime);
        def.add(Calendar.DAY_OF_YEAR, 7); // 时间偏移
        def.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // weekString is the initial label: it runs from defaultTime's date to def's date, both in
        // yyyy年MM月dd日 form.
        String weekString = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY,Locale.CHINA).format(defaultTime) + " - " + new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY,Locale.CHINA).format(def.getTimeInMillis());

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        // 设置两边的padding
        int padding = DensityUtils.dp2px(context, 16);
        dateTimePicker.setPickerContainerPadding(padding, 0, padding, 0);
        dateTimePicker.addPicker(PATTERN_YEAR_MONTH_DAY, cur.getTimeInMillis(), 50,  false, 7,  Calendar.DAY_OF_YEAR, 1,
                new DateTimePicker.OnCreateStringListener() {

                    @Override
                    public String onCreateString(long timestamp) {
                        // Each entry is labelled as a span from its date to six days later, for
                        // example 2024年03月11日 - 2024年03月17日.
                        String weekString = "";
                        int dayNum = 6;// 周偏移
                        Calendar c1 = Calendar.getInstance(Locale.CHINA);
                        c1.setTimeInMillis(timestamp);
                        c1.add(Calendar.DAY_OF_WEEK, dayNum);
                        weekString += new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY,Locale.CHINA).format(timestamp) + " - " + new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY,Locale.CHINA).format(c1.getTimeInMillis());
                        return weekString;
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        // Reports midnight at the start of the selected entry's day. The display
                        // string is the column's getString value, the same span label as above.
                        if (null != onPickResultListener) {
                            Calendar c1 = Calendar.getInstance(Locale.CHINA);
                            c1.setTimeInMillis(dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_YEAR_MONTH_DAY));
                            c1.set(Calendar.HOUR_OF_DAY, 0);
                            c1.clear(Calendar.MINUTE);
                            c1.clear(Calendar.SECOND);
                            c1.clear(Calendar.MILLISECOND);
                            onPickResultListener.onResult(dateTimePicker, c1.getTimeInMillis(), dateTimePicker.getString(DateTimePickerUtil.PATTERN_YEAR_MONTH_DAY));
                        }
                    }
                })
                .showWeekPicker(weekString);
    }

    /**
     * 年选择器
     */
    public static void showYearPicker(Context context, long currentTime, long defaultTime, final OnPickResultListener onPickResultListener) {
        // A year-only picker whose column starts at currentTime. The reported timestamp is the
        // column's own, so it keeps whatever month and time that value carries.
        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_YEAR, currentTime,50, false,  1, Calendar.YEAR, 1,null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {

                    @Override
                    public void onClick() {
                        if (null != onPickResultListener) {
                            String year = dateTimePicker.getString(DateTimePickerUtil.PATTERN_YEAR);
                            long timestampYear = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_YEAR);
                            onPickResultListener.onResult(dateTimePicker, timestampYear, year);
                        }
                    }
                })
                .show(defaultTime);
    }

}
