/*
 * Lets ZLTabLayout redraw a tab's custom view: its tab listener calls onSelected and onUnselected
 * as the selection moves.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The custom view of one tab; it redraws itself when its tab is selected or left.
 */
public abstract class BaseTabView extends LinearLayout {

    public BaseTabView(Context context) {
        super(context);
    }

    public abstract void onSelected();

    public abstract void onUnselected();
}
