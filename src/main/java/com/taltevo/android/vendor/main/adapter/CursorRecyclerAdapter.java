/*
 * Binds RecyclerView rows from a Cursor. getItemCount and onBindViewHolder read the shared
 * mCursor, and subclasses fill a holder from the cursor once it has been moved to that row.
 * swapCursor and changeCursor replace the cursor and refresh every row.
 */
package com.taltevo.android.vendor.main.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: row i is bound with the cursor moved to position i.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as zero rows, so the list shows empty instead of reading
        // a dead cursor.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // If the cursor cannot reach the row, the holder is left as it was rather than bound to
        // another row's data.
        if (mCursor == null || mCursor.isClosed() || !mCursor.moveToPosition(position)) {
            return;
        }
        onBindViewHolderCursor(holder, mCursor);
    }

    public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

    /**
     * Puts in a new cursor and returns the old one, which is not closed.
     */
    public Cursor swapCursor(Cursor cursor) {
        if (cursor == mCursor) {
            // Returning null for the same cursor keeps changeCursor from closing the cursor that
            // is still bound.
            return null;
        }
        Cursor old = mCursor;
        mCursor = cursor;
        notifyDataSetChanged();
        return old;
    }

    /**
     * Puts in a new cursor and closes the old one.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }
}
