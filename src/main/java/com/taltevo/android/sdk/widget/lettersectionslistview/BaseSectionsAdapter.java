/*
 * Maps flat list positions onto (section, row) pairs by walking the section counts from the start,
 * and turns the list adapter calls (count, item, enabled, view type, view) into the subclass's
 * per-section calls. Every lookup is linear in the number of sections and calls getCountForSection
 * again, so the counts must stay stable while the list uses them. areAllItemsEnabled returns false
 * so that the list asks isEnabled for each row.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of rows grouped in sections. The list holds only the rows; the header of each section
 * (getSectionHeaderView) is drawn by {@link LetterSectionsListView} beside the section's rows and
 * pinned at the top while the section scrolls.
 */
public abstract class BaseSectionsAdapter extends BaseAdapter {

    public abstract Object getItem(int section, int row);

    public abstract boolean isRowEnabled(int section, int row);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract int getItemViewType(int section, int row);

    public abstract View getItemView(int section, int row, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        // The count is the sum of all section counts: sections of 3, 0 and 2 rows give 5
        // positions.
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            count += getCountForSection(section);
        }
        return count;
    }

    /**
     * The section of the row at this list position, or -1 past the end.
     */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            int count = getCountForSection(section);
            // Empty sections never match, so they are skipped: with counts 3, 0 and 2, position 3
            // is section 2.
            if (position < start + count) {
                return section;
            }
            start += count;
        }
        return -1;
    }

    /**
     * The row within its section of the row at this list position.
     */
    public final int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            int count = getCountForSection(section);
            if (position < start + count) {
                // With counts 3, 0 and 2, position 4 lies in section 2, which starts at 3, so it
                // is row 1.
                return position - start;
            }
            start += count;
        }
        // Returns -1 past the end, the same as getSectionForPosition.
        return -1;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        // A position past the end yields null instead of calling the subclass.
        return section < 0 ? null : getItem(section, getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        int section = getSectionForPosition(position);
        // Rows past the end are disabled without asking the subclass.
        return section >= 0 && isRowEnabled(section, getPositionInSectionForPosition(position));
    }

    @Override
    public final int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        // IGNORE_ITEM_VIEW_TYPE keeps the views for out-of-range positions out of the list's
        // recycler.
        return section < 0 ? IGNORE_ITEM_VIEW_TYPE : getItemViewType(section, getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // There is no range check here: past the end, the subclass receives -1 for both the
        // section and the row.
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
    }
}
