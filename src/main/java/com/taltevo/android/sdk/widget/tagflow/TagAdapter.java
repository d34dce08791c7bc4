/*
 * Supplies tag views and data to a TagFlowLayout and reports data changes to it through a
 * package-private listener that TagFlowLayout registers in setAdapter; until then
 * notifyDataChanged does nothing.
 */
package com.taltevo.android.sdk.widget.tagflow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a {@link TagFlowLayout}: one view per item, and the hooks told when a tag is
 * selected or unselected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one; a given list is kept by reference, so later changes to
        // it show after notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Called by TagFlowLayout after the view's selected state is set; empty unless overridden.
     */
    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Builds the tags again from the items, with nothing selected.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }
}
