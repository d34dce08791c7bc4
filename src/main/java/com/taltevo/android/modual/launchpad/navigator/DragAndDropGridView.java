/*
 * Tracks a long press and, once startDragAndDrop() accepts it, takes over the touch stream. While
 * mDragging is set, onInterceptTouchEvent claims every event, and onTouchEvent moves the pressed
 * child with the finger. onTouchEvent also asks positionAt() which item lies under the finger, and
 * the listener hears each new hover target and the final drop. Positions double as child indexes,
 * because SpanVariableGridView.populate adds children in adapter order. The drag fields are shared
 * between these methods and are reset to INVALID_POSITION after every drop.
 */
package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A SpanVariableGridView whose items can be moved: after a long press the host calls
 * startDragAndDrop(); the pressed item then follows the finger and the listener hears where it
 * would land (onDraggingItem) and where it was dropped (onDropItem). The listener reorders its data.
 */
public class DragAndDropGridView extends SpanVariableGridView {

    public interface DragAndDropListener {
        void onDragItem(int position);

        void onDraggingItem(int current, int drop);

        void onDropItem(int current, int drop);

        boolean isDragAndDropEnabled(int position);

        void onDragNotTriggered();
    }

    public DragAndDropListener mDragAndDropListener;
    public int mLastDownX;
    public int mLastDownY;
    /**
     * Set by onChildLongClick and cleared after a drop; startDragAndDrop refuses to start while it
     * is INVALID_POSITION.
     */
    public int mPressedPosition = INVALID_POSITION;
    public int mDragStartPosition = INVALID_POSITION;
    /**
     * Last valid item the finger hovered over; when the finger never reaches another item it stays
     * equal to the start, so the drop then reports (start, start).
     */
    public int mDragCurrentPosition = INVALID_POSITION;
    public boolean mDragging = false;

    public DragAndDropGridView(Context context) {
        super(context);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragAndDropListener(DragAndDropListener dragAndDropListener) {
        mDragAndDropListener = dragAndDropListener;
    }

    @Override
    public boolean onChildLongClick(View child, int position) {
        mPressedPosition = position;
        return super.onChildLongClick(child, position);
    }

    /**
     * Starts dragging the item last long-pressed, when the listener allows it.
     */
    public void startDragAndDrop() {
        // Any refusal, including a missing press, reports onDragNotTriggered when a listener
        // exists; mDragging stays false, so touches keep their normal handling.
        if (mDragAndDropListener == null || mPressedPosition == INVALID_POSITION
                || !mDragAndDropListener.isDragAndDropEnabled(mPressedPosition)) {
            if (mDragAndDropListener != null) {
                mDragAndDropListener.onDragNotTriggered();
            }
            return;
        }
        mDragging = true;
        mDragStartPosition = mPressedPosition;
        mDragCurrentPosition = mPressedPosition;
        // Stops the parent from intercepting the following moves, so a scrolling parent cannot
        // take over the gesture while the item is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        View child = getChildAt(mDragStartPosition);
        if (child != null) {
            child.setAlpha(0.6f);
        }
        mDragAndDropListener.onDragItem(mDragStartPosition);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Origin of the drag translation; recorded on every down, which comes before the long
            // press, so it is the point where the pressed finger went down.
            mLastDownX = (int) ev.getX();
            mLastDownY = (int) ev.getY();
        }
        if (mDragging && (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            // Handles the release here so the drop is reported on the same event that ends the
            // gesture; the true returned while dragging also intercepts it.
            return onTouchEvent(ev);
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        View child = getChildAt(mDragStartPosition);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (child != null) {
                    // Offset from the down point: down at (100, 50) and now at (160, 80) moves the
                    // child by (60, 30).
                    child.setTranslationX(ev.getX() - mLastDownX);
                    child.setTranslationY(ev.getY() - mLastDownY);
                }
                // positionAt uses layout bounds, which ignore translation, so the dragged child
                // still counts at its old place; gaps between items give INVALID_POSITION and keep
                // the last target.
                int drop = positionAt((int) ev.getX(), (int) ev.getY());
                if (drop != INVALID_POSITION && drop != mDragCurrentPosition) {
                    mDragAndDropListener.onDraggingItem(mDragCurrentPosition, drop);
                    mDragCurrentPosition = drop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (child != null) {
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                    child.setAlpha(1f);
                }
                if (mDragAndDropListener != null) {
                    // Sent on CANCEL as well as UP, so a cancelled gesture still reports a drop at
                    // the last hovered item.
                    mDragAndDropListener.onDropItem(mDragStartPosition, mDragCurrentPosition);
                }
                mPressedPosition = INVALID_POSITION;
                mDragStartPosition = INVALID_POSITION;
                mDragCurrentPosition = INVALID_POSITION;
                break;
            default:
                break;
        }
        return true;
    }
}
