/*
 * Feeds a pinned-section list with one flat list that mixes header rows (type 0) and enterprise
 * rows (type 1). getView picks the layout from each item's type and binds it through a view holder
 * cached in the view's tag. It hides an enterprise row's divider when the next row is a header.
 * Headers are reported as pinned, and sections are keyed by the numeric code of the first
 * character of each item's text.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class BuildingAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

    public LayoutInflater mInflater;


    //数据
    public ArrayList<Item> items = new ArrayList<>();

    /**
     * resource is passed only to the superclass; rows are inflated from fixed layouts in getView.
     */
    public BuildingAdapter(Context context, int resource, ArrayList<Item> items) {
        super(context, resource);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    /**
     * Reuses the holder stored in the view's tag, or creates and stores one on first use, so
     * findViewById runs once per inflated view. It is only called for type 1 views, and the list
     * recycles views per view type, so the tag holds this holder type.
     */
    private ChildViewHolder getChildHolder(View view) {
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    private GroupViewHolder getGroupHolder(View view) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        if (holder == null) {
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for headers and 1 for enterprise rows; every value must stay below
        // VIEW_TYPE_COUNT for view recycling to work.
        return items.get(position).type;
    }

    @Override
    public int getPositionForSection(int i) {
        int count = getCount();
        for (int j = 0; j < count; j++) {
            if (items.get(j).text.charAt(0) == i) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section number is the character code itself, so an item titled "Apple" falls in
        // section 65, which getPositionForSection maps back to the first such item.
        return items.get(i).text.charAt(0);
    }

    public static final int VIEW_TYPE_COUNT = 2;


    @NonNull
    @Override
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        int type = getItemViewType(i);
        Item item = getItem(i);
        if (type == 0) {
            if (view == null) {
                view = mInflater.inflate(R.layout.simple_list_item_text_header, viewGroup, false);
            }

            getGroupHolder(view).textView.setText(item.text);
        } else if (type == 1) {
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_enterprise, viewGroup, false);
            }

            ChildViewHolder holder = getChildHolder(view);
            holder.name.setText(item.text);
            RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, item.avatarUrl);
            holder.address.setText(item.address);

            // The last row has no successor, so its divider keeps whatever visibility the reused
            // view last had.
            if (i + 1 < getCount()) {
                int nextViewType = getItemViewType(i + 1);
                if (nextViewType == 0) {
                    // INVISIBLE rather than GONE keeps the divider's space, so row heights stay
                    // equal.
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public boolean isItemViewTypePinned(int viewType) {
        // Header rows (type 0) stay pinned at the top while their section scrolls.
        return viewType == 0;
    }

    @Nullable
    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public static class GroupViewHolder {

        public TextView textView;

        private GroupViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }

    }

    public static class ChildViewHolder {

        public NetworkImageView logo;
        public TextView address;
        public TextView name;
        public View divider;

        private ChildViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
            divider = view.findViewById(R.id.divider);
        }

    }
}
