/*
 * Renders rentable buildings and apartments as list rows with a poster, a name, an area, either a
 * price or a description, and rent and sell tags. Three settings fixed at construction control
 * each row. The action type chooses workstation-count or square-meter wording for the area. The
 * rent amount flag chooses a price or a description. The hide address flag drops the apartment
 * name shown beside the position. Each branch in getView sets the visibility of every optional
 * view, so a recycled row never shows fields left from an earlier item.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.techpark.expansion.HouseResourceType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RentBuildingAdapter extends BaseAdapter {

    public List<BuildingForRentDTO> mDTOs = new ArrayList<>();
    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.50 prints as
     * "12.5" and 3.0 as "3".
     */
    public static final DecimalFormat FORMAT = new DecimalFormat("#.##");
    public String mActionType = "1";
    /**
     * These defaults hold only until the constructor overwrites all four fields with its
     * arguments.
     */
    public Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode();

    /**
     * The DTO list is stored as passed, so getCount and getView read the caller's list.
     */
    public RentBuildingAdapter(List<BuildingForRentDTO> DTOs, String actionType, Byte rentAmountFlag, Byte hideAddressFlag) {
        super();
        this.mDTOs = DTOs;
        this.mActionType = actionType;
        this.mRentAmountFlag = rentAmountFlag;
        this.mHideAddressFlag = hideAddressFlag;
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
        return mDTOs.size();
    }

    @Override
    public BuildingForRentDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rent, parent, false);
        }

        BuildingForRentDTO item = mDTOs.get(position);
        ViewHolder holder = getHolder(convertView);

        holder.poster.setConfig(new NetworkImageView.Config(3));
        RequestManager.applyPortrait(holder.poster, item.getPosterUrl());

//        building的RentPosition是楼栋地址，apartment的RentPosition是门牌号
//        RentPosition      ApartmentName
//        楼栋地址              ""                ->  楼栋地址
//        楼栋地址           APT1001              ->  楼栋地址 APT1001
//        楼栋地址           APT1001     Y        ->  楼栋地址
//        ""                   ""               ->  ""
        if (!Utils.isNullString(item.getRentPosition())){
            if (!Utils.isNullString(item.getApartmentName()) && TrueOrFalseFlag.fromCode(mHideAddressFlag) == TrueOrFalseFlag.FALSE ){
                holder.name.setText(item.getRentPosition() + " " + item.getApartmentName());
            }else {
                holder.name.setText(item.getRentPosition());
            }
            holder.name.setVisibility(View.VISIBLE);
        }else {
            // Without a position, the apartment name shows even when the hide flag is set; with
            // neither value, the name view is hidden rather than left blank.
            if (!Utils.isNullString(item.getApartmentName())){
                holder.name.setText(item.getApartmentName());
                holder.name.setVisibility(View.VISIBLE);
            }else {
                holder.name.setVisibility(View.GONE);
            }
        }

        if (!Utils.isNullString(item.getRentAreas())) {
            // The null check comes first; any action type other than "office_cubicle", including
            // the default "1", uses square-meter wording.
            if (mActionType != null && mActionType.equals("office_cubicle")) {
                // Only the workstation wording runs through formatArea, so "12.00" shows as "12",
                // while the square-meter text uses the raw string.
                holder.area.setText(holder.area.getContext().getString(R.string.stations_count, formatArea(item.getRentAreas())));
            } else {
                holder.area.setText(holder.area.getContext().getString(R.string.square_meters, item.getRentAreas()));
            }
            holder.area.setVisibility(View.VISIBLE);
        }else {
            holder.area.setVisibility(View.GONE);
        }

        // If the flag equals the FALSE code, the row shows the description and hides all price
        // views; any other value shows the price and hides the description.
        if (mRentAmountFlag == TrueOrFalseFlag.FALSE.getCode()){
            if (!Utils.isNullString(item.getDescription()) ) {
                // The description is parsed as HTML, so its markup displays as formatted text
                // instead of raw tags.
                holder.desc.setText(Html.fromHtml(item.getDescription()));
                holder.desc.setVisibility(View.VISIBLE);
            }else {
                holder.desc.setVisibility(View.GONE);
            }

            holder.amountContainer.setVisibility(View.GONE);
            holder.amount.setVisibility(View.GONE);
            holder.unit.setVisibility(View.GONE);
        } else {
            // The price block appears only for a non-null amount; for example 3500.456 is
            // formatted as "3500.46" and put into the price string, with the unit beside it.
            if (item.getRentAmount() != null) {
                holder.amountContainer.setVisibility(View.VISIBLE);
                holder.amount.setText(holder.amount.getContext().getString(R.string.price, FORMAT.format(item.getRentAmount())));
                holder.amount.setVisibility(View.VISIBLE);
                holder.unit.setText(item.getUnit());
                holder.unit.setVisibility(View.VISIBLE);
            } else {
                holder.amountContainer.setVisibility(View.GONE);
                holder.amount.setVisibility(View.GONE);
                holder.unit.setVisibility(View.GONE);
            }

            holder.desc.setVisibility(View.GONE);
        }

        String houseResourceTypeStr = item.getHouseResourceType();
        if (!Utils.isNullString(houseResourceTypeStr)){
            // contains tests for a substring, so a type string holding both codes sets both flags.
            boolean rentFlag = houseResourceTypeStr.contains(HouseResourceType.RENT_HOUSE.getCode());
            boolean sellFlag = houseResourceTypeStr.contains(HouseResourceType.SELL_HOUSE.getCode());
            if (rentFlag && !sellFlag){
                holder.tagRent.setVisibility(View.VISIBLE);
                holder.tagSell.setVisibility(View.GONE);
            }else if (!rentFlag && sellFlag){
                holder.tagRent.setVisibility(View.GONE);
                holder.tagSell.setVisibility(View.VISIBLE);
            }else {
                holder.tagRent.setVisibility(View.VISIBLE);
                holder.tagSell.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tagRent.setVisibility(View.GONE);
            holder.tagSell.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Parses the trimmed area and reformats it, so "12.50" becomes "12.5"; a non-numeric value
     * such as "abc" is returned unchanged. The caller has already ruled out an empty string.
     */
    private static String formatArea(String areas) {
        try {
            return FORMAT.format(Double.parseDouble(areas.trim()));
        } catch (NumberFormatException e) {
            return areas;
        }
    }

    /**
     * Caches the nine child views of list_item_rent by id; amountContainer is a plain View because
     * only its visibility changes.
     */
    public static class ViewHolder {
        public NetworkAspectRatioImageView poster;
        public TextView name;
        public TextView area;
        public View amountContainer;
        public TextView amount;
        public TextView unit;
        public TextView tagRent;
        public TextView tagSell;
        public TextView desc;

        public ViewHolder(View view) {
            this.poster = (NetworkAspectRatioImageView) view.findViewById(R.id.img_enterprise);
            this.name = (TextView) view.findViewById(R.id.name);
            this.area = (TextView) view.findViewById(R.id.area);
            this.amountContainer = view.findViewById(R.id.amount_container);
            this.amount = (TextView) view.findViewById(R.id.amount);
            this.unit = (TextView) view.findViewById(R.id.unit);
            this.tagRent = (TextView) view.findViewById(R.id.tag_rent);
            this.tagSell = (TextView) view.findViewById(R.id.tag_sell);
            this.desc = (TextView) view.findViewById(R.id.desc);
        }
    }
}
