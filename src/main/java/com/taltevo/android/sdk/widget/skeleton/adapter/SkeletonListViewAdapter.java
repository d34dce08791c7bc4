/*
 * Feeds a ListView a fixed number of identical placeholder rows. Every row view comes from one
 * SkeletonEffect, which the setters configure, and getView asks it for a new view only when the
 * list has none to recycle.
 */
package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter of placeholder rows, shown while the list's data loads.
 */
public class SkeletonListViewAdapter extends BaseAdapter {

    private final SkeletonEffect effect = new SkeletonEffect();
    private int itemCount;

    /**
     * Notifies the list so that it reads getCount again and lays out that many rows.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setLayoutReference(int layoutReference) {
        // These setters change only the shared effect and do not notify the list, so they shape
        // rows created afterwards; rows already made and recycled keep their look.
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

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so the list does not treat taps on placeholders as item clicks.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is returned unchanged because all rows look the same and carry no data.
        return convertView != null ? convertView : effect.create(parent.getContext(), parent);
    }
}
