/*
 * Receives user actions on navigator items, each with the tapped view and its app; one
 * implementation handles click, add, delete and long click.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.listener;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

/**
 * Clicks on a navigator's app icon and on its delete badge (in edit mode).
 */
public interface OnNavigatorItemListener {
    void onItemClicked(View view, LaunchPadApp app);

    void onItemAdd(View view, LaunchPadApp app);

    void onItemDelete(View view, LaunchPadApp app);

    void onItemLongClicked(View view, LaunchPadApp app);
}
