/*
 * Lists parking card request types, one per row, showing the type name or a fixed fallback label.
 * Rows come from the caller's list, held by reference. getItem returns the typed DTO and ids equal
 * positions. Each row caches its view holder in its tag, and the divider is hidden only on the
 * first row.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CardCategoryAdapter extends BaseAdapter {

    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    /**
     * "#.##" prints at most two fraction digits and drops trailing zeros: 12.50 becomes "12.5" and
     * 3.456 becomes "3.46".
     */
    public final static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public CardCategoryAdapter(List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs) {
        this.mParkingCardRequestTypeDTOs = mParkingCardRequestTypeDTOs;
    }

    public static class ViewHolder {

        public TextView cardName;

        public TextView cardPrice;

        public View cardDivider;

        private ViewHolder(View convertView) {
            cardName = (TextView) convertView.findViewById(R.id.card_name);
            cardPrice = (TextView) convertView.findViewById(R.id.card_price);
            cardDivider = convertView.findViewById(R.id.card_divider);
        }
    }

    private ViewHolder getHolder(View convertView) {

        // The holder is created once per inflated view and then reused from the tag on every later
        // bind.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return mParkingCardRequestTypeDTOs.size();
    }

    @Override
    public ParkingCardRequestTypeDTO getItem(int position) {
        return mParkingCardRequestTypeDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_category, parent, false);
        }
        view = convertView;

        ViewHolder holder = getHolder(view);
        ParkingCardRequestTypeDTO type = getItem(position);
        // A missing or empty name falls back to a fixed label, so every bind overwrites any name
        // left from the row's earlier use.
        if (!Utils.isNullString(type.getCardTypeName())) {
            holder.cardName.setText(type.getCardTypeName());
        } else {
            holder.cardName.setText("无");
        }

        // Both branches set visibility. A recycled view that was once row 0 therefore gets its
        // divider back at any later position, and only the top row has none.
        if (position == 0) {
            holder.cardDivider.setVisibility(View.GONE);
        } else {
            holder.cardDivider.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
