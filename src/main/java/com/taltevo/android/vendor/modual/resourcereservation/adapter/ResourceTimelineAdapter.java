/*
 * Feeds a RecyclerView with one row per rental site, followed by one load-more footer. Each site
 * row shows the site name, a strip of chips built from the site's people count and its supported
 * structures, and a TimelineView given the site's enabled time ranges. A click on a row or on its
 * timeline goes to one OnItemClickListener as the adapter position. The footer's loading view
 * stays visible until setStopLoadingMore(true) hides it, and that call rebinds every row.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.view.TimelineView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.rentalv2.RangeDTO;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SiteStructureDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ResourceTimelineAdapter";

    public static final int TYPE_NORMAL_ITEM = 0;
    public static final int TYPE_FOOTER_ITEM = 1;

    /**
     * Read only while each row holder is being built, so rows created before a listener is set
     * never get click handlers.
     */
    public OnItemClickListener mOnItemClickListener;

    public boolean isStopLoadingMore;
    public List<RentalSiteDTO> mRentalSites = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout structures;
        public TimelineView timelineView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            structures = itemView.findViewById(R.id.structures);
            timelineView = itemView.findViewById(R.id.timeline);

            // Handlers are installed only if a listener exists when this holder is constructed;
            // setting a listener later does not reach holders that already exist.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnItemClickListener != null) {
                            int position = getAdapterPosition();
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                            // row is being removed or laid out again, so clicks in that state are
                            // dropped.
                            if (position >= 0) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    }
                });
                // Timeline clicks report the adapter row, not the timeline's inner position,
                // through the same listener callback.
                timelineView.setOnItemClickListener(new TimelineView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mOnItemClickListener != null) {
                            int adapterPosition = getAdapterPosition();
                            if (adapterPosition >= 0) {
                                mOnItemClickListener.onItemClick(adapterPosition);
                            }
                        }
                    }
                });
            }
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility){
            loadingView.setVisibility(visibility);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public ResourceTimelineAdapter(List<RentalSiteDTO> rentalSites) {
        this.mRentalSites = rentalSites;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so there is no footer either; otherwise one extra slot after
        // the sites holds the footer.
        return mRentalSites != null ? mRentalSites.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 sites, position 3 gives 3 + 1 == 4 ==
        // getItemCount(), and positions 0 to 2 are site rows.
        if(position+1 == getItemCount()){
            return TYPE_FOOTER_ITEM;
        } else {
            return TYPE_NORMAL_ITEM;
        }
    }

    public boolean isStopLoadingMore(){
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            // Only site rows use ViewHolder, and the footer is the only extra position, so
            // position here is always a valid index into mRentalSites.
            RentalSiteDTO site = mRentalSites.get(position);

            if(!Utils.isNullString(site.getSiteName())) {
                ((ViewHolder) holder).name.setText(site.getSiteName());
                ((ViewHolder) holder).name.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).name.setVisibility(View.GONE);
            }

            ViewHolder vh = (ViewHolder) holder;
            // Rows are recycled, so chips left by the site previously bound to this row must be
            // cleared before new ones are added.
            vh.structures.removeAllViews();
            int start = 0;
            // When a people count is present, it becomes the first chip, and start shifts every
            // structure chip one place to the right.
            if(site.getPeopleSpec() != null){
                View v = View.inflate(vh.structures.getContext(), R.layout.layout_resource_structure, null);
                TextView tvName = v.findViewById(R.id.name);
                tvName.setText(site.getPeopleSpec() + "人");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                vh.structures.addView(v, 0, layoutParams);
                start = 1;
            }

            if(CollectionUtils.isNotEmpty(site.getStructures())) {
                List<SiteStructureDTO> structures = site.getStructures();
                List<SiteStructureDTO> enables = new ArrayList<>();
                for (SiteStructureDTO structure : structures) {
                    // Only structures whose support flag equals the TRUE code become chips; the
                    // constant is the receiver of equals, so a null flag is skipped instead of
                    // throwing.
                    if (TrueOrFalseFlag.TRUE.getCode().equals(structure.getIsSurport())) {
                        enables.add(structure);
                    }
                }

                if (enables.size() > 5) {
                    enables = enables.subList(0, 4);
                }
                for (int i = 0, count = enables.size(); i < count; i++) {
                    View v = View.inflate(vh.structures.getContext(), R.layout.layout_resource_structure, null);
                    TextView tvName = v.findViewById(R.id.name);
                    String name = enables.get(i).getDisplayName();
                    if (!Utils.isNullString(name)) {
                        tvName.setText(name);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, StaticUtils.dpToPixel(4), 0);
                    // Index i + start puts structure chips after the optional people chip. For
                    // example, with a people chip the first structure goes to index 1, and without
                    // one it goes to index 0.
                    vh.structures.addView(v, i+start, layoutParams);
                }
            }

            if(CollectionUtils.isNotEmpty(site.getEnableTimeRanges())){
                List<RangeDTO> ranges = site.getEnableTimeRanges();
                GsonHelper.toJson(ranges);

                vh.timelineView.setRange(ranges);
            } else {
                // Passing null clears any ranges that a recycled timeline still holds from the
                // site previously bound to it.
                vh.timelineView.setRange(null);
            }

        } else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType comes from getItemViewType, so only the two declared types arrive here.
        switch (viewType) {

            case TYPE_NORMAL_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_resource_timeline, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    public void setStopLoadingMore(boolean isStop){
        isStopLoadingMore = isStop;
        // Rebinds every row so the footer, always the last position, picks up its new visibility.
        notifyDataSetChanged();
    }
}
