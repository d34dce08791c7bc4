/*
 * Turns raw RecyclerView touches into item click and long-press callbacks. Every event, whether
 * seen while intercepting or afterwards, goes to one GestureDetectorCompat built in the
 * constructor. Its listener finds the child view under the gesture point and hands that child's
 * ViewHolder to the abstract onItemClick or onItemLongClick. Subclasses supply those two callbacks
 * and must be registered on the same RecyclerView passed to the constructor, since child lookup
 * uses that view.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按和单击的事件监听
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView mRecyclerView;

    public GestureDetectorCompat mGestureDetectorCompat;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetectorCompat = new GestureDetectorCompat(mRecyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and child
        // views keep their own touch handling while the detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 禁止父view拦截事件的时候调用（用不上）
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder holder);

    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ItemTouchHelperGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            // A press over empty space between or after items finds no child, and then no callback
            // fires.
            if (child != null){
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onItemLongClick(holder);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null){
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onItemClick(holder);
            }
            // This value comes back through the detector's onTouchEvent, whose result both callers
            // above ignore.
            return true;
        }
    }

}
