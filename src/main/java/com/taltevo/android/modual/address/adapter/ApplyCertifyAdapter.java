/*
 * Shows each FormSourceDTO as a one-line row with its source type as the text; a null list gives
 * no rows.
 */
package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.ui.user.FormSourceDTO;

import java.util.List;

/**
 * The authentication forms a user may apply with, one row each.
 */
public class ApplyCertifyAdapter extends BaseAdapter {

    public List<FormSourceDTO> list;

    public ApplyCertifyAdapter(List<FormSourceDTO> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FormSourceDTO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position stands in as the id, since FormSourceDTO is not asked for one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when the list offers one. The cast below works because
        // simple_list_item_1's root is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getSourceType());
        return convertView;
    }
}
