/*
 * Shows buildings in a list, one text row each, using the same row layout and the same tag-cached
 * holder as the apartment list. A null list counts as zero rows. Each row shows the building name,
 * followed by its alias in parentheses when the alias is present.
 */
package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.BuildingDTO;

import java.util.List;

public class BuildingAdapter extends BaseAdapter {

    public List<BuildingDTO> buildingDTOs;

    public BuildingAdapter(List<BuildingDTO> buildingDTOs) {
        this.buildingDTOs = buildingDTOs;
    }

    public static class ViewHolder {
        public TextView textView;

        private ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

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
        // A null list gives zero rows, so the list draws nothing instead of reading a missing
        // list.
        return buildingDTOs == null ? 0 : buildingDTOs.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return buildingDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_list_item_choose_building, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        // When the count is zero the list normally does not ask for rows, so this guard only
        // matters if getView is called directly.
        if (buildingDTOs != null && buildingDTOs.size() != 0) {
            BuildingDTO dto = getItem(position);
            if (!Utils.isNullString(dto.getBuildingAliasName())) {
                // Example: name "A" with alias "East" gives "A ( East ) ", trailing space
                // included.
                holder.textView.setText(dto.getBuildingName() + " ( " + dto.getBuildingAliasName() + " ) ");
            } else {
                // Setting the text in both branches overwrites whatever a recycled row showed
                // before.
                holder.textView.setText(dto.getBuildingName());
            }
        }

        return convertView;
    }
}
