/*
 * Draws a custom bitmap for a single calendar day cell of a MaterialCalendarView, showing the day
 * number, optionally a shortened rule name, and a colored status dot. Callers set up one instance
 * per day with a CalendarDay, the month's status DTO and, optionally, the day's punch status
 * response. decorate then builds a StateListDrawable: its checked and pressed states use a
 * filled-circle bitmap, and every other state uses a plain bitmap. The text, colors and dot depend
 * on the rule type, the time rule id, the exception status, and how the cell's day compares with
 * the shared reference calendar. Layout sizes and that calendar are static, so every instance
 * shares them.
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
import android.util.StateSet;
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
 * Holds the per-day state that the drawing helpers read; decorate dereferences mCalendarDay, so it
 * must be set through the constructor or setCalendarDay before decorate runs.
 */
public class PunchRecordDecorator implements DayViewDecorator {

    public static final String TAG = "PunchRecordDecorator";

    public Context context;
    public CalendarDay mCalendarDay;
    public MonthDayStatusDTO mMonthDayStatusDTO;
    /**
     * Text of the day-of-month number; decorate fills it before any drawing helper measures or
     * draws it, and it stays null until then.
     */
    public String mDay;
    public Long mPunchDate;
    /**
     * Starts as the DTO's name, but the PAIBAN branches overwrite it with a fixed label when the
     * id is null or 0, so getPunchRuleName returns that label once decorate has run.
     */
    public String mTimeRuleName;
    /**
     * Null means no rule and 0 is treated as a rest day, which gets a different color and no dot;
     * only values above 0 can get a status dot.
     */
    public Long mTimeRuleId;
    public ExceptionStatus mExceptionStatus;
    public PunchRuleType mPunchRuleType;

    public GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    /**
     * Bitmap size in pixels for both states; because it is static, setWidth or setHeight on any
     * instance changes it for all bitmaps built later.
     */
    public static int mHeight = StaticUtils.dpToPixel(50);
    public static int mWidth = StaticUtils.dpToPixel(51);
    /**
     * Pixel offsets shared by all drawing helpers. radius comes from an int division: if
     * dpToPixel(37) returned 74, radius is 37, so the selected circle spans 0 to 74 vertically
     * with its center at top + radius = 37.
     */
    public static float top = 0, left = StaticUtils.dpToPixel(8), right = StaticUtils.dpToPixel(8), bottom = StaticUtils.dpToPixel(12),
            textTop = StaticUtils.dpToPixel(4), textBottom = 0,
            radius = StaticUtils.dpToPixel(37) / 2,
            pointRadius = StaticUtils.dpToPixel(7) / 2, pointTop = StaticUtils.dpToPixel(4);
    /**
     * Reference date used to detect today and to decide on status dots; it starts at class-load
     * time and is shared by every instance, so setCurrentPunchDate on one instance affects all of
     * them.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Moves the shared calendar to the given epoch milliseconds; null, zero or negative values
     * leave it unchanged.
     */
    public void setCurrentPunchDate(Long currentPunchDate) {
        if (null != currentPunchDate && currentPunchDate > 0) {
            calendar.setTimeInMillis(currentPunchDate);
        }
    }

