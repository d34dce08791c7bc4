/*
 * Feeds a RecyclerView a fixed number of identical placeholder rows, each view built by one
 * SkeletonEffect that the setters configure; nothing is ever bound to a row.
 */
package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler adapter of placeholder rows, shown while the list's data loads.
 */
public class SkeletonRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SkeletonEffect effect = new SkeletonEffect();
    private int itemCount;

    public void setItemCount(int itemCount) {
        // Refreshes all rows so the list shows the new count.
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setLayoutReference(int layoutReference) {
        // These setters change only the effect used by onCreateViewHolder; holders already created
        // are reused by the list as they are.
        effect.layoutReference = layoutReference;
    }

    public void shimmer(boolean shimmer) {
        effect.shimmer = shimmer;
    }

    public void setShimmerColor(int shimmerColor) {
        effect.shimmerColor = shimmerColor;
    }

    public void setShimmerAngle(int shimmerAngle) {
        effect.shimmerAngle = shimmerAngle;
    }

    public void setShimmerDuration(int shimmerDuration) {
        effect.shimmerDuration = shimmerDuration;
    }

    public void setFade(boolean fade) {
        effect.fade = fade;
    }

    public void setFadeDuration(int fadeDuration) {
        effect.fadeDuration = fadeDuration;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the placeholder view.
        return new RecyclerView.ViewHolder(effect.create(parent.getContext(), parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
