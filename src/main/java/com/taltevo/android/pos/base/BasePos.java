/*
 * Holds the Context every POS device class uses and requires subclasses to release their resources
 * in onRecycle.
 */
package com.taltevo.android.pos.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BasePos {
    public Context context;

    public BasePos(@NonNull Context context) {
        this.context = context;
    }

    public abstract void onRecycle();

}
