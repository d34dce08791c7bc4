/*
 * Lists shops with a logo, a name and an address line limited to the buildings that match a search
 * keyword, using the settled enterprise row layout. getView recycles rows through the holder in
 * the view tag, requests the shop logo, sets the name and builds the address from the buildings
 * whose name or alias contains the keyword. Unlike the enterprise list, a shop with no buildings
 * at all shows the keyword itself as its address. The keyword is fixed at construction and matched
 * case-sensitively.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ShopAdapter extends BaseAdapter {
    public List<CommunityMapShopDTO> mDTOs = new ArrayList<>();
    /**
     * Used both to select buildings and as the fallback address text.
     */
    public String mKeyword;

    public ShopAdapter(List<CommunityMapShopDTO> dtos, String keyword) {
        mDTOs = dtos;
        mKeyword = keyword;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null.
        return mDTOs.size();
    }

    @Override
    public CommunityMapShopDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The row is inflated unattached, because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_settled_enterprise, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        CommunityMapShopDTO dto = getItem(position);
        // The logo is requested on every bind with a default preview drawable, so each recycled
        // row gets the current shop's logo request.
        RequestManager.applyPortrait(holder.logo, R.drawable.filemanagement_preview_default, dto.getShopLogo());

        if (!Utils.isNullString(dto.getShopName())) {
            holder.name.setText(dto.getShopName());
        } else {
            // Cleared so that a recycled row does not keep the previous shop's name.
            holder.name.setText("");
        }

        if (CollectionUtils.isNotEmpty(dto.getBuildings())) {
            List<CommunityMapBuildingDTO> buildings = dto.getBuildings();
            StringBuilder sb = new StringBuilder();
            int building_size = buildings.size();
            for (int b_i=0; b_i<building_size; b_i++) {
                CommunityMapBuildingDTO building = buildings.get(b_i);

                // Only buildings whose name or alias matches the keyword are shown, with their first apartment
                if (!Utils.isNullString(mKeyword) && ((!Utils.isNullString(building.getName()) && building.getName().contains(mKeyword))
                        || (!Utils.isNullString(building.getAliasName()) && building.getAliasName().contains(mKeyword)))) {
                    // The building name is appended even when only its alias matched. Matches are
                    // concatenated with no separator: for keyword "A" and buildings "A1"
                    // (apartment 101) and "C2" (alias "A-east"), the result is "A1101C2".
                    sb.append(building.getName());
                    if (CollectionUtils.isNotEmpty(building.getApartments())) {
                        ApartmentDTO apartmentDTO = building.getApartments().get(0);
                        // An empty or null first apartment contributes nothing after the building
                        // name.
                        if (null != apartmentDTO && !Utils.isNullString(apartmentDTO.getApartmentName())) {
                            sb.append(apartmentDTO.getApartmentName());
                        }
                    }
                }
            }

            // If buildings exist but none match, this sets an empty string; the keyword fallback
            // below applies only when there are no buildings.
            holder.address.setText(sb.toString());
        } else {
            // For example, keyword "cafe" and a shop with no buildings gives the address "cafe";
            // with no keyword as well, the address is empty.
            if (!Utils.isNullString(mKeyword)) {
                holder.address.setText(mKeyword);
            } else {
                holder.address.setText("");
            }
        }
        return convertView;
    }

    /**
     * Keeps the holder in the view's tag so the view lookups and logo configuration happen once
     * per inflated row.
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
     * Holds the logo, name and address views of one shop row.
     */
    public class ViewHolder {
        public NetworkImageView logo;
        public TextView name;
        public TextView address;

        public ViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            // The image config is applied once per inflated row, not on every bind.
            logo.setConfig(new NetworkImageView.Config(3));
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
        }
    }
}
