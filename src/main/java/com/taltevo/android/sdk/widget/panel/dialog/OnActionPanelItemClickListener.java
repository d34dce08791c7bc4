/*
 * The callback the panel adapters invoke with the tapped item, before any closing.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

/**
 * Told which item of an action panel was tapped.
 */
public interface OnActionPanelItemClickListener {
    void onItemClick(ActionPanelDialog.Item item);
}
