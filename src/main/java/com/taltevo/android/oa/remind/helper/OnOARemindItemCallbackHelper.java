/*
 * Adapts RecyclerView drag and swipe gestures to an OARemindItemTouchAdapter. For each row it asks
 * the adapter whether that row can be dragged, and it forwards moves and swipes to the adapter by
 * adapter position. Because long-press drag is reported as off, some other code must start each
 * drag. Swiping can be switched on or off through the setter.
 */
package com.taltevo.android.oa.remind.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.adapter.OARemindItemTouchAdapter;

public class OnOARemindItemCallbackHelper extends ItemTouchHelper.Callback {
    public OARemindItemTouchAdapter adapter;
    public boolean isItemViewSwipeEnabled = true;
    public boolean isLongPressDragEnabled = true;

    public OnOARemindItemCallbackHelper(OARemindItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
       return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows the adapter refuses get 0, so they can be neither dragged nor swiped. Allowed rows
        // drag up or down and swipe toward either horizontal edge.
        if (adapter.canDrag(viewHolder.getAdapterPosition())) {
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlag, swipeFlags);
        }
        return 0;
    }
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        adapter.onMove(source.getAdapterPosition(),target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was done, so it keeps tracking the dragged
        // row at its new position.
        return true;
    }
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The swipe direction i is ignored, and the adapter receives only the position.
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        isItemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
    }

}
