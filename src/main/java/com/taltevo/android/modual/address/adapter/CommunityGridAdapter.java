/*
 * Fills a grid with one cell per community, showing only its name. Cells are inflated from the
 * grid item layout when no view is offered for reuse, and the name view is cached in a holder kept
 * in the view's tag. A null list gives zero cells, and a null item shows empty text.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * 仅适用于gridview显示的适配器
 */
public class CommunityGridAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public List<CommunityDTO> communityDTOs;

    public CommunityGridAdapter(Context context, List<CommunityDTO> communityDTOs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.communityDTOs = communityDTOs;
    }

    @Override
    public int getCount() {
        return communityDTOs == null ? 0 : communityDTOs.size();
    }

    @Override
    public CommunityDTO getItem(int position) {
        return communityDTOs == null ? null : communityDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow communities across reorders.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root element's layout params are not applied
            // inside the grid.
            view = inflater.inflate(R.layout.grid_item_community, null);
            holder.tv = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CommunityDTO item = getItem(i);
        // A null item writes "", so a recycled cell never keeps the previous community's name.
        holder.tv.setText(item == null ? "" : item.getName());
        return view;
    }

    public class ViewHolder {
        public TextView tv;

        private ViewHolder() {}
    }
}
