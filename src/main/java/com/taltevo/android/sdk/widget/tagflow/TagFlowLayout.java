/*
 * Builds one child view per adapter item, in item order, so a child's index equals its item
 * position. mSelectedView holds the selected positions, never more than one, because select clears
 * the others first. Setting an adapter or a data change removes all tags, rebuilds them and
 * empties the selection.
 */
package com.taltevo.android.sdk.widget.tagflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow of tags from a {@link TagAdapter}; a tap selects a tag (the one selected before is
 * unselected) or unselects it again. A selected tag's view is in the selected state.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Clearing before the rebuild drops positions that would point at views about to be
        // removed.
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection through it.
        return new HashSet<>(mSelectedView);
    }

    /**
     * Selects the tag at this position as a tap would, without unselecting it when it already is.
     */
    public void setSelectPosition(int position) {
        // Out-of-range positions are ignored, and an already selected tag stays selected instead
        // of toggling off.
        if (position < 0 || position >= getChildCount() || mSelectedView.contains(position)) {
            return;
        }
        select(position);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // The tag keeps its own selected state instead of copying this layout's.
            tagView.setDuplicateParentStateEnabled(false);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedView.contains(position)) {
                        unselect(position);
                    } else {
                        select(position);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter != null) {
            addTags(mTagAdapter);
        }
    }

    private void select(int position) {
        // Iterates over a copy because unselect removes from the set being walked.
        for (Integer selected : new HashSet<>(mSelectedView)) {
            unselect(selected);
        }
        mSelectedView.add(position);
        // Relies on the child index matching the item position, which addTags sets up.
        View view = getChildAt(position);
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }

    private void unselect(int position) {
        mSelectedView.remove(position);
        View view = getChildAt(position);
        view.setSelected(false);
        mTagAdapter.unSelected(position, view);
    }
}
