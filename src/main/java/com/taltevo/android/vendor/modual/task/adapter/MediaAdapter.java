/*
 * Shows task images as thumbnails inflated from list_item_task_media, loaded from each item's URL
 * with Glide. setImageValueItems replaces the adapter's own copy of the items and redraws. Tapping
 * a thumbnail builds an Image list from every item and opens ImageViewerActivity at the tapped
 * position, so the viewer can page through all the pictures.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a task as a grid of thumbnails; a tap opens the image viewer at that picture.
 */
public class MediaAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    public Context context;
    /**
     * Owned by the adapter and never null; a null argument to setImageValueItems leaves it empty.
     */
    public List<GeneralTaskImageValue> imageValueItems = new ArrayList<>();

    public MediaAdapter(Context context) {
        this.context = context;
    }

    public void setImageValueItems(List<GeneralTaskImageValue> imageValueItems) {
        this.imageValueItems.clear();
        if (imageValueItems != null) {
            this.imageValueItems.addAll(imageValueItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRcvViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, final int position) {
        ImageView ivMedia = holder.getView(R.id.iv_media);
        // Glide is bound to the adapter's context, and the request loads the item's URL straight
        // into the recycled thumbnail.
        Glide.with(context).load(imageValueItems.get(position).getUrl()).into(ivMedia);
        // The listener is replaced on every bind, so a recycled row always opens at its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from all items at tap time, in adapter order, so the
                // viewer's indexes match the grid's. For example, tapping the third thumbnail
                // opens the viewer at index 2.
                ArrayList<Image> images = new ArrayList<>();
                for (GeneralTaskImageValue value : imageValueItems) {
                    images.add(new Image(value.getImageName(), value.getUrl()));
                }
                ImageViewerActivity.activeActivity(context, images, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageValueItems.size();
    }
}
