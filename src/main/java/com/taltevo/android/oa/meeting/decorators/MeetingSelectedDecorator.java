/*
 * Paints the day text white on one stored date, which starts as today and can be replaced through
 * setDate.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * @Description decorator to change the appearance of the selected days
 */
public class MeetingSelectedDecorator implements DayViewDecorator {

    public CalendarDay date;

    public MeetingSelectedDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The day passed in must be non-null; equality compares only the calendar date.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }

    /**
     * The new date is used only when shouldDecorate is next called; drawings already made are not
     * changed.
     */
    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
