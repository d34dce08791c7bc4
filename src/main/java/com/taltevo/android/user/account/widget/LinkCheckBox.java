/*
 * Pairs a check box with a movement method for its text. The movement method handles touches on
 * ClickableSpans and sets linkClicked, and performClick then swallows the one click that follows,
 * so opening a link does not toggle the box. This works only when CustomLinkMovementMethod is set
 * as the text's movement method.
 */
package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose text holds links: a tap on a link opens the link and leaves the box as it
 * was, a tap elsewhere toggles the box.
 */
public class LinkCheckBox extends AppCompatCheckBox {

    /**
     * Set by CustomLinkMovementMethod when a link took a tap; cleared by the next performClick.
     */
    public boolean linkClicked;

    public LinkCheckBox(Context context) {
        super(context);
    }

    public LinkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (linkClicked) {
            linkClicked = false;
            // Reports the click as handled without toggling, and clears the flag so that the next
            // tap toggles again.
            return true;
        }
        return super.performClick();
    }

    /**
     * Runs the link under a finished tap and marks the tap as taken by the link.
     */
    public static class CustomLinkMovementMethod extends LinkMovementMethod {

        private static CustomLinkMovementMethod sInstance;

        /**
         * Lazily creates one shared instance.
         */
        public static CustomLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new CustomLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Turns the touch into layout coordinates; for example, a touch at x 60 with 20 px
                // of total left padding and no scroll lands at x 40 in the text.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                if (layout != null) {
                    int line = layout.getLineForVertical(y);
                    // A touch left or right of the line's text is not on a link; returning false
                    // lets the box treat it as a normal tap.
                    if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                        return false;
                    }
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length > 0) {
                        // The link runs only on ACTION_UP, but an ACTION_DOWN on a link is still
                        // consumed so that the tap stays with the link.
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                            if (widget instanceof LinkCheckBox) {
                                ((LinkCheckBox) widget).linkClicked = true;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
