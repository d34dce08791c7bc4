/*
 * A subclass with no added behaviour. Its three constructors pass straight through, so the class
 * can be used in code and in XML layouts under this package name.
 */
package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's floating action button: the one of the fab library (com.github.clans:fab), with its
 * label, colours and show/hide animations.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
