/*
 * A text view that scrolls its own content sideways by hand. setScroll(true) resets the offset and
 * posts the view itself as a Runnable. run() then moves the scroll 2 px every 30 ms and wraps it
 * to start off the right edge once the text has scrolled past. The text width used for the wrap is
 * measured on the first draw.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView implements Runnable {

    public boolean isScroll = false;
    public boolean isMeasure = false;
    public int textWidth;
    public int currentScrollX;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getTextWidth() {
        Paint paint = this.getPaint();
        String str = this.getText().toString();
        textWidth = (int) paint.measureText(str);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measured only once, so a later text change keeps the first width for the wrap check in
        // run().
        if (!isMeasure) {
            getTextWidth();
            isMeasure = true;
        }
    }

    public void setScroll(boolean isScroll) {
        if (isScroll) {
            this.isScroll = true;
            currentScrollX = 0;
            startScroll();
        } else {
            this.isScroll = false;
        }
    }

    public void startScroll() {
        // Removing pending callbacks first keeps a single loop running, so repeated starts don't
        // stack and speed up the scroll.
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        // The step comes before the isScroll check, so the first run after setScroll(false) still
        // moves 2 px, then stops posting.
        currentScrollX += 2;
        scrollTo(currentScrollX, 0);
        if(!isScroll){
            return;
        }
        // Example: with textWidth 300 and view width 200, once scrollX reaches 300 it jumps to
        // -200 and the text re-enters from the right.
        if (getScrollX() >= textWidth) {
            scrollTo(-this.getWidth(), 0);
            currentScrollX = -this.getWidth();
        }
        postDelayed(this, 30);
    }

}
