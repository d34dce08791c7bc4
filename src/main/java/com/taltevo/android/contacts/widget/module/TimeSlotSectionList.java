/*
 * A SectionList of strings whose getTag returns the item itself, so each text is its own tag.
 */
package com.taltevo.android.contacts.widget.module;

/**
 * A section list of plain text items (filter choices), each item its own tag.
 */
public class TimeSlotSectionList extends SectionList<String> {

    public static final String TAG = "TimeSlotSectionList";

    @Override
    public String getTag(int position) {
        return dtoList.get(position);
    }
}
