/*
 * The fields are public and set once in the constructor. The subscriber closes the drawer by
 * drawerLayoutId and must check runnable for null before running it.
 */
package com.taltevo.android.events.main;

/**
 * A view inside the main screen's drawer was clicked: close the drawer with this id, then run the
 * action (may be null).
 */
public class DrawerLayoutChildViewClickEvent {

    public int drawerLayoutId;
    public Runnable runnable;

    public DrawerLayoutChildViewClickEvent(int drawerLayoutId, Runnable runnable) {
        this.drawerLayoutId = drawerLayoutId;
        this.runnable = runnable;
    }
}
