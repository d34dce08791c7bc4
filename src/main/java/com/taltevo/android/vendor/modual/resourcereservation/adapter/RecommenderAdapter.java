/*
 * Adapts a list of recommender users to a list view, showing one row per user with only the user
 * name. A null list counts as empty. Row ids come from the user ids, and a missing id gives 0.
 * Rows are recycled through convertView.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalRecommendUser;

import java.util.List;

/**
 * The users who may be named as recommender of a booking, one name a row.
 */
public class RecommenderAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied. Changes to the caller's list show up once the adapter is told
     * its data changed.
     */
    public List<RentalRecommendUser> mUsers;

    public RecommenderAdapter(List<RentalRecommendUser> users) {
        mUsers = users;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view never asks getItem for a position in a list
        // that is not there.
        return mUsers == null ? 0 : mUsers.size();
    }

    @Override
    public RentalRecommendUser getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = getItem(position).getId();
        // A null user id is reported as 0, so several users without an id share the row id 0.
        return id == null ? 0 : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view. attachToRoot is false because
            // the list view adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommender, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getUserName());
        return convertView;
    }
}
