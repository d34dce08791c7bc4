/*
 * Binds service categories into RecyclerView rows of name and logo, and reports taps to a single
 * OnItemClickListener. Each ViewHolder remembers the DTO it last bound, so a tap hands back both
 * the current adapter position and that DTO. The holder constructor reads the listener, so
 * setOnItemClickListener has to be called before the RecyclerView creates its first holders.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder>{


    /**
     * Receives the tapped row's adapter position and the category bound to that row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, ServiceAllianceCategoryDTO  serviceAllianceCategoryDTO);
    }

    @Override
    public int getItemCount() {
        return mServiceAllianceCategoryDTOs.size();
    }

    public ArrayList<ServiceAllianceCategoryDTO> mServiceAllianceCategoryDTOs;
    public OnItemClickListener mOnItemClickListener;

    public CategoryListAdapter(ArrayList<ServiceAllianceCategoryDTO> datas){
        mServiceAllianceCategoryDTOs = datas;
    }

    /**
     * Only holders built after this call get a click handler; passing null later leaves existing
     * handlers attached, but their taps then do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener item){
        mOnItemClickListener = item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mServiceAllianceCategoryDTOs.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_service_alliance_category_list, parent, false);

        return new ViewHolder(v);
    }



    /**
     * Non-static so it can read the adapter's mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public NetworkImageView logo;
        public TextView title;

        public ServiceAllianceCategoryDTO mServiceAllianceCategoryDTO;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            title = (TextView) itemView.findViewById(R.id.title);
            // If the listener is still null when the holder is built, the row gets no handler and
            // never reacts to taps, even after a listener is set.
            if(mOnItemClickListener !=null) itemView.setOnClickListener(mMildClickListener);
        }


        /**
         * Instance field initializers run before the rest of the constructor body, so this object
         * already exists when the constructor attaches it.
         */
        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(null != mOnItemClickListener){
                    // getAdapterPosition can return RecyclerView.NO_POSITION while an adapter
                    // update is still pending layout.
                    mOnItemClickListener.onItemClick(getAdapterPosition(), mServiceAllianceCategoryDTO);
                }
            }
        };


        /**
         * The DTO is kept for the click callback. When Utils.isNullString rejects the name, the
         * title keeps the text it had before.
         */
        public void bindData(ServiceAllianceCategoryDTO data) {
            mServiceAllianceCategoryDTO = data;
            if (!Utils.isNullString(data.getName())) {
                title.setText(data.getName());
            }
            RequestManager.applyPortrait(logo, R.drawable.default_bg, data.getLogoUrl());
        }

    }
}
