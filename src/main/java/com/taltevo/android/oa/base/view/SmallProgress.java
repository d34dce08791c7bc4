/*
 * Adds nothing to UiProgress: the constructor passes the context and callback straight to it, so
 * all state handling comes from the base class.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;

import com.taltevo.android.nirvana.base.UiProgress;

/**
 * The loading, empty and error states of a part of a page (rather than the whole page); works as
 * {@link UiProgress}, whose Callback it takes.
 */
public class SmallProgress extends UiProgress {

    public SmallProgress(Context context, Callback callback) {
        super(context, callback);
    }
}
