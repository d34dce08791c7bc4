/*
 * Shows a bottom panel over a dimmed, optionally tappable backdrop. setupPanel attaches the panel
 * container and registers a fragment callback. Every time a half page gets its views, including
 * pages pushed later, sizePanel recomputes the panel's height from that page's fixed or minimum
 * height. The height is capped at 85% of the screen. Its Builder carries the outside-touch setting
 * as an extra on the shared panel intent.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A panel as tall as its page (its fixed height, or its content but at least its minimum height,
 * at most 85% of the screen), at the bottom of a dimmed screen; a touch on the dimmed part closes
 * it when the dialog allows that.
 */
public class PanelHalfActivity extends PanelBaseActivity {

    public static final String KEY_OUTSIDE_TOUCHABLE = "panel_outside_touchable";

    @Override
    public void setupPanel(final FrameLayout root, final FrameLayout panel) {
        // The root fills the window, so this half-transparent black covers all of the screen
        // around the panel.
        root.setBackgroundColor(0x80000000);
        // Defaults to true, matching the builder's default; when true, a tap outside the panel
        // finishes the activity.
        if (getIntent().getBooleanExtra(KEY_OUTSIDE_TOUCHABLE, true)) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = 12 * getResources().getDisplayMetrics().density;
        // Only the top-left and top-right corners are rounded; with a density of 3 the radius is
        // 36 px, and the bottom corners stay square against the screen edge.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        panel.setBackground(background);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Non-recursive, so only pages in this activity's container are sized, not fragments
        // nested inside them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle savedInstanceState) {
                if (f instanceof BasePanelHalfFragment) {
                    sizePanel(root, panel, (BasePanelHalfFragment) f);
                }
            }
        }, false);
    }

    private void sizePanel(FrameLayout root, FrameLayout panel, BasePanelHalfFragment fragment) {
        // On a screen 2000 px tall the cap is 1700 px.
        final int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.85f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
        if (fragment.getFixedHeight() > 0) {
            // A fixed height of 1900 becomes 1700 under that cap; 1200 stays 1200.
            lp.height = Math.min(fragment.getFixedHeight(), maxHeight);
        } else {
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            // The minimum height is capped too, so a large minimum can't push the panel past 85%.
            panel.setMinimumHeight(Math.min(fragment.getMinHeight(), maxHeight));
            panel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Wrapped content can measure taller than the cap; then the height is pinned
                    // to the cap once and the listener removes itself, so it can't fire again for
                    // this sizing.
                    if (bottom - top > maxHeight) {
                        v.removeOnLayoutChangeListener(this);
                        FrameLayout.LayoutParams capped = (FrameLayout.LayoutParams) v.getLayoutParams();
                        capped.height = maxHeight;
                        v.setLayoutParams(capped);
                    }
                }
            });
        }
        panel.setLayoutParams(lp);
    }

    public static class Builder {

        private final Activity activity;
        private boolean draggable;
        /**
         * True by default, so the panel closes on an outside tap unless the caller turns that off.
         */
        private boolean outsideTouchable = true;
        private int flag;
        private BasePanelHalfFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        public void show() {
            if (activity == null) {
                return;
            }
            Intent intent = intentFor(activity, PanelHalfActivity.class, flag, draggable, panelFragmentBuilder);
            intent.putExtra(KEY_OUTSIDE_TOUCHABLE, outsideTouchable);
            activity.startActivity(intent);
            // Cancels the opening animation, matching the animation-free finish in
            // PanelBaseActivity.
            activity.overridePendingTransition(0, 0);
        }
    }
}
