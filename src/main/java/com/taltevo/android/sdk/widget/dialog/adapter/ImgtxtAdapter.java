/*
 * Binds each Item to an inflated icon-and-label cell, keeping the given list by reference. The
 * click handler reports the bound item's id to the listener, then dismisses the dialog the adapter
 * was given. The dialog therefore closes even when no listener is set.
 */
package com.taltevo.android.sdk.widget.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.List;

/**
 * The icons of one BottomGridDialog row. A tap tells the listener the item's id and closes the
 * dialog.
 */
public class ImgtxtAdapter extends RecyclerView.Adapter<ImgtxtAdapter.Holder> {

    private final BottomGridDialog mDialog;
    private final List<Item> mItems;
    private final BottomGridDialog.BottomGridItemClickListener mListener;

    public ImgtxtAdapter(BottomGridDialog dialog, List<Item> items, BottomGridDialog.BottomGridItemClickListener listener) {
        mDialog = dialog;
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_imgtxt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Item item = mItems.get(position);
        holder.icon.setImageResource(item.iconRes);
        // A non-zero textRes wins over text. An Item built with the String constructor keeps
        // textRes at 0, so its text is shown.
        if (item.textRes != 0) {
            holder.text.setText(item.textRes);
        } else {
            holder.text.setText(item.text);
        }
        // The item is captured per bind, so a recycled holder gets a new listener pointing at its
        // new item.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mListener != null) {
                    mListener.onClick(item.id);
                }
                mDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of throwing.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Holds the two views found once per inflated cell, so binding does not repeat findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.core_imgtxt_icon);
            text = itemView.findViewById(R.id.core_imgtxt_text);
        }
    }
}
