/*
 * Keeps the items of a sectioned list together with its colours and the selected position.
 * Subclasses supply only getTag, which turns the item at a position in dtoList into its label.
 */
package com.taltevo.android.contacts.widget.module;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items of a sectioned list together with its display colours and current selection.
 */
public abstract class SectionList<T> {

    public static final String TAG = "SectionList";

    /**
     * Boxed so that it can start as null before anything is selected.
     */
    public Integer currentSelectedPosition;
    public int listBackgroundColor = Color.WHITE;
    /**
     * ANDing with zero gives 0, a fully transparent colour.
     */
    public int defaultItemColor = Color.WHITE & 0x00000000;
    public int defaultTextColor = Color.LTGRAY;
    public int selectedItemColor = Color.GRAY;
    public int selectedTextColor = Color.WHITE;
    public int selectedDotColor = Color.parseColor("#f58f3e");
    public List<T> dtoList = new ArrayList<T>();


    public abstract String getTag(int position);

    public T getItem(int position){
        return dtoList.get(position);
    }

}
