/*
 * A NumberPicker that shows a list of strings in place of numbers, using its value as the index
 * into that list. Descendant focus is blocked in both constructors, so the inner text field is not
 * focused for editing.
 */
package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel of texts; its position is the index of the text in the middle.
 */
public class Picker extends NumberPicker {

    public Picker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows these texts; the position stays where it was when the new list is long enough.
     */
    public void setData(List<String> data) {
        int position = getValue();
        // The old displayed array is cleared first so it is not used against the new range while
        // min and max change. A null or empty list shows one blank entry at index 0.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(data == null || data.isEmpty() ? 0 : data.size() - 1);
        setDisplayedValues(data == null || data.isEmpty() ? new String[]{""} : data.toArray(new String[0]));
        // Keeps the old position when it still fits the new list. For example, at position 5 with
        // a new list of 3 items the wheel lands on 2, and with 10 items it stays at 5.
        setValue(Math.min(position, getMaxValue()));
    }

    public int getPosition() {
        return getValue();
    }

    public void setPosition(int position) {
        // Clamps into range. For example, with 4 entries, -1 becomes 0 and 9 becomes 3.
        setValue(Math.max(getMinValue(), Math.min(position, getMaxValue())));
    }
}
