/*
 * Adapter for a moment's picture grid. It inflates one image cell per URL, sizes each cell square
 * to the given side and loads the URL into it. A tap starts the image viewer with the whole list
 * and the tapped position.
 */
package com.taltevo.android.oa.associates.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a moment: square cells of the given side; a tap opens the pictures in the
 * viewer at the tapped one.
 */
public class PictureViewAdapter extends RecyclerView.Adapter<PictureViewAdapter.ViewHolder> {

    public Activity mActivity;
    public List<String> mUrlList;
    /**
     * The side in pixels, used as both the width and the height of every cell.
     */
    public int mSize;

    public PictureViewAdapter(Activity activity, List<String> urlList, int size) {
        this.mActivity = activity;
        this.mUrlList = urlList;
        this.mSize = size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_associates_picture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The width and height are reset on every bind because a recycled cell may have been sized
        // for another grid.
        ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
        params.width = mSize;
        params.height = mSize;
        holder.mImageView.setLayoutParams(params);
        RequestManager.applyPortrait(holder.mImageView, R.drawable.bg_default_grey, mUrlList.get(position));
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The position is read at tap time, not taken from the bind, so the viewer opens
                // at the cell's current place. The list is copied into a new ArrayList for the
                // viewer.
                AssociatesImgViewerActivity.activeActivity(mActivity, new ArrayList<>(mUrlList), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mUrlList == null ? 0 : mUrlList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.rniv_pic);
        }
    }
}
