/*
 * Feeds an AdapterView with service category cells, each showing a category name and a logo.
 * getView inflates a cell only when no recycled view is passed in. getHolder keeps one ViewHolder
 * per view in the view's tag, so the child views of a cell are looked up once and then reused on
 * every later bind.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    public static final String TAG = CategoryAdapter.class.getSimpleName();
    public ArrayList<ServiceAllianceCategoryDTO> mServiceAllianceCategoryDTOs = new ArrayList<>();

    public CategoryAdapter(ArrayList<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs){
        mServiceAllianceCategoryDTOs = serviceAllianceCategoryDTOs;
    }

    /**
     * Reuses the holder stored in the view's tag; a freshly inflated view has no tag yet, so the
     * first call builds the holder and stores it there.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder)view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Although it extends RecyclerView.ViewHolder, here it lives in the view tag and is driven by
     * getView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public NetworkImageView logo;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView) itemView.findViewById(R.id.title);
        }

        /**
         * Names longer than six characters get 14sp text, so an eight-letter name gets 14 and a
         * five-letter one gets 16. An empty or null name leaves the title text and size as they
         * were, so a recycled cell keeps its earlier values. The logo shows default_bg as its
         * placeholder.
         */
        public void bindData(ServiceAllianceCategoryDTO data) {
            if (!TextUtils.isEmpty(data.getName())) {
                title.setText(data.getName());
                if(data.getName().length() > 6) {
                    title.setTextSize(14);
                }else {
                    title.setTextSize(16);
                }
            }
            RequestManager.applyPortrait(logo, R.drawable.default_bg, data.getLogoUrl());
        }

    }

    @Override
    public int getCount() {
        return mServiceAllianceCategoryDTOs.size();
    }

    @Override
    public ServiceAllianceCategoryDTO getItem(int position) {
        return mServiceAllianceCategoryDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if(null == view){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance_category, parent, false);
        }
        getHolder(view).bindData(getItem(position));

        return view;
    }
}
