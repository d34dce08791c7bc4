/*
 * Draws the cells of a month calendar as bitmaps showing the day number, an optional two-character
 * schedule label and a coloured status dot. Callers first fill the per-day data through
 * setMonthDayStatusDTO and setGetPunchDayStatusResponse. The calendar library then calls
 * shouldDecorate and decorate. decorate hides the library's own day text, sets mDay and installs a
 * StateListDrawable built from a selected and a normal bitmap. The layout depends on the rule
 * type: centered number only, or number above a label. Cell geometry lives in static fields, so
 * every instance shares it.
 */
package com.taltevo.android.oa.punch.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.ExceptionStatus;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Date;

/**
 * 安卓日历框架颜色装饰
 */

public class PunchDefualtRecordDecorator implements DayViewDecorator {

    public static final String TAG = PunchDefualtRecordDecorator.class.getSimpleName();

    /**
     * The day this instance draws; shouldDecorate matches against it and both generators read its
     * year, month and day.
     */
    public CalendarDay mCalendarDay;
    //日期文本
    public String mDay;
    /**
     * Copied from the day DTO or cleared with it; no drawing method in this class reads it.
     */
    public Long mPunchDate;

    //排班名称
    public String mTimeRuleName;

    //排班ID
    public Long mTimeRuleId;

    /**
     * Picks the dot: NORMAL gives a translucent dot in sdk_color_114, EXCEPTION an opaque dot in
     * sdk_color_071, and null or any other value gives no dot.
     */
    public ExceptionStatus mExceptionStatus;

    /**
     * Chooses the layout: GUDING centers the number, PAIBAN stacks the number over a label, and
     * null or other types draw only the number.
     */
    public PunchRuleType mPunchRuleType;


    //设置宽高
    public static int mHeight = StaticUtils.dpToPixel(50);
    /**
     * Static, so setWidth or setHeight on one instance resizes the bitmaps of every decorator
     * built afterwards.
     */
    public static int mWidth = StaticUtils.dpToPixel(51);

    //设置圆的距Cell顶部的距离
    public static float top = 0;

    //绘制名称左右两边距离cell顶部的距离
    public static float left = StaticUtils.dpToPixel(8);
    public static float right = StaticUtils.dpToPixel(8);
    public static float bottom = StaticUtils.dpToPixel(12);

    //绘制顶部数字效果
    public static float textTop = StaticUtils.dpToPixel(4);
    //绘制底部名称效果
    public static float textBottom = 0;

    //绘制圆圈半径
    public static float radius = StaticUtils.dpToPixel(37) / 2;
    //绘制小圆点半径
    public static float pointRadius = StaticUtils.dpToPixel(7) / 2;

    /**
     * Gap between the bottom of the day circle and the top of the status dot.
     */
    public static float pointTop = StaticUtils.dpToPixel(4);
    /**
     * Used only to resolve colors and convert the sp text sizes through the display metrics.
     */
    public Context context;

    /**
     * Created when the class is initialised; both generators read "today" from this one shared
     * instance.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Supplies the latest punch date and the punch type that decide whether today and later days
     * get a status dot.
     */
    public GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    public MonthDayStatusDTO mMonthDayStatusDTO;


    /**
     * Every rule field stays null until setMonthDayStatusDTO runs, so a bare instance draws only
     * the plain day number.
     */
    public PunchDefualtRecordDecorator(Context context, CalendarDay mCalendarDay) {
        this.context = context;
        this.mCalendarDay = mCalendarDay;
    }

    /**
     * 画中心日期
     * @param canvas
     * @param textColor
     */
    private void drawCenterDay(Canvas canvas, int textColor){
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // The 14sp size is converted to pixels with the current display metrics and then truncated
        // to an int.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Centers the text horizontally in the cell. For example, a 150 px cell with text
        // measuring 30 px puts the text's left edge at x = 60.
        float centerX = (mWidth - textPaint.measureText(mDay))/2;
        // The baseline sits a third of the text size below the circle center, which roughly
        // centers the digits vertically. textSize/3 is integer division, so 42 px gives 14.
        float centerY = top + radius + (textSize/3);
        canvas.drawText(mDay, centerX, centerY, textPaint);
    }

    /**
     * Day number for the PAIBAN layout, drawn higher than drawCenterDay so the label fits
     * underneath.
     */
    private void drawDay(Canvas canvas,int color){
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float centerX = (mWidth - textPaint.measureText(mDay))/2;
        // The baseline is a third of the text size above the circle center, pushed down by
        // textTop.
        float centerY = top + radius - (textSize/3) + textTop;
        canvas.drawText(mDay, centerX, centerY, textPaint);
    }

