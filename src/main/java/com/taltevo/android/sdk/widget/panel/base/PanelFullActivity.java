/*
 * Shows a panel that fills the screen. Its Builder collects the flag, draggable setting,
 * background colour and first page builder, then starts this activity with them as intent extras.
 * setupPanel reads the colour back and stretches the panel container over the whole root.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

/**
 * A panel that fills the screen, in the background colour its dialog asks for.
 */
public class PanelFullActivity extends PanelBaseActivity {

    public static final String KEY_BACKGROUND_COLOR = "panel_background_color";

    @Override
    public void setupPanel(FrameLayout root, FrameLayout panel) {
        // White is used when the intent has no colour, the same default as the builder's.
        panel.setBackgroundColor(getIntent().getIntExtra(KEY_BACKGROUND_COLOR, Color.WHITE));
        // MATCH_PARENT on both sides makes the panel cover the root, so no dimmed area is left to
        // tap.
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {

        private final Activity activity;
        private boolean draggable;
        private int flag;
        @ColorInt
        private int panelBackgroundColor = Color.WHITE;
        private BasePanelFullFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setPanelBackgroundColor(@ColorInt int panelBackgroundColor) {
            this.panelBackgroundColor = panelBackgroundColor;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Does nothing without an activity to start from; a null page builder still starts the
         * activity, which then finishes in onCreate.
         */
        public void show() {
            if (activity == null) {
                return;
            }
            Intent intent = intentFor(activity, PanelFullActivity.class, flag, draggable, panelFragmentBuilder);
            // The colour is added after intentFor because the shared intent carries only the flag,
            // draggable setting and page.
            intent.putExtra(KEY_BACKGROUND_COLOR, panelBackgroundColor);
            activity.startActivity(intent);
        }
    }
}
