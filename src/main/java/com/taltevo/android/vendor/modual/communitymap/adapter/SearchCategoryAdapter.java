/*
 * Shows community map search types as RecyclerView items that each open a search detail list for
 * that type when tapped. onCreateViewHolder inflates one item layout per holder, and
 * onBindViewHolder passes the position and its DTO to the holder's bindView. bindView sets the
 * name, the divider visibility and the click handler. The holder is an inner class so that
 * bindView can read the adapter's list size to detect the last item.
 */
package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.rest.community_map.CommunityMapSearchTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder> {
    public List<CommunityMapSearchTypeDTO> mDTOs = new ArrayList<>();

    public SearchCategoryAdapter(List<CommunityMapSearchTypeDTO> mDTOs) {
        this.mDTOs = mDTOs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_category, parent, false);
        ViewHolder holder =  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so this get stays in range while
        // the list is unchanged.
        holder.bindView(position, mDTOs.get(position));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mDTOs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View       item;
        public TextView   tvName;
        public View       line;

        public ViewHolder(View view) {
            super(view);
            item           = view;
            tvName         = (TextView) view.findViewById(R.id.tv_name);
            line           = view.findViewById(R.id.line);
        }

        public void bindView(int position, final CommunityMapSearchTypeDTO dto) {
            // A null DTO leaves the holder's previous text, divider and listener untouched.
            if(null == dto) return;

            // Falls back to a single space when the name is null or empty.
            tvName.setText(!Utils.isNullString(dto.getName()) ? dto.getName() : " ");
            // Hide the divider after the last column of each row of three and after the last item
            if (position % 3 == 2 || position == mDTOs.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on each bind, replacing the recycled holder's old one so
            // a tap always uses the DTO bound now.
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Passes an empty string as the second argument, followed by the type's
                    // content type and its name.
                    SearchDetailsListActivity.actionActivity(v.getContext(), "",
                            dto.getContentType(), dto.getName());
                }
            });
        }
    }
}
