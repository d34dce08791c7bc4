/*
 * Shows apartments as single text rows for picking, with each AddressDTO's apartment name as the
 * row text. Rows use list_item_choose_building and are inflated only when the list supplies no
 * recycled view. A ViewHolder kept in the view's tag saves the text view lookup on each bind.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.AddressDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseApartmentAdapter extends BaseAdapter {
    public List<AddressDTO> mAddressDTOs;

    public ChooseApartmentAdapter(List<AddressDTO> addressDTOs) {
        super();
        this.mAddressDTOs = new ArrayList<>();
        // The caller's list object itself is kept, not a copy, so later changes to that list
        // appear the next time the list redraws, and a null list fails in getCount.
        this.mAddressDTOs = addressDTOs;
    }

    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return mAddressDTOs.size();
    }

    @Override
    public AddressDTO getItem(int position) {
        return mAddressDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids shift when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_building, parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);

        AddressDTO item = getItem(position);
        String strName = item.getApartmentName();
        if (!Utils.isNullString(strName)){
            viewHolder.textView.setText(strName);
        }else {
            // A missing name still sets empty text so a reused row does not keep the previous
            // apartment's name.
            viewHolder.textView.setText("");
        }

        return convertView;
    }


    public static class ViewHolder {

        public TextView textView;

        /**
         * The private constructor means only the enclosing adapter's getHolder creates holders.
         */
        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }

    }
}