    private void drawName(Canvas canvas,int color){
        // No label is drawn for a null or empty name, so the cell shows only the number.
        if(Utils.isNullString(mTimeRuleName)){
            return;
        }

        String name = "";
        // Only the first two characters fit in the cell. A name "ABCD" is drawn as "AB", while
        // "AB" or "A" is kept as it is.
        if(mTimeRuleName.length() <= 2){
            name = mTimeRuleName;
        }else{
            name = mTimeRuleName.substring(0, 2);
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float centerX = (mWidth - textPaint.measureText(name))/2;
        // The label's baseline is placed near the bottom of the circle. textSize/3 is computed in
        // int before doubling, so a 24 px size lifts it by 16 px.
        float centerY = top + radius * 2 - textBottom - textSize/3 * 2;
        canvas.drawText(name, centerX, centerY, textPaint);
    }

    /**
     * 画小圆点
     * @param canvas
     * @param color
     */
    private void drawPoint(Canvas canvas, int color) {
        // An alpha of -1 keeps the color's own opacity, because the three-argument overload only
        // applies an alpha of zero or more.
        drawPoint(canvas, color, -1);
    }

    /**
     * 画选中的正圆
     * @param canvas
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.sdk_color_114));
        // mWidth/2 is int division, so an odd width centers the circle half a pixel to the left.
        float centerX = mWidth/2;
        float centerY = top + radius;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }


    //普通
    private Drawable generateNormalDrawable(){
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Both dates are built from year, month and day alone, so the time of day drops out of the
        // later comparisons.
        Date curent = new Date(currentYear, currentMonth, currentDay);
        Date selecteDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        //获取今天之前的最近打卡最近的的日期
        Date latlyDate = null;
        // Reduces the punch timestamp to its calendar date so it compares like the other two
        // dates.
        if(mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null){
            Date mDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            latlyDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        if(mPunchRuleType != null){
            switch (mPunchRuleType){
                case GUDING:
                    // GUDING
                    if(currentYear == mCalendarDay.getYear() && currentMonth == mCalendarDay.getMonth() && currentDay == mCalendarDay.getDay()){
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    }else{
                        // A non-zero rule id gets the dark number; a null or zero id gets
                        // sdk_color_106.
                        if(mTimeRuleId != null && mTimeRuleId != 0){
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        }else{
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        }
                    }


                    // The dot is skipped only when all three checks hold. First, the cell is today
                    // or later. Second, there is no punch date or it is not after today. Third,
                    // the punch type is missing or not FINISH. With today June 10 and no response,
                    // June 12 gets no dot, while June 8 goes on to the status check.
                    if (curent.getTime() <= selecteDate.getTime()) {
                        if (latlyDate == null || latlyDate.getTime() <= curent.getTime()) {
                            if(mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType().byteValue() != PunchType.FINISH.getCode()) {
                                //今天及以后且未完成打卡，不画状态点
                                break;
                            }
                        }
                    }

                    // Only a positive rule id counts as a working day; null, zero and negative ids
                    // never get a dot.
                    if (mTimeRuleId != null && mTimeRuleId > 0) {
                        //说明是上班日
                        if (mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    // Alpha 179 of 255 makes the NORMAL dot about 70 percent
                                    // opaque.
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    break;
                case PAIBAN:
                    // PAIBAN
                    if(mTimeRuleId == null){
                        // This writes the field itself, so the substituted label stays in place
                        // for later draws and for getPunchRuleName.
                        mTimeRuleName = "无";
                    }else if(mTimeRuleId == 0){
                        mTimeRuleName = "休息";
                    }

                    if(currentYear == mCalendarDay.getYear() && currentMonth == mCalendarDay.getMonth() && currentDay == mCalendarDay.getDay()){
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    }else{
                        // A zero id (the rest label) draws both number and label in sdk_color_106.
                        // Other non-today days draw a dark number over a light label.
                        if(mTimeRuleId != null && mTimeRuleId == 0){
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        }else{
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                        }
                    }


                    if (curent.getTime() <= selecteDate.getTime()) {
                        if (latlyDate == null || latlyDate.getTime() <= curent.getTime()) {
                            if(mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType().byteValue() != PunchType.FINISH.getCode()) {
                                //今天及以后且未完成打卡，不画状态点
                                break;
                            }
                        }
                    }

                    if (mTimeRuleId != null && mTimeRuleId > 0) {
                        //说明是上班日
                        if (mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    break;
                default:
                    // Rule types other than GUDING and PAIBAN draw only the number: sdk_color_114
                    // for today, dark for other days.
                    if(currentYear == mCalendarDay.getYear() && currentMonth == mCalendarDay.getMonth() && currentDay == mCalendarDay.getDay()){
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        break;
                    }
                    Calendar.getInstance().setTime(mCalendarDay.getDate());
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    break;
            }
        }else{
            // NULL
            if(currentYear == mCalendarDay.getYear() && currentMonth == mCalendarDay.getMonth() && currentDay == mCalendarDay.getDay()){
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            }else{
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
            }


        }

        return new BitmapDrawable(bitmap);
    }

    /**
     * Builds the checked or pressed cell: a filled circle with white text on top and the same dot
     * rules as the normal cell.
     */
    private Drawable generateSelectedDrawable(){
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // The circle is drawn first so the number, label and dot paint over it.
        drawSelectedCircle(canvas);
        if(mPunchRuleType != null) {
            // Today's date is read only when a rule type exists, because the null branch draws
            // just the white number.
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            Date curent = new Date(currentYear, currentMonth, currentDay);
            Date selecteDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
            //获取今天之前的最近打卡最近的的日期
            Date latlyDate = null;
            if(mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null){
                Date mDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mDate);
                latlyDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            switch (mPunchRuleType){
                case GUDING:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    if (curent.getTime() <= selecteDate.getTime()) {
                        if (latlyDate == null || latlyDate.getTime() <= curent.getTime()) {
                            if(mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType().byteValue() != PunchType.FINISH.getCode()) {
                                //今天及以后且未完成打卡，不画状态点
                                break;
                            }
                        }
                    }

                    if (mTimeRuleId != null && mTimeRuleId > 0) {
                        //说明是上班日
                        if (mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    break;
                case PAIBAN:
                    if(mTimeRuleId == null){
                        mTimeRuleName = "无";
                    }else if(mTimeRuleId == 0){
                        mTimeRuleName = "休息";
                    }

                    // Unlike the normal cell, the selected PAIBAN cell draws both the number and
                    // the label white, even for today or rest days.
                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));


                    if (curent.getTime() <= selecteDate.getTime()) {
                        if (latlyDate == null || latlyDate.getTime() <= curent.getTime()) {
                            if(mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType().byteValue() != PunchType.FINISH.getCode()) {
                                //今天及以后且未完成打卡，不画状态点
                                break;
                            }
                        }
                    }

                    if (mTimeRuleId != null && mTimeRuleId > 0) {
                        //说明是上班日
                        if (mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    break;
                default:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        }else{
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }


        return new BitmapDrawable(bitmap);
    }

    private Drawable generateSelector(){
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A zero fade duration makes the switch between states instant.
        stateListDrawable.setExitFadeDuration(0);

        // Both bitmaps are drawn here from the current fields, so the data setters must be called
        // before decorate.
        Drawable focused = generateSelectedDrawable();
        Drawable normal = generateNormalDrawable();
        // Pressed reuses the selected drawable object, so both states look the same.
        Drawable pressed = focused;
        stateListDrawable.addState(new int[] { android.R.attr.state_checked }, focused);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        // The empty state set must come last. A StateListDrawable picks the first match, and an
        // empty set matches every state.
        stateListDrawable.addState(new int[] {}, normal);

        return stateListDrawable;
    }

    @Override
    public void decorate(DayViewFacade view) {

        // The library's own day text is made transparent because the drawables already paint the
        // number.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));
        // mDay must be set before generateSelector, because every text-drawing method measures it.
        mDay = ""+mCalendarDay.getDay();

        view.setSelectionDrawable(generateSelector());

    }

    /**
     * The dot is centered just under the circle: its center is two radii plus pointTop plus its
     * own radius below top.
     */
    private void drawPoint(Canvas canvas, int color, int alpha) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        if (alpha >= 0) {
            paint.setAlpha(alpha);
        }

        float centerX = mWidth / 2;
        float centerY = top + radius + radius + pointTop + pointRadius;
        canvas.drawCircle(centerX, centerY, pointRadius, paint);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the day of the month is compared, so any shown day with the same day number as
        // mCalendarDay is decorated.
        return mCalendarDay != null && day != null && mCalendarDay.getDay() == day.getDay();
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.mCalendarDay = calendarDay;
    }

    /**
     * Writes the static width, which changes the cells of every instance.
     */
    public void setWidth(int width){
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * The response's punch date and punch type are read on every redraw by the dot checks in both
     * generators.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    public void setMonthDayStatusDTO(MonthDayStatusDTO mMonthDayStatusDTO) {
        this.mMonthDayStatusDTO = mMonthDayStatusDTO;

        // A null DTO clears all five derived fields, so the cell falls back to the number-only
        // layout with no dot.
        if(this.mMonthDayStatusDTO != null){
            this.mPunchDate = mMonthDayStatusDTO.getPunchDate();
            this.mTimeRuleName = mMonthDayStatusDTO.getTimeRuleName();
            this.mTimeRuleId = mMonthDayStatusDTO.getTimeRuleId();
            this.mExceptionStatus = ExceptionStatus.fromCode(mMonthDayStatusDTO.getExceptionStatus());
            // The rule type is converted only when the DTO has one, so a missing type stays null
            // and reaches the number-only branch.
            this.mPunchRuleType = mMonthDayStatusDTO.getRuleType() != null ? PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType()) : null;
        }else{
            this.mPunchDate = null;
            this.mTimeRuleName = null;
            this.mTimeRuleId = null;
            this.mExceptionStatus = null;
            this.mPunchRuleType = null;
        }

    }

    public ExceptionStatus getExceptionStatus(){
        return mExceptionStatus;
    }
    public PunchRuleType getPunchRuleType(){
        return mPunchRuleType;
    }
    public Long getTimeRuleId(){
        return mTimeRuleId;
    }
    /**
     * For PAIBAN cells this can return a label substituted while drawing, not the DTO's own name.
     */
    public String getPunchRuleName(){
        return mTimeRuleName;
    }
}
