/*
 * Supplies list rows for camera video DTOs, each showing a picture, the camera name and the owner
 * name. getView reuses the convertView it is handed, and keeps a Holder in that view's tag, so the
 * findViewById lookups run once per inflated row rather than on every bind. The DTO list is kept
 * by reference, and count, item and row data all read it live.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class SearchMonitorAdapter extends BaseAdapter {
    public List<AclinkCameraVideoDTO> mDTOs;

    public SearchMonitorAdapter(List<AclinkCameraVideoDTO> dtos) {
        mDTOs = dtos;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public AclinkCameraVideoDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_list_item_search_monitor, parent, false);
        }

        AclinkCameraVideoDTO dto = getItem(position);
        // getHolder creates and tags a Holder the first time a view is seen, which also covers a
        // convertView that arrives without one.
        Holder holder = getHolder(convertView);
        // Every field is rebound on each call because a recycled row still shows the previous
        // item's picture and texts.
        RequestManager.applyPortrait(holder.image, R.drawable.uikit_default_icon, dto.getPicUrl());
        holder.name.setText(dto.getName());
        holder.owner_name.setText(dto.getOwnerName());

        return convertView;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public static class Holder {
        public NetworkImageView image;
        public TextView name;
        public TextView owner_name;
        private Holder(View view) {
            image = (NetworkImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            owner_name = (TextView) view.findViewById(R.id.owner_name);
        }
    }
}
