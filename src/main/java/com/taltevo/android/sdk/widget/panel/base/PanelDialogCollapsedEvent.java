/*
 * Event that tells a dialog its panel activity has finished; its flag matches the dialog's own
 * flag.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Posted on EventBus: the panel activity of this flag has closed. Each panel dialog has its own flag.
 */
public class PanelDialogCollapsedEvent {

    private final int flag;

    public PanelDialogCollapsedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
