/*
 * Lists community names in single-line rows built from the simple text item layout. The text view
 * is found by the platform id android.R.id.text1. Ids come from the community id, with 0 when the
 * list or the id is null. Views and their tag-held holders are reused when the list offers a
 * recycled view.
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
 * 仅适用于列表显示的适配器
 */
public class CommunitySimpleAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public List<CommunityDTO> communityDTOs;

    public CommunitySimpleAdapter(Context context, List<CommunityDTO> communityDTOs) {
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
        // Example: a community with id 17 has item id 17, and any community with a null id gets 0,
        // so several rows can share id 0.
        return (communityDTOs == null || communityDTOs.get(position).getId() == null) ? 0 : communityDTOs.get(position).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.simple_list_item_text, null);
            // The text view is looked up by the platform id text1, so the row layout must declare
            // its text view with that id.
            holder.tv = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CommunityDTO item = getItem(i);
        // The name is always rewritten, so a recycled row shows the current item.
        holder.tv.setText(item.getName());
        return view;
    }

    public class ViewHolder {
        public TextView tv;

        private ViewHolder() {}
    }
}
