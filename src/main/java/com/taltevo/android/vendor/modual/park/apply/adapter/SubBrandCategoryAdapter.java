/*
 * Shows sub-brand series names, one ParkingCarSerieDTO per row, using the
 * list_item_sub_brand_category layout. The caller's list is held by reference and read on every
 * getCount and getView call. The holder is cached in each view's tag, and row ids equal positions.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

public class SubBrandCategoryAdapter extends BaseAdapter{

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    public List<ParkingCarSerieDTO> carSeries = new ArrayList<>();

    public SubBrandCategoryAdapter(List<ParkingCarSerieDTO> carSeries) {
        this.carSeries = carSeries;
    }

    public static class ViewHolder{

        public TextView categoryName;

        private ViewHolder(View view){
            categoryName = (TextView) view.findViewById(R.id.category_name);
        }
    }

    /**
     * The holder is built on the first bind of an inflated view and then read back from the tag,
     * so category_name is looked up once per view.
     */
    private ViewHolder getHolder(View convertView){
        ViewHolder holder = (ViewHolder)convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return carSeries.size();
    }

    @Override
    public Object getItem(int i) {
        // This returns Object, so callers must cast to ParkingCarSerieDTO.
        return carSeries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sub_brand_category, parent, false);
        }

        ViewHolder holder = getHolder(convertView);

        ParkingCarSerieDTO serie = carSeries.get(position);
        // setText runs only when Utils.isNullString rejects the name; otherwise the label keeps
        // whatever text the view already holds.
        if (!Utils.isNullString(serie.getName())) {
            holder.categoryName.setText(serie.getName());
        }

        return convertView;
    }

}
