/*
 * Binds a list of parking card records to list rows, each showing the card number and end date in
 * one checkable text view. getView reuses a recycled row when given one, takes its ViewHolder from
 * the view tag (creating and storing one on first use), then fills or hides the text for the item
 * at that position.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.checkableview.CheckableTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CardAdapter extends BaseAdapter {
    /**
     * Held by reference and read on each getCount and getItem call, so later changes to the list
     * appear in the next layout pass.
     */
    public List<ParkingCardDTO> parkingCardDTOs;
    /**
     * Instance formatter that renders the card's end time as year-month-day inside the row text.
     */
    public final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public CardAdapter(List<ParkingCardDTO> parkingCardDTOs) {
        this.parkingCardDTOs = parkingCardDTOs;
    }

    @Override
    public int getCount() {
        return parkingCardDTOs.size();
    }

    @Override
    public ParkingCardDTO getItem(int i) {
        return parkingCardDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so a new one is inflated without
        // attaching it to the parent, as list adapters require.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_card, viewGroup, false);
        }

        ViewHolder holder = getHolder(view);

        ParkingCardDTO parkingCardDTO = getItem(i);
        // Both the card number and the end time are needed; if either is missing the text goes
        // GONE, and the else branch sets VISIBLE again because a recycled row may have been hidden
        // earlier.
        if (Utils.isNullString(parkingCardDTO.getCardNumber()) || parkingCardDTO.getEndTime() == null) {
            holder.parkingSpaceInfoText.setVisibility(View.GONE);
        } else {
            holder.parkingSpaceInfoText.setText(parkingCardDTO.getCardNumber() + "号车位" + " (有效期至" + SIMPLE_DATE_FORMAT.format(parkingCardDTO.getEndTime()) + ")");
            holder.parkingSpaceInfoText.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Caches the holder in the view tag so findViewById runs once per inflated row; later calls
     * with the same view return the stored holder.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    public static class ViewHolder {
        public CheckableTextView parkingSpaceInfoText;

        private ViewHolder(View view) {
            parkingSpaceInfoText = (CheckableTextView) view.findViewById(R.id.parking_space_info_text);
        }
    }
}
