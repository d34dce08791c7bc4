/*
 * Swaps a content view for a placeholder built by a SkeletonEffect and back again, leaving the
 * swapping itself to the ViewReplacer passed in. The setters only configure the effect, so they
 * must be called before replace to show in the placeholder.
 */
package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.skeleton.ViewReplacer;

/**
 * Shows a placeholder layout in the place of a content view while it loads.
 */
public class SkeletonViewAdapter {

    private final View contentView;
    private final SkeletonEffect effect = new SkeletonEffect();

    public SkeletonViewAdapter(View contentView) {
        this.contentView = contentView;
    }

    public void setLayoutReference(int layoutReference) {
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

    public void replace(ViewReplacer viewReplacer) {
        // The parent is the content view's parent when that is a ViewGroup, and null otherwise,
        // for example when the view is not attached.
        ViewGroup parent = contentView.getParent() instanceof ViewGroup ? (ViewGroup) contentView.getParent() : null;
        // A new placeholder is created on every call.
        viewReplacer.replace(effect.create(contentView.getContext(), parent));
    }

    public void restore(ViewReplacer viewReplacer) {
        // The effect is not consulted; restoring is wholly up to the ViewReplacer.
        viewReplacer.restore();
    }
}
