/*
 * Feeds a ListView with a price rule's packages, one row per package showing its name and price
 * string. The constructor keeps the caller's list by reference. getView inflates
 * list_item_time_unit only when no row can be recycled. getHolder stores a ViewHolder in the row's
 * tag, so its two text views are looked up once per row view.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;

import java.util.ArrayList;
import java.util.List;

public class ChoosePackageAdapter extends BaseAdapter {

    public List<SitePricePackageDTO> mRentalSitePackagesDto = new ArrayList<>();

    /**
     * Replaces the initial empty list, so later changes to the caller's list show up after
     * notifyDataSetChanged; the list must not be null, because getCount calls size on it.
     */
    public ChoosePackageAdapter(List<SitePricePackageDTO> dutyManagers) {
        mRentalSitePackagesDto = dutyManagers;
    }


    /**
     * A freshly inflated row has no tag yet, so the first call creates and stores the holder;
     * recycled rows return the stored one.
     */
    private ViewHolder getHolder(View convertView){
        ViewHolder viewHolder = (ViewHolder)convertView.getTag();
        if(viewHolder == null){
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public SitePricePackageDTO getItem(int position) {
        return mRentalSitePackagesDto.get(position);
    }

    /**
     * The position doubles as the id, so ids shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mRentalSitePackagesDto.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_time_unit, parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);
        SitePricePackageDTO dto = getItem(position);
        // An empty name is written as "" so a recycled row never keeps the previous package's
        // text; the price below follows the same rule.
        if (!Utils.isNullString(dto.getName())) {
            viewHolder.timeUnit.setText(dto.getName());
        }else{
            viewHolder.timeUnit.setText("");
        }

        if (!Utils.isNullString(dto.getPriceStr())) {
            viewHolder.pricePerTimeUnit.setText(dto.getPriceStr());
        }else {
            viewHolder.pricePerTimeUnit.setText("");
        }


        return convertView;
    }

    public static class ViewHolder{
        public TextView timeUnit;
        public TextView pricePerTimeUnit;


        public ViewHolder(View itemView) {
            timeUnit = (TextView) itemView.findViewById(R.id.time_unit);
            pricePerTimeUnit = (TextView) itemView.findViewById(R.id.price_per_time_unit);
        }
    }
}
