/*
 * BaseQuickAdapter inflates aclink_item_ac for each row and calls convert to bind each door. The
 * checked state is read from a SparseBooleanArray owned by the caller and keyed by adapter
 * position. The caller must therefore update that array and refresh rows when the selection
 * changes.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter;

import android.util.SparseBooleanArray;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/**
 * Rows of the door picker: each door's name, ticked when the shared state array marks its
 * position; a tap on the name goes to the activity's child-click listener.
 */
public class AccessControlAdapter extends BaseQuickAdapter<DoorAccessDTO, BaseViewHolder> {
    private final SparseBooleanArray mItemStateArray;

    public AccessControlAdapter(List<DoorAccessDTO> doors, SparseBooleanArray itemStateArray) {
        super(R.layout.aclink_item_ac, doors);
        mItemStateArray = itemStateArray;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorAccessDTO item) {
        AppCompatCheckedTextView text = helper.getView(R.id.text);
        text.setText(item.getName());
        // Positions missing from the array read as unchecked; since keys are positions, reordering
        // the list without updating the array moves the ticks.
        text.setChecked(mItemStateArray.get(helper.getAdapterPosition(), false));
        helper.addOnClickListener(R.id.text);
    }
}
