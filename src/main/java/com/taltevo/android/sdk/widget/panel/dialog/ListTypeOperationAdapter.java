/*
 * Binds a list action panel's items to rows with an icon, the operation text coloured by its
 * style, and an optional description. Items arrive through setListItems. Each tap reports the item
 * to the listener and then, if dismissAfterClick holds and a close callback is set, closes the
 * panel. bindIcon is static and package-visible so that the group adapter draws its icons by the
 * same rules.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a LIST action panel: icon (resource or url), operation, description.
 */
public class ListTypeOperationAdapter extends RecyclerView.Adapter<ListTypeOperationAdapter.Holder> {

    private final Context context;
    private final List<ActionPanelDialog.Item> items = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    /**
     * Defaults to true, so the panel closes after every tap unless the caller turns this off.
     */
    private boolean dismissAfterClick = true;

    public ListTypeOperationAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows, and the whole list is rebound because no finer change is
     * reported.
     */
    public void setListItems(List<ActionPanelDialog.Item> listItems) {
        items.clear();
        if (listItems != null) {
            items.addAll(listItems);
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_action_panel_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ActionPanelDialog.Item item = items.get(position);
        bindIcon(holder.ivIcon, item);
        holder.tvOperation.setText(item.getOperation());
        // Only the WARN style gets the warn colour, and any other style uses the normal colour.
        // The colour is set on every bind because a recycled holder may have shown a row of the
        // other style.
        holder.tvOperation.setTextColor(ContextCompat.getColor(context,
                item.getOperationStyle() == ActionPanelDialog.Item.OperationStyle.WARN ? R.color.action_panel_warn : R.color.action_panel_normal));
        holder.tvOperationDesc.setText(item.getOperationDesc());
        // The description line is hidden when Utils.isNullString reports it empty, so rows without
        // a description collapse instead of keeping a blank line.
        holder.tvOperationDesc.setVisibility(Utils.isNullString(item.getOperationDesc()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                // Closing comes after the listener call and only while dismissAfterClick is true
                // and a callback is set.
                if (dismissAfterClick && onCloseActivityCallback != null) {
                    onCloseActivityCallback.onCloseActivity();
                }
            }
        });
    }

    /**
     * Chooses the icon source in a fixed order: a non-zero resource id wins, then a non-empty url
     * loaded through Glide, and otherwise the view is hidden. For example, an item with both a
     * resource id and a url shows the resource. Visibility is set in every branch, so a recycled
     * view that was hidden shows again when its new item has an icon.
     */
    static void bindIcon(ImageView imageView, ActionPanelDialog.Item item) {
        if (item.getIconResId() != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getIconResId());
        } else if (!Utils.isNullString(item.getIconUrl())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(item.getIconUrl()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvOperation;
        final TextView tvOperationDesc;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvOperation = itemView.findViewById(R.id.tv_operation);
            tvOperationDesc = itemView.findViewById(R.id.tv_operation_desc);
        }
    }
}
