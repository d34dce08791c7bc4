/*
 * Registers itself on an AppBarLayout. On every offset change it turns the collapsed distance into
 * a fraction from 0 to 1, fades the toolbar background by that fraction and hides the header once
 * the fade is complete. It then passes the same call on to each added listener. The toolbar and
 * the header may both be null.
 */
package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties a toolbar to a collapsing app bar with a header: as the header scrolls away (up to
 * SHOW_LIMIT pixels) the toolbar's background fades in; listeners hear every offset change.
 */
public class AppBarLayoutHelper implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Scroll distance in pixels over which the header fades out and the toolbar in.
     */
    public static final int SHOW_LIMIT = 300;

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final Toolbar mToolbar;
    private final View mHeader;
    /**
     * Listeners run in the order they were added; there is no way to remove one.
     */
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();

    public AppBarLayoutHelper(Toolbar toolbar, View header, AppBarLayout appBarLayout) {
        mToolbar = toolbar;
        mHeader = header;
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. For
        // example, -150 gives 150/300 = 0.5 and an alpha of 127, and any offset past -300 is
        // clamped to 1.
        float shown = Math.min(1f, Math.abs(verticalOffset) / (float) SHOW_LIMIT);
        Drawable background = mToolbar == null ? null : mToolbar.getBackground();
        if (background != null) {
            // mutate() keeps the alpha change on this toolbar's drawable, so it does not spread to
            // other views that share the same drawable state.
            background.mutate().setAlpha((int) (255 * shown));
        }
        if (mHeader != null) {
            mHeader.setVisibility(shown >= 1f ? View.INVISIBLE : View.VISIBLE);
        }
        for (OnOffsetChangedListener listener : mListeners) {
            listener.onOffsetChanged(appBarLayout, verticalOffset);
        }
    }
}
