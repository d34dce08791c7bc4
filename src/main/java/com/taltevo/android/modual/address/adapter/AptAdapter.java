/*
 * Feeds a list view with one text row per apartment, showing the apartment name, or an empty
 * string when Utils.isNullString rejects it. A row is inflated from the shared choose-building
 * item layout only when the list offers no recycled view. The holder kept in the view's tag keeps
 * the looked-up text view, so recycled rows skip findViewById.
 */
package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.ApartmentDTO;

import java.util.List;

public class AptAdapter extends BaseAdapter {

    /**
     * Held by reference and read directly by getCount and getItem, so changes to this list show up
     * in the rows after notifyDataSetChanged.
     */
    public List<ApartmentDTO> aptList;

    public AptAdapter(List<ApartmentDTO> aptList) {
        this.aptList = aptList;
    }

    public static class ViewHolder {
        public TextView textView;

        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

    /**
     * Returns the holder stored in the view's tag, creating and storing one the first time a view
     * is seen, so each inflated view gets exactly one holder.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

    @Override
    public int getCount() {
        return aptList.size();
    }

    @Override
    public ApartmentDTO getItem(int position) {
        return aptList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an id belongs to a slot rather than to an apartment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_list_item_choose_building, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        ApartmentDTO dto = getItem(position);
        if (!Utils.isNullString(dto.getApartmentName())) {
            holder.textView.setText(dto.getApartmentName());
        } else {
            // Clearing the text is needed because a recycled row may still show the previous
            // apartment's name.
            holder.textView.setText("");
        }

        return convertView;
    }
}
