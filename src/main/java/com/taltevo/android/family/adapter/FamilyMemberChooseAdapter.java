/*
 * Feeds a list view with one row per family member. It inflates a row layout only when no view is
 * recycled, then fills the avatar and name from the member at that position. The list is held by
 * reference, so callers change it and then notify the adapter.
 */
package com.taltevo.android.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;

/**
 * Family members to choose one from: avatar and name.
 */
public class FamilyMemberChooseAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<FamilyMemberDTO> members;

    public FamilyMemberChooseAdapter(Context context, ArrayList<FamilyMemberDTO> members) {
        this.inflater = LayoutInflater.from(context);
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public FamilyMemberDTO getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        FamilyMemberDTO item = getItem(position);
        // A null entry, or a member with no id, reports id 0, so ids are not unique in that case.
        return item != null && item.getId() != null ? item.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are and only rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_family_member_choose, parent, false);
        }
        FamilyMemberDTO item = getItem(position);
        CircleImageView avatar = convertView.findViewById(R.id.img_avatar);
        TextView name = convertView.findViewById(R.id.tv_name);
        // The default person drawable is passed along with the member's avatar URL for the loader
        // to use.
        RequestManager.applyPortrait(avatar, R.drawable.default_avatar_person, item.getMemberAvatarUrl());
        name.setText(item.getMemberName());
        return convertView;
    }
}
