package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel dialog has opened and when it has closed.
 */
public interface OnDialogStatusListener {
    void onShow();

    void onDismiss();
}
