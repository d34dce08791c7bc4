/*
 * A movement method that finds the clickable span under a touch and runs it on release. A release
 * over plain text calls the text listener instead. Only down and up are handled here; every other
 * touch action goes to LinkMovementMethod.
 */
package com.taltevo.android.oa.associates.view.listener;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Runs a link that is tapped; a tap elsewhere on the text goes to the text click listener.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    public interface OnTextClickListener {
        void onTextClick();
    }

    private OnTextClickListener mOnTextClickListener;

    public void setOnTextClickListener(OnTextClickListener listener) {
        mOnTextClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch into layout coordinates. For example, x 50 with 10 px of left
            // padding and no scroll gives 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            ClickableSpan[] links = new ClickableSpan[0];
            // When there is no layout yet, no link is found, so a release counts as a plain text
            // tap.
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                links = buffer.getSpans(off, off, ClickableSpan.class);
            }
            // Down only looks up the span; the click fires on up, and the first span at that
            // offset wins.
            if (action == MotionEvent.ACTION_UP) {
                if (links.length > 0) {
                    links[0].onClick(widget);
                } else if (mOnTextClickListener != null) {
                    mOnTextClickListener.onTextClick();
                }
            }
            // Returning true consumes both down and up, so they skip the default link handling of
            // the superclass.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
