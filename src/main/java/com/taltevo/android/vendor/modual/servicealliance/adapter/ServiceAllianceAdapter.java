/*
 * Shows service entries in a RecyclerView, followed by one extra footer row that holds a
 * loading-more spinner. Each item row displays a poster, the name, a one- or two-line description
 * and an optional discount line. The spinner is hidden while isStopLoadingMore is true, which is
 * the starting state. setStopLoadingMore toggles it and rebinds every row. The DTO list is held by
 * reference, so a caller that changes it must also notify the adapter.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ServiceAllianceAdapter";

    /**
     * View type for data rows; TYPE_FOOTER marks the single trailing spinner row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;


    public List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();
    /**
     * True hides the footer spinner; it starts true, so a newly shown list has no spinner.
     */
    public boolean isStopLoadingMore =  true;

    public ServiceAllianceAdapter(List<ServiceAllianceDTO> serviceAllianceDTOs){
        mServiceAllianceDTOs = serviceAllianceDTOs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        switch (type){

            case TYPE_ITEM:

                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_service_alliance, viewGroup, false);
                return new ViewHolder(v);

            case TYPE_FOOTER:

                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_more, viewGroup, false);
                return new FooterViewHolder(v1);

            default:
                return null;
        }


    }

    @Override
    public int getItemViewType(int position) {
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder's class, not the position, picks how to bind, so data rows index
        // mServiceAllianceDTOs with positions 0 to size minus one.
        if (viewHolder instanceof ViewHolder){
            ServiceAllianceDTO serviceAllianceDTO = mServiceAllianceDTOs.get(i);
            ((ViewHolder)viewHolder).bindView(serviceAllianceDTO);
        }else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).setVisibility(isStopLoadingMore == true ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row, which exists even when the list is empty.
        return mServiceAllianceDTOs.size() + 1;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the footer.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     * Static because it needs no adapter state, only the DTO given to bindView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public NetworkImageView logo;
        public TextView title;
        public TextView content;
        public LinearLayout discountContainer;
        public TextView discountDesc;


        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            discountContainer = (LinearLayout) itemView.findViewById(R.id.discount_container);
            discountDesc = (TextView) itemView.findViewById(R.id.discount_desc);
        }

        public void bindView(ServiceAllianceDTO serviceAllianceDTO){
            // The poster is loaded through RequestManager with no placeholder resource, unlike the
            // category adapters.
            RequestManager.applyPortrait(logo,serviceAllianceDTO.getPosterUrl());

            // An empty name clears the title, so a recycled row does not show the name of the
            // entry it showed before.
            if(!Utils.isNullString(serviceAllianceDTO.getName())){
                title.setText(serviceAllianceDTO.getName());
            }else{
                title.setText("");
            }

            // The line count is only known after layout, so this waits for the next global layout
            // pass. It removes itself on the first call, so it runs once per bind. If the title
            // wraps onto two or more lines, the description gets one line; otherwise it gets two.
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int linesCount = title.getLineCount();

                    if (linesCount > 1) {
                        content.setMaxLines(1);
                    }else {
                        content.setMaxLines(2);
                    }

                }
            });


            // The trimmed summary comes first. Otherwise the full description is trimmed, passed
            // through StringUtils.stripTags and trimmed again. If nothing is left, the content is
            // cleared. Every branch sets the text, so a recycled row never keeps an old
            // description.
            if(!Utils.isNullString(serviceAllianceDTO.getSummaryDescription())){
                content.setText(serviceAllianceDTO.getSummaryDescription().trim());
            }else{
                String description = serviceAllianceDTO.getDescription();
                if(!Utils.isNullString(description)){
                    description = StringUtils.stripTags(description.trim()).trim();
                    if(!Utils.isNullString(description)){
                        content.setText(description);
                    }else{
                        content.setText("");
                    }
                }else{
                    content.setText("");
                }
            }

            // The whole discount container is hidden when there is no discount text.
            if(!Utils.isNullString(serviceAllianceDTO.getDiscountDesc())){
                discountContainer.setVisibility(View.VISIBLE);
                discountDesc.setText(serviceAllianceDTO.getDiscountDesc());
            }else{
                discountContainer.setVisibility(View.GONE);
            }

        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar)itemView.findViewById(R.id.loading_more);
        }

        /**
         * Sets visibility on the progress bar only; the footer row itself stays in the list.
         */
        public void setVisibility(int visibility){
            progressBar.setVisibility(visibility);
        }
    }
}
