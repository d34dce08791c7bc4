/*
 * Feeds a ListView one text row per RegionDTO, showing the region's name. The adapter holds the
 * caller's list reference rather than a copy, so count and items follow that list. Rows are
 * recycled through a Holder stored in each view's tag.
 */
package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionListAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater inflater;
    public List<RegionDTO> regionDTOs = new ArrayList<>();

    public RegionListAdapter(Context context, List<RegionDTO> regionDTOs) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.regionDTOs = regionDTOs;
    }

    @Override
    public int getCount() {
        return regionDTOs.size();
    }

    @Override
    public RegionDTO getItem(int position) {
        return regionDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        RegionDTO dto = getItem(position);
        // Falls back to 0 when the entry or its id is null, so every row without an id shares id
        // 0.
        return dto == null || dto.getId() == null ? 0 : dto.getId().longValue();

    }

    public class Holder {
        public TextView tvDisplay;

        public Holder(View convertView) {
            tvDisplay = (TextView) convertView.findViewById(android.R.id.text1);
        }
    }

    public Holder getHolder(View convertView) {
        // The tag is null on a freshly inflated view, so the Holder's lookup runs once per view
        // and is reused when the view is recycled.
        Holder holder = (Holder) convertView.getTag();
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A recycled row is reused as is; only a new one is inflated, and it is inflated
            // without a parent.
            convertView = inflater.inflate(R.layout.simple_list_item_text, null);
        }
        Holder holder = getHolder(convertView);
        //set data
        RegionDTO dto = getItem(position);
        holder.tvDisplay.setText(dto.getName());
        return convertView;
    }
}