    /**
     * Copies the rule and status fields out of the DTO so the drawing code reads plain fields;
     * passing null clears them all, which sends drawing to the no-rule branch (centered day only,
     * no dot).
     */
    public void setMonthDayStatusDTO(MonthDayStatusDTO dto) {
        this.mMonthDayStatusDTO = dto;

        if (mMonthDayStatusDTO != null) {
            mPunchDate = mMonthDayStatusDTO.getPunchDate();
            mTimeRuleName = mMonthDayStatusDTO.getTimeRuleName();
            mTimeRuleId = mMonthDayStatusDTO.getTimeRuleId();
            mExceptionStatus = ExceptionStatus.fromCode(mMonthDayStatusDTO.getExceptionStatus());
            // A null rule type stays null instead of being passed to fromCode.
            mPunchRuleType = mMonthDayStatusDTO.getRuleType() == null ? null : PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType());
        } else {
            mPunchDate = null;
            mTimeRuleName = null;
            mTimeRuleId = null;
            mExceptionStatus = null;
            mPunchRuleType = null;
        }
    }

    /**
     * Writes the static height, not a per-instance one.
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public PunchRecordDecorator(Context context, CalendarDay day) {
        this.context = context;
        this.mCalendarDay = day;
    }

    /**
     * Matches exactly one day by equals; a null mCalendarDay decorates nothing.
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mCalendarDay != null && mCalendarDay.equals(day);
    }

    /**
     * Hides the library's own day label by making its text transparent, because the bitmaps below
     * draw the number themselves.
     */
    @Override
    public void decorate(DayViewFacade facade) {
        facade.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));

        // Must run before generateSelector, since every draw helper measures and draws mDay.
        mDay = mCalendarDay.getDay() + "";

        facade.setSelectionDrawable(generateSelector());
    }

    /**
     * Builds the unselected image. Today, meaning the shared calendar's year, month and date equal
     * the cell's, uses color 114 for the text; other days take their color from the rule type and
     * id. PAIBAN and GUDING may then add a status dot.
     */
    private Drawable generateNormalDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        // Midnight of the reference day and of the cell's day, built from date fields so the
        // comparisons below ignore the time of day.
        final Date currentDate = new Date(year, month, date);

        final Date dCurrentPunchDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        Date punchDate = null;
        // The response's punch date, reduced to midnight the same way; it stays null when there is
        // no response or no date.
        if (null != mGetPunchDayStatusResponse && null != mGetPunchDayStatusResponse.getPunchDate()) {
            final Date selectedDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar c = Calendar.getInstance();
            c.setTime(selectedDate);
            punchDate = new Date(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        if (null != mPunchRuleType) {
            switch (mPunchRuleType) {
                // Shift layout: the day number above, plus up to two characters of the rule name
                // below.
                case PAIBAN:
                    // Replaces the name with a fixed label for no rule (null id) and for a rest
                    // day (id 0), so drawName has text to show in those cases.
                    if (null == mTimeRuleId) {
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0L) {
                        mTimeRuleName = "休息";
                    }
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && date == mCalendarDay.getDay()) {
                        //画日期
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        //画排班名称
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        // Rest days (id 0) use color 106 for both lines; days with no rule or with
                        // a real rule use the dark and light gray pair.
                        if (null != mTimeRuleId && mTimeRuleId == 0L) {
                            //画日期
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                            //画排班名称
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        } else {
                            //画日期
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                            //画排班名称
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                        }
                    }

                    // A dot is considered only when there is no response, no punch type, or the
                    // type is FINISH. With FINISH, the third inner clause is false, so the test
                    // passes. Otherwise no dot is drawn when the cell is on or after the reference
                    // day and the punch date is absent or not after it. For example, with
                    // reference day 10 and no response, day 12 gets no dot while day 8 passes.
                    if (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() == PunchType.FINISH.getCode()) {
                        // no status point for upcoming days that are not finished yet
                        if (!(currentDate.getTime() <= dCurrentPunchDate.getTime()
                                && (null == punchDate || punchDate.getTime() <= currentDate.getTime())
                                && (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                            // Only days with a real rule (id > 0) and a known exception status get
                            // a dot; statuses other than these two cases draw nothing.
                            if (null != mTimeRuleId && mTimeRuleId > 0L && null != mExceptionStatus) {
                                switch (mExceptionStatus) {
                                    case NORMAL:
                                        // 179 is the paint alpha on the 0–255 scale, about 70%
                                        // opacity, so the normal dot is lighter than the exception
                                        // dot, which keeps its color's own alpha.
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                        break;
                                    case EXCEPTION:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                // Fixed rule: only the centered day number, with no name line. A null or 0 id uses
                // color 106 and a real rule uses dark gray; the dot conditions match the PAIBAN
                // case.
                case GUDING:
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && date == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        if (null == mTimeRuleId || mTimeRuleId == 0L) {
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        } else {
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        }
                    }

                    // Same dot conditions as the PAIBAN case above.
                    if (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() == PunchType.FINISH.getCode()) {
                        // no status point for upcoming days that are not finished yet
                        if (!(currentDate.getTime() <= dCurrentPunchDate.getTime()
                                && (null == punchDate || punchDate.getTime() <= currentDate.getTime())
                                && (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                            if (null != mTimeRuleId && mTimeRuleId > 0L && null != mExceptionStatus) {
                                switch (mExceptionStatus) {
                                    case NORMAL:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                        break;
                                    case EXCEPTION:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                // Other rule types draw only the centered number and never a dot.
                default:
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && date == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        Calendar localCalendar = Calendar.getInstance();
                        localCalendar.setTime(mCalendarDay.getDate());
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    }
                    break;
            }
        } else {
            // No rule type, including after a null DTO: centered number in color 114 for today and
            // 106 otherwise, with no dot.
            if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && date == mCalendarDay.getDay()) {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            } else {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
            }
        }

        return new BitmapDrawable(bitmap);
    }

    /**
     * Builds the checked and pressed image. The filled circle is drawn first and the white text on
     * top of it, so the order matters. The reference-date values are only computed when a rule
     * type exists.
     */
    private Drawable generateSelectedDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        //画背景
        drawSelectedCircle(canvas);

        if (null != mPunchRuleType) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);

            final Date currentDate = new Date(year, month, date);

            final Date dCurrentPunchDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
            Date punchDate = null;
            if (null != mGetPunchDayStatusResponse && null != mGetPunchDayStatusResponse.getPunchDate()) {
                final Date selectedDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
                Calendar c = Calendar.getInstance();
                c.setTime(selectedDate);
                punchDate = new Date(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }

            switch (mPunchRuleType) {
                case PAIBAN:
                    // Same fixed-label substitution as in the normal image, so the name line
                    // matches in both states.
                    if (null == mTimeRuleId) {
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0L) {
                        mTimeRuleName = "休息";
                    }
                    //画日期
                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    //画排班名称
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    if (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() == PunchType.FINISH.getCode()) {
                        // no status point for upcoming days that are not finished yet
                        if (!(currentDate.getTime() <= dCurrentPunchDate.getTime()
                                && (null == punchDate || punchDate.getTime() <= currentDate.getTime())
                                && (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                            if (null != mTimeRuleId && mTimeRuleId > 0L && null != mExceptionStatus) {
                                switch (mExceptionStatus) {
                                    case NORMAL:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                        break;
                                    case EXCEPTION:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                case GUDING:
                    // Fixed rule in the selected state: a white centered number, then the shared
                    // dot conditions.
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    if (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() == PunchType.FINISH.getCode()) {
                        // no status point for upcoming days that are not finished yet
                        if (!(currentDate.getTime() <= dCurrentPunchDate.getTime()
                                && (null == punchDate || punchDate.getTime() <= currentDate.getTime())
                                && (null == mGetPunchDayStatusResponse || null == mGetPunchDayStatusResponse.getPunchType() || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                            if (null != mTimeRuleId && mTimeRuleId > 0L && null != mExceptionStatus) {
                                switch (mExceptionStatus) {
                                    case NORMAL:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                        break;
                                    case EXCEPTION:
                                        drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                // Other types draw only the white centered number over the circle.
                default:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        } else {
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }


        return new BitmapDrawable(bitmap);
    }

    /**
     * Both images are built here each time decorate runs.
     */
    private Drawable generateSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Zero fade, so leaving the selected state shows the plain image at once.
        stateListDrawable.setExitFadeDuration(0);
        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable normalDrawable = generateNormalDrawable();
        // Checked and pressed share one image. The wildcard entry is added last because
        // StateListDrawable picks the first matching entry and a wildcard matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable);
        return stateListDrawable;
    }

    /**
     * Centers the number on the circle's center: baseline = top + radius + textSize/3, using
     * integer division. With radius 37 and a 28 px text size, 28/3 = 9, so the baseline is at 46.
     */
    private void drawCenterDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float textWidth = textPaint.measureText(mDay);

        float startX = (mWidth - textWidth) / 2;
        canvas.drawText(mDay, startX, (top + radius) + (textSize / 3), textPaint);
    }

    /**
     * Raises the number to make room for the name line: baseline = top + radius - textSize/3 +
     * textTop. With radius 37, a 28 px text size and textTop 8, the baseline is at 37 - 9 + 8 =
     * 36.
     */
    private void drawDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float textWidth = textPaint.measureText(mDay);

        float startX = (mWidth - textWidth) / 2;
        canvas.drawText(mDay, startX, (top + radius) - (textSize / 3) + textTop, textPaint);
    }

    private void drawName(Canvas canvas, int color) {
        // Draws no name line when Utils.isNullString reports the name as empty.
        if (Utils.isNullString(mTimeRuleName)) {
            return;
        }
        // Keeps at most the first two characters so the 8 sp text fits under the number; a
        // five-character name shows only its first two.
        String timeRuleText = mTimeRuleName.length() > 2 ? mTimeRuleName.substring(0, 2) : mTimeRuleName;

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float textWidth = textPaint.measureText(timeRuleText);

        float startX = (mWidth - textWidth) / 2;
        // Puts the baseline two thirds of a text size above the circle's bottom. With radius 37
        // and a 16 px text size, 16/3 = 5, so the baseline is at 74 - 10 = 64.
        canvas.drawText(timeRuleText, startX, top + radius * 2 - (textBottom) - (textSize / 3) * 2, textPaint);
    }

    /**
     * Fills the selection circle with color 114; mWidth / 2 is an integer division done before
     * conversion to float.
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.sdk_color_114));
        canvas.drawCircle(mWidth / 2, top + radius, radius, paint);
    }

    /**
     * Passes -1 so the overload leaves the color's own alpha untouched.
     */
    private void drawPoint(Canvas canvas, int color) {
        drawPoint(canvas, color, -1);
    }

    private void drawPoint(Canvas canvas, int color, int alpha) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Any non-negative value replaces the alpha that setColor set; setAlpha expects a value
        // from 0 to 255.
        if (alpha >= 0) {
            paint.setAlpha(alpha);
        }
        // Places the dot below the circle: center y = top + 2 * radius + pointTop + pointRadius,
        // e.g. 0 + 74 + 8 + 7 = 89 with radius 37, pointTop 8 and pointRadius 7. This must stay
        // within mHeight for the dot to be visible.
        canvas.drawCircle(mWidth / 2, (top + radius + radius + pointTop) + pointRadius, pointRadius, paint);
    }

    /**
     * Changes which day shouldDecorate matches and which number decorate draws.
     */
    public void setCalendarDay(CalendarDay day) {
        this.mCalendarDay = day;
    }

    /**
     * Read only when the bitmaps are built, so set it before decorate runs; null means no punch
     * status, which changes the dot rule described above.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        this.mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    public ExceptionStatus getExceptionStatus() {
        return mExceptionStatus;
    }

    /**
     * Once decorate has run, this may return the fixed label written by the PAIBAN branches
     * instead of the DTO's name.
     */
    public String getPunchRuleName() {
        return mTimeRuleName;
    }

    public Long getTimeRuleId() {
        return mTimeRuleId;
    }

    public PunchRuleType getPunchRuleType() {
        return mPunchRuleType;
    }

    /**
     * Includes the Context and the nested DTO and response, so the output can be long.
     */
    @Override
    public String toString() {
        return "PunchRecordDecorator{" +
                "context=" + context +
                ", mCalendarDay=" + mCalendarDay +
                ", mMonthDayStatusDTO=" + mMonthDayStatusDTO +
                ", mDay='" + mDay + '\'' +
                ", mPunchDate=" + mPunchDate +
                ", mTimeRuleName='" + mTimeRuleName + '\'' +
                ", mTimeRuleId=" + mTimeRuleId +
                ", mExceptionStatus=" + mExceptionStatus +
                ", mPunchRuleType=" + mPunchRuleType +
                ", mGetPunchDayStatusResponse=" + mGetPunchDayStatusResponse +
                '}';
    }
}
