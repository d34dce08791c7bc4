/*
 * A plain holder. items starts as an empty list, so a row never given items has none instead of
 * null.
 */
package com.taltevo.android.sdk.widget.dialog.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a BottomGridDialog: an optional title and its items.
 */
public class Column {

    public String title;
    public List<Item> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Replaces the list by reference.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }
}
