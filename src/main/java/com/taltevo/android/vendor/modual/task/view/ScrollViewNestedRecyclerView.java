/*
 * Adds no behavior to NestedScrollView: the three constructors only forward, which lets the view
 * be built in code or inflated from a layout, with or without a default style attribute.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll view of the task detail page: the task's head and its list (a RecyclerView inside)
 * scroll as one, by nested scrolling.
 */
public class ScrollViewNestedRecyclerView extends NestedScrollView {

    public ScrollViewNestedRecyclerView(Context context) {
        super(context);
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
