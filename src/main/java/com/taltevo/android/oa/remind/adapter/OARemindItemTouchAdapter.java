/*
 * Keeps no data of its own; it only adds three abstract hooks to a RecyclerView adapter of plain
 * view holders: the drag check, the move and the swipe.
 */
package com.taltevo.android.oa.remind.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A remind list adapter whose items can be dragged and swiped; the item touch callback asks it
 * which positions may move and tells it of moves and swipes.
 */
public abstract class OARemindItemTouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract boolean canDrag(int position);

    public abstract void onMove(int fromPosition, int toPosition);

    public abstract void onSwiped(int position);
}
