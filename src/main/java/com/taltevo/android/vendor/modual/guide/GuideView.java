/*
 * Paints the whole view dark, then erases a rounded rect for each element with a CLEAR paint,
 * turning screen rects into local ones by the view's own screen position. setDate replaces the
 * elements and asks for a redraw.
 */
package com.taltevo.android.vendor.modual.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide mask: a dark translucent layer over the screen with a rounded hole around each
 * highlighted view; arrows and texts are added as children.
 */
public class GuideView extends RelativeLayout {

    public List<ElementBean> mElements = new ArrayList<>();
    public Paint mHolePaint;

    public GuideView(Context context) {
        super(context);
        // A RelativeLayout skips onDraw by default; without this the mask and holes would never be
        // painted.
        setWillNotDraw(false);
        // CLEAR erases within this view's own layer, so the hole shows what lies beneath instead
        // of the mask.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setDate(List<ElementBean> elements) {
        mElements.clear();
        if (elements != null) {
            mElements.addAll(elements);
        }
        invalidate();
    }

    public void recycler() {
        mElements.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
        int[] location = new int[2];
        getLocationOnScreen(location);
        for (ElementBean element : mElements) {
            RectF rect = element.getRectF();
            // E.g. a rect at screen top 300 in a view placed at screen top 75 is drawn at local
            // top 225.
            rect.offset(-location[0], -location[1]);
            canvas.drawRoundRect(rect, element.getRadius(), element.getRadius(), mHolePaint);
        }
        super.onDraw(canvas);
    }
}
