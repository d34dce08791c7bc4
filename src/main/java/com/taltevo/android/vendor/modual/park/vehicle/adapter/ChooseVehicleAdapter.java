/*
 * Feeds a list widget from a list of ParkingCarVerificationDTO, inflating list_item_common for
 * each row and showing only the vehicle's plate number in the row's single text view. Rows are
 * recycled, and each row's ViewHolder is cached in the view's tag.
 */
package com.taltevo.android.vendor.modual.park.vehicle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseVehicleAdapter extends BaseAdapter {

    public List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show after
     * notifyDataSetChanged; a null list would make getCount throw.
     */
    public ChooseVehicleAdapter(List<ParkingCarVerificationDTO> DTOs){
        mDTOs = DTOs;
    }

    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public static class ViewHolder {
        public TextView textView;

        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_common, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        ParkingCarVerificationDTO dto = getItem(position);

        // The empty string in the else branch matters because a recycled row may still show the
        // previous vehicle's plate.
        if (!Utils.isNullString(dto.getPlateNumber())) {
            holder.textView.setText(dto.getPlateNumber());
        }else {
            holder.textView.setText("");
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ParkingCarVerificationDTO getItem(int position) {
        return mDTOs.get(position);
    }
}
