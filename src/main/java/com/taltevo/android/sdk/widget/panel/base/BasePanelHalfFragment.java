/*
 * Gives a half-height panel page its minimum and fixed heights. The page's builder writes both
 * heights into the fragment arguments, and the page reads them back for PanelHalfActivity to size
 * the panel.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;

/**
 * A page of a half-height panel: as tall as its content, at least its minimum height, unless it has
 * a fixed height; never taller than most of the screen.
 */
public abstract class BasePanelHalfFragment extends BasePanelFragment {

    /**
     * Both keys are always written by toArguments, so a page built through Builder always carries
     * both values, 0 when unset.
     */
    public static final String KEY_MIN_HEIGHT = "panel_min_height";
    public static final String KEY_FIXED_HEIGHT = "panel_fixed_height";

    /**
     * Returns 0 when the page has no arguments; 0 leaves the panel with no minimum height.
     */
    public int getMinHeight() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_MIN_HEIGHT);
    }

    /**
     * Returns 0 when the page has no arguments or no fixed height; only a value above 0 fixes the
     * panel's height.
     */
    public int getFixedHeight() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_FIXED_HEIGHT);
    }

    public static class Builder extends BasePanelFragment.Builder<Builder> {

        public int minHeight;
        public int fixedHeight;

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder setFixedHeight(int fixedHeight) {
            this.fixedHeight = fixedHeight;
            return this;
        }

        @Override
        public Bundle toArguments() {
            // Extends the base arguments, so the class name and panel arguments set by the base
            // builder stay in the same bundle.
            Bundle bundle = super.toArguments();
            bundle.putInt(KEY_MIN_HEIGHT, minHeight);
            bundle.putInt(KEY_FIXED_HEIGHT, fixedHeight);
            return bundle;
        }
    }
}
