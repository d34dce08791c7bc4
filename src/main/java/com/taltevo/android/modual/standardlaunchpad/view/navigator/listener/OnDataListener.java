/*
 * Callbacks that let a navigator view hand control back to its owner, which decides how to load
 * apps or rebind an edited list.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

/**
 * How a navigator view asks its owner for data: reload from the server (with a time in ms),
 * reload from the cache, or take the edited app list.
 */
public interface OnDataListener {
    void onRequestLoadRemote(long time);

    void onRequestLoadCache();

    void onDataUpdate(List<LaunchPadApp> apps);
}
