/*
 * Passes an item click on to onMildItemClick unless it repeats the previous click's position
 * within the response gap. The last position and time are kept in public fields, so one listener
 * instance must serve one list.
 */
package com.taltevo.android.sdk.widget.mildlistener;

import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Item-click listener that drops repeated clicks on the same position within
 * MildClickListener.RESPONSE_GAP_TIME.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    public long mLastClickTime;
    /**
     * Starting at -1 means the first click always passes, since list positions start at 0.
     */
    public int mLastPosition = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Only a repeat on the same position is dropped; a click on another position always passes
        // and restarts the timer.
        if (position == mLastPosition && now - mLastClickTime <= MildClickListener.RESPONSE_GAP_TIME) {
            return;
        }
        mLastPosition = position;
        mLastClickTime = now;
        onMildItemClick(parent, view, position, id);
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
