/*
 * Shows strings in single-line rows and filters them by case-insensitive substring. mArrayList is
 * the displayed list, and filter results are written into it in place. mOriginalValues holds the
 * full set: it is copied from mArrayList on the first filter unless setOriginal supplied it
 * earlier. Matching runs in performFiltering, which Filter calls off the UI thread. publishResults
 * then copies the result into the displayed list on the UI thread and notifies the view.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;

/**
 * 仅适用于列表显示的适配器
 */
public class SimpleListAdapter extends BaseAdapter implements Filterable{

    public Context context;
    public LayoutInflater inflater;

    /**
     * The caller's own list; publishResults clears and refills it, so the caller sees the filtered
     * contents too.
     */
    public ArrayList<String> mArrayList;

    /**
     * Full unfiltered set that every filter pass reads from, so narrowing and then widening the
     * query can bring entries back.
     */
    public ArrayList<String> mOriginalValues; // Originally Cached Values
    public SimpleListAdapter(Context context, ArrayList<String> mArrayList) {
        this.context = context;
        this.mArrayList = mArrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is returned on each call; all state it uses lives in the adapter's
        // fields.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<String> result = new ArrayList<>();
                // The snapshot must be taken before the first publishResults clears mArrayList, or
                // the full set would be lost.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(mArrayList);
                }
                // A null, empty or whitespace-only query restores the whole original set.
                if (constraint == null || constraint.length() == 0 || constraint.toString().trim().length() == 0) {
                    result.addAll(mOriginalValues);
                }else {
                    // Only this lower-cased query is compared, with no trimming. Example: "Ab"
                    // over ["cab", "Dog", "ABC"] keeps ["cab", "ABC"], while " ab" also needs the
                    // leading space to match.
                    String filterString = constraint.toString().toLowerCase();
                    ArrayList<String> filteredArrList = result;
                    for(int i=0; i< mOriginalValues.size(); i++) {
                        String dataNames = mOriginalValues.get(i);
                        if(dataNames.toLowerCase().contains(filterString)) {
                            filteredArrList.add(dataNames);
                        }
                    }
                }
                results.count = result.size();
                results.values = result;
                return results;
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing and refilling keeps mArrayList the same object, so the reference held
                // by the caller stays in step with the rows.
                mArrayList.clear();
                mArrayList.addAll((ArrayList<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public String getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The string's hash code is the id, so equal strings share an id.
        return (getItem(position)) == null ? 0 : getItem(position).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.simple_list_item_text, null);
            holder.tv = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv.setText(mArrayList.get(i));
        return view;
    }

    /**
     * When called before the first filter, this list is used as the full set instead of a copy of
     * the displayed list.
     */
    public void setOriginal(ArrayList<String> mOriginalValues) {

        this.mOriginalValues = mOriginalValues;
    }

    public class ViewHolder {
        public TextView tv;

        private ViewHolder() {}
    }
}
