/*
 * Colors the day text of one stored date with a fixed opaque color. The date starts as today and
 * can be replaced through setDate.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * @Description decorator to change the text color of today
 */
public class MeetingTodayDecorator implements DayViewDecorator {

    public CalendarDay date;

    public MeetingTodayDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only a day equal to the stored date matches; a null stored date matches nothing.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The literal is an ARGB int with full alpha, written in hex.
        view.addSpan(new ForegroundColorSpan(0xff10a1f1));
    }

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
