/*
 * Binds a group's action panel items to cells that show an icon and the operation text, and draws
 * each icon through ListTypeOperationAdapter.bindIcon. The caller fills the adapter with setItems,
 * then sets a click listener, a close callback and a dismiss flag. On a tap, a cell first reports
 * its item to the listener and then, if the flag is still true, asks the callback to close. The
 * listener, callback and flag are read when the tap happens, not when the cell is bound, so
 * setting them after binding still takes effect.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of one group of a GROUP action panel: icon over operation.
 */
public class GroupTypeOperationItemAdapter extends RecyclerView.Adapter<GroupTypeOperationItemAdapter.Holder> {

    private final Context context;
    /**
     * Holds the adapter's own list: setItems clears and refills it, so later changes to the
     * caller's list do not show until setItems is called again.
     */
    private final List<ActionPanelDialog.Item> items = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    /**
     * True by default, so a tap closes the panel unless the caller turns this off.
     */
    private boolean dismissAfterClick = true;

    public GroupTypeOperationItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter, and the whole list is rebound because no finer change is
     * reported.
     */
    public void setItems(List<ActionPanelDialog.Item> groupItems) {
        items.clear();
        if (groupItems != null) {
            items.addAll(groupItems);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_action_panel_group_operation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ActionPanelDialog.Item item = items.get(position);
        ListTypeOperationAdapter.bindIcon(holder.ivIcon, item);
        holder.tvOperation.setText(item.getOperation());
        // A new listener is set on every bind and captures this position's item, so a recycled
        // holder never reports the item it showed before.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                // The listener hears of the item before the panel is asked to close, and closing
                // is skipped when no callback is set.
                if (dismissAfterClick && onCloseActivityCallback != null) {
                    onCloseActivityCallback.onCloseActivity();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvOperation;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvOperation = itemView.findViewById(R.id.tv_operation);
        }
    }
}
