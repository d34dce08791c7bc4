/*
 * Gives every calendar day a selection drawable: a filled circle in color 114 while the day is
 * checked, and a blank bitmap of the same size otherwise. decorate builds a new StateListDrawable
 * for each call. Size and radius are static, so setHeight and setWidth on any instance change the
 * bitmaps of every instance, but only for drawables generated after the call.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * @Description decorator to change the appearance of the selected days
 */
public class MeetingBgDecorator implements DayViewDecorator {
    public static final String TAG = "MeetingDefualtDecorator";
    public Context context;
    /**
     * These start as a 40dp square holding a circle of about 37dp diameter. The radius is halved
     * before it becomes a float, so an odd pixel size loses its half: 111px gives 55.0.
     */
    public static int mHeight = StaticUtils.dpToPixel(40);
    public static int mWidth = StaticUtils.dpToPixel(40);
    public static float radius = StaticUtils.dpToPixel(37) / 2;

    public MeetingBgDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true applies the decorator to every day shown.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(generateSelector());
    }

    //主题色背景
    private void drawSelectedCircle(Canvas canvas) {
        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setColor(context.getResources().getColor(R.color.sdk_color_114));
        // The center uses int halves of the current static size, so the circle follows any
        // setWidth or setHeight made before the drawable is built.
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, pt);
    }

    private Drawable generateNormalDrawable() {
        // Nothing is drawn on it, so the unchecked state still takes up the full cell size while
        // showing no circle.
        Bitmap bitmapDefualt = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Drawable drawableDefualt = new BitmapDrawable(bitmapDefualt);
        return drawableDefualt;
    }

    private Drawable generateSelectedDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawSelectedCircle(canvas);
        Drawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }

    /**
     * StateListDrawable uses the first state set that matches. The empty set matches any state, so
     * it must come after the checked entry, or the circle would never show. Exit fade 0 makes the
     * switch instant.
     */
    private Drawable generateSelector() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(0);
        Drawable normal = generateSelectedDrawable();
        Drawable defualt = generateNormalDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, normal);
        drawable.addState(new int[]{}, defualt);
        return drawable;
    }

    public void setHeight(int height) {
        // This writes a static field through an instance, so every instance picks up the new size.
        this.mHeight = height;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

}
