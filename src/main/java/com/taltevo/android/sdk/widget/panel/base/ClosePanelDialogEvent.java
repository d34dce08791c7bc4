/*
 * Event that closes one panel dialog; only the panel activity whose flag matches this flag
 * finishes.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Posted on EventBus: asks the panel activity of this flag to close. Each panel dialog has its own flag.
 */
public class ClosePanelDialogEvent {

    private final int flag;

    public ClosePanelDialogEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
