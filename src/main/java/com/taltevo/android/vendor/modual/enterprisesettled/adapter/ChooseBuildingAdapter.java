/*
 * Shows buildings as single text rows for picking, using each BuildingDTO's name. It shares the
 * list_item_choose_building layout and the single text view with the apartment picker. Recycled
 * rows are reused, and their holder is cached in the view tag.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.community.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuildingAdapter extends BaseAdapter {

    public List<BuildingDTO> mBuildings = new ArrayList<BuildingDTO>();

    public ChooseBuildingAdapter(List<BuildingDTO> buildings) {
        super();
        // The caller's list replaces the empty initial list and is read directly, so the caller
        // must not pass null.
        this.mBuildings = buildings;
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
        return mBuildings.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return mBuildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is returned as the id, so it does not identify a building once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_building, parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);

        BuildingDTO item = getItem(position);
        String strName = item.getName();
        if (!Utils.isNullString(strName)){
            viewHolder.textView.setText(strName);
        }else {
            // Setting empty text for a missing name clears whatever a recycled row showed before.
            viewHolder.textView.setText("");
        }

        return convertView;
    }


    public static class ViewHolder {

        public TextView textView;

        /**
         * Only the outer adapter can build a holder, through getHolder, because this constructor
         * is private.
         */
        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }

    }
}
