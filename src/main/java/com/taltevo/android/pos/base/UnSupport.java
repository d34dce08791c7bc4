/*
 * onRecycle is empty because there is nothing for it to release.
 */
package com.taltevo.android.pos.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stands for a vendor id no wrapper handles: it has no device methods and holds no ports.
 */
public class UnSupport extends BasePos {

    public UnSupport(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onRecycle() {
    }
}
