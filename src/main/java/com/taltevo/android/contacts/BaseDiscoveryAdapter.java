/*
 * Counts and returns items from a public list that may be null, which reads as empty; row views
 * and ids are left to subclasses.
 */
package com.taltevo.android.contacts;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses draw the rows.
 */
public abstract class BaseDiscoveryAdapter<T> extends BaseAdapter {

    public List<T> dataSet;

    public BaseDiscoveryAdapter(Context context, List<T> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws from the list itself.
        return dataSet == null ? null : dataSet.get(position);
    }
}
