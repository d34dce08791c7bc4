/*
 * Stand-in for XPopup's BottomPopupView (com.lxj:xpopup, served only from JitPack, not Maven
 * Central): a FrameLayout that inflates the subclass's layout the first time it is attached and
 * then calls onCreate, with only the members the app uses.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private boolean mCreated;

    public BottomPopupView(Context context) {
        super(context);
    }

    /** The layout shown inside the popup. */
    public abstract int getImplLayoutId();

    /** Called once the layout is inflated, to look up its views. */
    public void onCreate() {
    }

    /**
     * Unlike XPopup's show(), nothing here displays the popup; inflation waits until some caller
     * attaches the view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mCreated) {
            mCreated = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
    }
}
