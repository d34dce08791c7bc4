/*
 * Wraps one string shown as a choice; the text is set once in the constructor and only read after
 * that.
 */
package com.taltevo.android.group.model;

/**
 * One text choice in a club option list.
 */
public class ClubTextItem {

    private String text;

    public ClubTextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
