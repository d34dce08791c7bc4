/*
 * Lists communities, each row showing the name plus a second line with the address. The second
 * line falls back to the city name and is hidden when both are empty. The context and inflater are
 * made once in the constructor. A view is inflated and given a holder in its tag only when none is
 * offered for reuse, and recycled views take the holder back from the tag. A null list yields zero
 * rows and null items.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * 仅适用于列表显示的适配器
 */
public class CommunityAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;

    public List<CommunityDTO> communityDTOs;

    public CommunityAdapter(Context context, List<CommunityDTO> communityDTOs) {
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
        // The id is the community's own id rather than its position, so it follows the item if the
        // list is reordered. It falls back to 0 when the list or the id is null, so every
        // community without an id shares id 0.
        return (communityDTOs == null || communityDTOs.get(position).getId() == null) ? 0 : communityDTOs.get(position).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating without a parent means the layout params on the item's root element are
            // not applied.
            view = inflater.inflate(R.layout.recycler_item_enterprise, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.bindData(getItem(i));
        return view;
    }


    /**
     * Extends RecyclerView.ViewHolder but is used here only as a tag-held view cache with a bind
     * method. No RecyclerView drives it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvEnterpriseName;
        public TextView mTvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tv_desc1 view is hidden once, when the holder is created; nothing shows it
            // again, so it stays hidden on recycled rows too.
            View divider = itemView.findViewById(R.id.tv_desc1);
            divider.setVisibility(View.GONE);
            mTvEnterpriseName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_desc2);
        }

        public void bindData(CommunityDTO item) {
            mTvEnterpriseName.setText(item.getName());
            // Priority is address, then city name, then hidden. Every branch sets visibility
            // explicitly because a recycled row may have been hidden by an earlier item.
            if (!Utils.isNullString(item.getAddress())) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(item.getAddress());
            } else if (!Utils.isNullString(item.getCityName())) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(item.getCityName());
            } else {
                mTvAddress.setVisibility(View.GONE);
            }
        }
    }
}
