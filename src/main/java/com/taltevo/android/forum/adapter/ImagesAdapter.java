/*
 * RecyclerView adapter that shows up to nine image URLs as tiles and opens an image viewer at the
 * tapped position. Tiles are either full width with their own height or fixed squares. The URL
 * list drives binding and the item count, while a parallel Object copy of it is handed to the
 * viewer. setUrls replaces both lists and refreshes the view.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    public Activity mContext;
    public ArrayList<String> urls;
    public ArrayList<Object> mImages;
    public int imageViewSize;//显示块边长
    public int imageViewSizeWidth;//值为0时不限宽

    public ImagesAdapter(Activity context, ArrayList<String> resource, int imageViewSize, int imageViewSizeWidth) {
        mContext = context;
        this.urls = resource;
        this.imageViewSize = imageViewSize;
        this.imageViewSizeWidth = imageViewSizeWidth;
        // mImages is a separate list filled from resource, so clearing it in setUrls leaves the
        // caller's list alone; urls, by contrast, holds the caller's list itself.
        mImages = new ArrayList<>(resource.size());
        mImages.addAll(resource);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_images_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams;
        ImageView.ScaleType scaleType;
        // Only whether imageViewSizeWidth is zero matters. Zero gives a full-width tile with its
        // natural height; any other value gives a square of imageViewSize on both sides, cropped
        // to fill.
        if (imageViewSizeWidth == 0) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scaleType =  ImageView.ScaleType.CENTER_INSIDE;
        } else {
            layoutParams = new RecyclerView.LayoutParams(imageViewSize, imageViewSize);
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        holder.mImageView.setLayoutParams(layoutParams);
        holder.mImageView.setScaleType(scaleType);

        holder.bindData(urls.get(position));
        // The viewer receives the whole list, not just the nine tiles shown, together with the
        // tapped index.
        holder.mImageView.setOnClickListener(v -> {
            ForumUtils.viewImages(mContext, mImages, position);
        });
    }

    @Override
    public int getItemCount() {
        // Display is capped at nine, so twelve URLs show nine tiles.
        return Math.min(urls.size(), 9);
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        mImages.clear();
        mImages.addAll(urls);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RoundAngleImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.rniv_pic);
        }

        public void bindData(String url) {
            if (!Utils.isNullString(url)) {
                ForumUtils.loadGlideInto(mImageView.getContext(), url, mImageView);
            }
        }

    }
}
