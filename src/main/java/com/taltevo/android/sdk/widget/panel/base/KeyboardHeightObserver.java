/*
 * Callback that KeyboardHeightProvider calls when the keyboard height changes.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told by {@link KeyboardHeightProvider} when the soft keyboard's height changes (0 when closed).
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
