/*
 * Each constructor fills one label source and leaves the other at its default (0 or null); the
 * adapter uses that difference to pick which label to show.
 */
package com.taltevo.android.sdk.widget.dialog.model;

/**
 * One icon with a label in a BottomGridDialog row; the label is a string resource or plain text.
 */
public class Item {

    public int id;
    public int iconRes;
    public int textRes;
    public String text;

    public Item(int id, int iconRes, int textRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public Item(int id, int iconRes, String text) {
        this.id = id;
        this.iconRes = iconRes;
        this.text = text;
    }
}
