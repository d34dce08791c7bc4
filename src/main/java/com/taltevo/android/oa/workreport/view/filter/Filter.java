/*
 * Contract each filter section implements, so the popup can stack the section's view, merge its
 * values by key and clear it on reset.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.view.View;

/**
 * One section of a FilterPopupWindow: its view, the values chosen in it, and a way to set
 * its data or clear its choice.
 */
public interface Filter {

    View getFilterView();

    ContentValues getValues();

    void setValues(ContentValues values);

    void reset();
}
