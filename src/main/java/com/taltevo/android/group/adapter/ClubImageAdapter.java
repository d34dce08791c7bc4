/*
 * Shows each club's avatar as a fixed-size square in a list. The first item gets an extra-large
 * leading margin and the last item an extra-large trailing margin, while inner items use tiny side
 * gaps. Every item gets medium top and bottom margins. Items have no click handling. Binding only
 * loads the avatar and sets the margins.
 */
package com.taltevo.android.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupDTO;

import java.util.ArrayList;
import java.util.List;

public class ClubImageAdapter extends RecyclerView.Adapter<ClubImageAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    public List<GroupDTO> mGroupDTOs = new ArrayList<>();

    public ClubImageAdapter(List<GroupDTO> groupDTOS) {
        mGroupDTOs = groupDTOS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_my_club, parent, false);
        ClubImageAdapter.ViewHolder viewHolder = new ClubImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupDTO groupDTO = mGroupDTOs.get(position);
        // The square size and the spacings are read again on each bind. A new params object is
        // built each time, so the margins of recycled holders never carry over.
        int imgSize = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.post_attach_img_square);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(imgSize, imgSize));
        int spacing_little = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
        int spacing_medium = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
        int spacing_large = holder.mIcon.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        // Position 0 is tested first, so a single-item list gets large left and tiny right
        // margins. With 3 items, position 2 takes the last-item branch and position 1 takes the
        // middle branch.
        if (position == 0) {
            layoutParams.leftMargin = spacing_large;
            layoutParams.topMargin = spacing_medium;
            layoutParams.rightMargin = spacing_little;
            layoutParams.bottomMargin = spacing_medium;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = spacing_little;
            layoutParams.topMargin = spacing_medium;
            layoutParams.rightMargin = spacing_large;
            layoutParams.bottomMargin = spacing_medium;
        } else {
            layoutParams.leftMargin = spacing_little;
            layoutParams.topMargin = spacing_medium;
            layoutParams.rightMargin = spacing_little;
            layoutParams.bottomMargin = spacing_medium;
        }
        holder.mIcon.setLayoutParams(layoutParams);
        // default_bg is passed as the placeholder while the avatar URL loads.
        RequestManager.applyPortrait(holder.mIcon, R.drawable.default_bg, groupDTO.getAvatarUrl());
    }

    @Override
    public int getItemCount() {
        return mGroupDTOs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView mIcon;

        public ViewHolder(final View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            // The same default image is set on the view when the holder is built, so it is in
            // place before the first bind.
            mIcon.setConfig(new NetworkImageView.Config(1));
            mIcon.setDefaultImageResId(R.drawable.default_bg);
        }
    }
}
