/*
 * Feeds a PinnedSectionListView from a flat list of Item rows, where type 0 rows are pinned
 * section headers and type 1 rows are entries. Counts, item lookup and view types all read the
 * items list given to the constructor rather than ArrayAdapter's own storage, so the caller
 * changes that list and then notifies the adapter. getView picks a header or entry layout by type,
 * caches a holder in the view's tag, and hides an entry's divider when the next row is a header.
 * The SectionIndexer methods use the first character of each row's text as its section number.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;

import java.util.ArrayList;

public class BrandAdapter extends ArrayAdapter<Item> implements
        PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

    /**
     * Must cover every Item.type value, because getItemViewType returns the type directly and the
     * list recycles views separately per type: 0 is a header and 1 is an entry.
     */
    public static final int VIEW_TYPE_COUNT = 2;
    public LayoutInflater mInflater;
    /**
     * The constructor replaces this with the caller's list, which is then shared by reference.
     */
    public ArrayList<Item> items = new ArrayList<>();

    public BrandAdapter(@NonNull Context context, @LayoutRes int resource, ArrayList<Item> carSeriesDTOs) {
        // No list is handed to the superclass, which is why getCount and getItem are overridden to
        // read items instead.
        super(context, resource);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = carSeriesDTOs;
    }

    public static class GroupViewHolder {

        public TextView textView;

        private GroupViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    public static class ChildViewHolder {

        public TextView textView;

        public View divider;

        private ChildViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
            divider = view.findViewById(R.id.divider);
        }
    }

    /**
     * After the first bind the holder lives in the view's tag, so findViewById runs once per
     * inflated view. The cast matches because views are only recycled within the same view type.
     */
    private GroupViewHolder getGroupHolder(View view) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        if (holder == null) {
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private ChildViewHolder getChildHolder(View view) {
        ChildViewHolder holder = (ChildViewHolder)view.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first letter, so "Audi" gives 65 for 'A', and
        // getPositionForSection accepts that same code. Empty text throws here.
        return items.get(position).text.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // First item whose text starts with the section character
        try {
            for (int i = 0, count = getCount(); i < count; ++i) {
                if (items.get(i).text.charAt(0) == section)
                    return i;
            }
        }catch (Exception e){
            // An empty text makes charAt throw inside the loop. The exception is printed and the
            // method falls through to -1, the same result as when no row matches.
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows (type 0) stick to the top while the list scrolls.
        return viewType == 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        int type = getItemViewType(position);
        final Item item = getItem(position);
        switch (type) {
            case 0:
                if (null == convertView) {
                    convertView = mInflater.inflate(R.layout.simple_list_item_text_header, parent, false);
                }
                GroupViewHolder groupHolder = getGroupHolder(convertView);
                groupHolder.textView.setText(item.text);
                break;
            case 1:
                if (null == convertView) {
                    convertView = mInflater.inflate(R.layout.simple_list_item_text1, parent, false);
                }
                ChildViewHolder childHolder = getChildHolder(convertView);
                childHolder.textView.setText(item.text);
                // The divider looks one row ahead. In [header "A", "Audi", header "B"], position 1
                // is followed by a type 0 row, so its divider is set to GONE. For the last row
                // nextPosition equals getCount, so its divider visibility is not changed here.
                final int nextPosition = position + 1;
                if (nextPosition < getCount()) {
                    int itemViewType = getItemViewType(nextPosition);
                    switch (itemViewType) {
                        case 0:
                            childHolder.divider.setVisibility(View.GONE);
                            break;
                        default:
                            childHolder.divider.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
        }
        return convertView;
    }

    @Nullable
    @Override
    public Item getItem(int position) {
        return items.get(position);
    }
}
