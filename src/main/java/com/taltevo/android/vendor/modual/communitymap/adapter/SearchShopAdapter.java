/*
 * Backs a list view of shops using the same row layout as the organization list, showing the shop
 * name and one line built from its buildings and apartments. getView reuses recycled rows, gets
 * the cached holder from the view tag through getHolder, and sets both text fields on every call
 * so no text from a previously shown row remains. The constructor keeps the caller's list by
 * reference.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchShopAdapter extends BaseAdapter {
    public List<CommunityMapShopDTO> mDTOs = new ArrayList<>();

    public SearchShopAdapter(List<CommunityMapShopDTO> dtos) {
        mDTOs = dtos;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because size is called on it
        // directly.
        return mDTOs.size();
    }

    @Override
    public CommunityMapShopDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions and do not follow a shop when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The row is inflated unattached, because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_community_map_building, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        CommunityMapShopDTO dto = getItem(position);

        if (!Utils.isNullString(dto.getShopName())) {
            holder.name.setText(dto.getShopName());
        } else {
            // Both branches set the text so a recycled row never keeps the previous shop's name.
            holder.name.setText("");
        }

        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
            List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
            StringBuilder sb = new StringBuilder();
            int building_size = buildings.size();
            // Each building name is followed directly by its apartment names, with a full-width
            // comma between apartments and an enumeration comma between buildings. For building A
            // with apartment 101 and building B with apartments 201 and 202, the result is
            // "A101、B201，202".
            for (int b_i=0; b_i<building_size; b_i++) {
                CommunityMapBuildingDTO building = buildings.get(b_i);
                sb.append(building.getName());
                if (CollectionUtils.isNotEmpty(building.getApartments())) {
                    List<ApartmentDTO> apartments = building.getApartments();
                    int apartment_size = apartments.size();
                    for (int a_i=0; a_i<apartment_size; a_i++) {
                        sb.append(apartments.get(a_i).getApartmentName());
                        if (a_i != apartment_size - 1) {
                            sb.append("，");
                        }
                    }
                }
                if (b_i != building_size - 1) {
                    sb.append("、");
                }
            }

            holder.address.setText(sb.toString());
        } else {
            // A shop with no buildings gets an empty address line rather than the recycled row's
            // old one.
            holder.address.setText("");
        }
        return convertView;
    }

    /**
     * Stores the holder in the view's tag so each inflated row looks up its views only once.
     */
    public ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

    /**
     * Holds the row's name and address text views.
     */
    public class ViewHolder {
        public TextView name;
        public TextView address;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
        }
    }
}
