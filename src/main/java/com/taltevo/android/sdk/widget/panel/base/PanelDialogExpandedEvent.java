/*
 * Event that tells a dialog its panel activity has first resumed; its flag matches the dialog's
 * own flag.
 */
package com.taltevo.android.sdk.widget.panel.base;

/**
 * Posted on EventBus: the panel activity of this flag has opened. Each panel dialog has its own flag.
 */
public class PanelDialogExpandedEvent {

    private final int flag;

    public PanelDialogExpandedEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
