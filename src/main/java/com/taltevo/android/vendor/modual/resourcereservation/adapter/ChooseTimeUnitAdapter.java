/*
 * Lists a rental site's price rules, one row per rule with a rental-type label and its price
 * string. Rows reuse list_item_time_unit, and getHolder caches a ViewHolder in each row's tag so
 * recycled rows skip the view lookups. The list is held by reference, so each getView reads the
 * caller's list as it stands at that moment.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>选择时间类型的列表</p>
 */
public class ChooseTimeUnitAdapter extends BaseAdapter {

    public List<SitePriceRuleDTO> mSitePriceRules = new ArrayList<>();

    /**
     * The argument replaces the default empty list and must not be null, because getCount calls
     * size on it.
     */
    public ChooseTimeUnitAdapter(List<SitePriceRuleDTO> dutyManagers) {
        mSitePriceRules = dutyManagers;
    }

    /**
     * The first call for a freshly inflated row creates the holder and stores it as the tag; later
     * calls on that recycled row return the same holder.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public SitePriceRuleDTO getItem(int position) {
        return mSitePriceRules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mSitePriceRules.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_time_unit, parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);
        SitePriceRuleDTO dto = getItem(position);
        // The rental type code is turned into a RentalType and mapped to a fixed Chinese label;
        // when the code is null, the label is not touched.
        if (dto.getRentalType() != null) {
            switch (RentalType.fromCode(dto.getRentalType())) {
                case DAY:
                    viewHolder.timeUnit.setText("按整日");
                    break;
                case HALFDAY:
                    viewHolder.timeUnit.setText("按半日");
                    break;
                // THREETIMEADAY shows the same label as HALFDAY.
                case THREETIMEADAY:
                    viewHolder.timeUnit.setText("按半日");
                    break;
                case HOUR:
                    viewHolder.timeUnit.setText("按小时");
                    break;
                case WEEK:
                    viewHolder.timeUnit.setText("按整周");
                    break;
                case MONTH:
                    viewHolder.timeUnit.setText("按整月");
                    break;
            }
        }

        // An empty price string clears the field, so a recycled row does not show the previous
        // rule's price.
        if (!Utils.isNullString(dto.getPriceStr())) {
            viewHolder.pricePerTimeUnit.setText(dto.getPriceStr());
        }else {
            viewHolder.pricePerTimeUnit.setText("");
        }


        return convertView;
    }

    public static class ViewHolder {
        public TextView timeUnit;
        public TextView pricePerTimeUnit;


        public ViewHolder(View itemView) {
            timeUnit = (TextView) itemView.findViewById(R.id.time_unit);
            pricePerTimeUnit = (TextView) itemView.findViewById(R.id.price_per_time_unit);
        }
    }
}
