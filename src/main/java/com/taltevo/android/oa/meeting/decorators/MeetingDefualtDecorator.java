/*
 * Draws the day number of one date, curCalendar, into that day's selection drawable.
 * shouldDecorate matches only that date, comparing year, month and day. decorate first works out
 * isToday, isUnEnable and mDay into instance fields, then builds the drawables that read them, so
 * that order must stay. A transparent span hides the library's own day text, so the number painted
 * in the bitmap is what the user sees: colored text normally, white on a circle when the day is
 * checked or pressed. Size and radius are static and shared by all instances.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * @Description decorator to change the appearance of the selected days
 */
public class MeetingDefualtDecorator implements DayViewDecorator {
    public static final String TAG = "MeetingDefualtDecorator";
    /**
     * decorate reads both bounds without a null check, so they must be non-null.
     */
    public Calendar mMinCalendar;
    public Calendar mMaxCalendar;
    public Calendar mCalendar;
    public Context context;
    /**
     * This is the text painted into the bitmaps. It is first set to the maximum's day number, then
     * replaced by the decorated day.
     */
    public String mDay;
    public boolean isUnEnable;
    public boolean isToday;

    /**
     * The bitmap is 1dp shorter than it is wide; the circle sits at the top, centered at y =
     * radius.
     */
    public static int mHeight = StaticUtils.dpToPixel(39);
    public static int mWidth = StaticUtils.dpToPixel(40);
    public static float radius = StaticUtils.dpToPixel(37) / 2;

    public MeetingDefualtDecorator(Context context, Calendar minCalendar, Calendar maxCalendar, Calendar curCalendar) {
        this.context = context;
        this.mMinCalendar = minCalendar;
        this.mMaxCalendar = maxCalendar;
        this.mCalendar = curCalendar;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // Only calendar fields are compared, so the time of day held in curCalendar has no effect
        // on the match.
        return mCalendar != null && day != null && (mCalendar.get(Calendar.YEAR) == day.getYear())
                && (mCalendar.get(Calendar.MONTH) == day.getMonth())
                && (mCalendar.get(Calendar.DAY_OF_MONTH) == day.getDay());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Today is read from the device clock on each decorate call, so a drawable built before
        // midnight keeps the previous day's highlight.
        Calendar todayCalendar = Calendar.getInstance();
        int todayYear = todayCalendar.get(Calendar.YEAR);
        int todayMonth = todayCalendar.get(Calendar.MONTH);
        int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        int year;
        int month;
        int day;
        year = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH);
        day = mCalendar.get(Calendar.DAY_OF_MONTH);

        long minCanlTime = mMinCalendar.getTimeInMillis();
        long maxCanlTime = mMaxCalendar.getTimeInMillis();
        mDay = "" + mMaxCalendar.get(Calendar.DAY_OF_MONTH);

        if (mCalendar != null) {
            isToday = year == todayYear && month == todayMonth &&
                    day == todayDay;
            // A day past the maximum or before the minimum is gray unless it falls on the same
            // date as that bound. For example, a maximum of 15 at 09:00 still treats the 15th at a later
            // hour as enabled.
            isUnEnable = mCalendar.getTimeInMillis() > maxCanlTime && !isSameDate(mMaxCalendar, year, month, day)
                    || mCalendar.getTimeInMillis() < minCanlTime && !isSameDate(mMinCalendar, year, month, day);
            mDay = "" + day;
        }

        // Color 0 is fully transparent, which hides the library's own day text behind the bitmap
        // text.
        view.addSpan(new ForegroundColorSpan(0));
        view.setSelectionDrawable(generateSelector());
    }

    private static boolean isSameDate(Calendar calendar, int year, int month, int day) {
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * The text is centered horizontally using its measured width. The baseline at radius +
     * textSize/3 roughly centers the digits in the circle. For example, 14sp at density 3 is 42px,
     * which puts the baseline at radius + 14.
     */
    private void drawCenterDay(Canvas canvas, int color) {
        TextPaint pt = new TextPaint();
        pt.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        pt.setTextSize(textSize);
        pt.setColor(color);
        float textWidth = pt.measureText(mDay);
        float x1 = (mWidth - textWidth) / 2;
        canvas.drawText(mDay, x1, radius + (textSize / 3), pt);
    }

    //实心圆背景
    private void drawSelectedCircle(Canvas canvas) {
        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setColor(context.getResources().getColor(R.color.sdk_color_114));
        canvas.drawCircle(mWidth / 2, radius, radius, pt);
    }

    /**
     * Today wins over out of range, so today stays in color 114 even when it lies outside the
     * bounds.
     */
    private Drawable generateNormalDrawable() {
        int resource;
        if (isToday) {
            resource = R.color.sdk_color_114;
        } else if (isUnEnable) {
            resource = R.color.sdk_color_106;
        } else {
            resource = R.color.sdk_color_008;
        }

        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawCenterDay(canvas, context.getResources().getColor(resource));
        Drawable drawableDefualt = new BitmapDrawable(bitmap);
        return drawableDefualt;
    }

    private Drawable generateSelectedDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawSelectedCircle(canvas);
        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        Drawable drawableSel = new BitmapDrawable(bitmap);
        return drawableSel;
    }

    /**
     * Checked and pressed share the selected bitmap. The empty state set comes last because it
     * matches anything and would hide the entries after it.
     */
    private Drawable generateSelector() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(0);
        Drawable normal = generateSelectedDrawable();
        Drawable defualt = generateNormalDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, normal);
        drawable.addState(new int[]{android.R.attr.state_pressed}, normal);
        drawable.addState(new int[]{}, defualt);
        return drawable;
    }

    public void setHeight(int height) {
        // This writes a static field, so the change reaches every instance and any selector built
        // later.
        this.mHeight = height;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }
}
