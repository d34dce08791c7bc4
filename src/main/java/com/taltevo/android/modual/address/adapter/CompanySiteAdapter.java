/*
 * Lists address sites, each row showing the site name plus a community-name block and a
 * whole-address block that collapse when their text is empty. The adapter starts with an empty
 * list, so it can be attached to a list view before data arrives. setData then swaps in a list and
 * triggers a redraw. Rows are inflated from the company-site layout only when no recycled view is
 * offered. A holder kept in the view tag binds each site to its row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.user.AddressSiteDTO;

import java.util.ArrayList;
import java.util.List;

public class CompanySiteAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts empty so getCount returns 0 until setData is called.
     */
    public List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    public CompanySiteAdapter(Context context){
        this.context = context;
    }

    public class ViewHolder {
        public TextView tvSiteName;
        public TextView tvCommunityName;
        public TextView tvAddress;
        /**
         * These enclosing layouts are shown or hidden as a whole, not just the text views inside
         * them.
         */
        public View layoutCommunityName;
        public View layoutAddress;

        public ViewHolder(View itemView) {
            tvSiteName = itemView.findViewById(R.id.tv_site_name);
            tvCommunityName = itemView.findViewById(R.id.tv_community_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            layoutCommunityName = itemView.findViewById(R.id.layout_community_name);
            layoutAddress = itemView.findViewById(R.id.layout_address);
        }

        /**
         * Each block sets its visibility in both branches because a recycled row may carry the
         * previous site's hidden or shown state.
         */
        public void bindView(AddressSiteDTO dto){
            tvSiteName.setText(dto.getName());

            if (Utils.isNullString(dto.getCommunityName())){
                layoutCommunityName.setVisibility(View.GONE);
            }else {
                layoutCommunityName.setVisibility(View.VISIBLE);
                tvCommunityName.setText(dto.getCommunityName());
            }

            if (Utils.isNullString(dto.getWholeAddressName())){
                layoutAddress.setVisibility(View.GONE);
            }else {
                layoutAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(dto.getWholeAddressName());
            }
        }
    }

    /**
     * Reuses the holder stored in the view's tag, or creates and stores one on first use of a
     * view.
     */
    private ViewHolder getViewHolder(View convertView){
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return addressSiteDTOs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated against the parent with attachToRoot false, so the root's layout params
            // apply without adding the view to the parent; the list adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_company_site,parent,false);
        }
        ViewHolder holder = getViewHolder(convertView);
        holder.bindView(addressSiteDTOs.get(position));
        return convertView;
    }

    @Override
    public AddressSiteDTO getItem(int position) {
        return addressSiteDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then notifies so the list view
     * redraws with the new rows.
     */
    public void setData(List<AddressSiteDTO> addressSiteDTOs){
        this.addressSiteDTOs = addressSiteDTOs;
        notifyDataSetChanged();
    }
}
