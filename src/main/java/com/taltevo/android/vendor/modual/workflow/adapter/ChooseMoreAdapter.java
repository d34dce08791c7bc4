/*
 * Shows flow buttons as list rows, one TextView per button with its name. The list is held as
 * passed in, so later changes to it appear after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowButtonDTO;

import java.util.List;

/**
 * Rows of the "more" popup of a flow case: one flow button a row, by its name.
 */
public class ChooseMoreAdapter extends BaseAdapter {

    public Context mContext;
    public List<FlowButtonDTO> mButtons;

    public ChooseMoreAdapter(Context context, List<FlowButtonDTO> buttons) {
        mContext = context;
        mButtons = buttons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the buttons are known.
        // getItem has no such guard; it is reached through getView for positions below this count.
        return mButtons == null ? 0 : mButtons.size();
    }

    @Override
    public FlowButtonDTO getItem(int position) {
        return mButtons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView for this cast. A recycled row is reused and
        // only its text is reset.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) View.inflate(mContext, R.layout.list_item_choose_more, null);
        }
        textView.setText(getItem(position).getButtonName());
        return textView;
    }
}
