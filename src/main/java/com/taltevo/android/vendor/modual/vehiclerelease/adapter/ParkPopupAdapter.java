/*
 * Feeds a list popup with parking lots, one text row per lot, and setHighlight picks the row shown
 * as chosen and redraws the list. The list is held by reference, so changes made to it by the
 * caller show on the next redraw.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.List;

/**
 * Rows of the parking lot popup: one lot a row by its name, the chosen one highlighted.
 */
public class ParkPopupAdapter extends BaseAdapter {

    public List<ParkingLotDTO> mParkingLots;
    /**
     * -1 matches no position, so no row is highlighted until setHighlight is called.
     */
    public int mHighlight = -1;

    public ParkPopupAdapter(List<ParkingLotDTO> parkingLots) {
        mParkingLots = parkingLots;
    }

    public void setHighlight(int position) {
        mHighlight = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list widget never asks the unguarded getItem for a
        // row.
        return mParkingLots == null ? 0 : mParkingLots.size();
    }

    @Override
    public ParkingLotDTO getItem(int position) {
        return mParkingLots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, since both recycled and newly inflated views
        // are cast to it.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_more, parent, false);
        }
        textView.setText(getItem(position).getName());
        // Selected state and color are set on every call, because a recycled row may still carry
        // the highlight of the position it showed before.
        textView.setSelected(position == mHighlight);
        textView.setTextColor(position == mHighlight ? 0xFF1E88E5 : 0xFF333333);
        return textView;
    }
}
