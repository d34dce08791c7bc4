/*
 * Forwards calls to an appcompat ActionBar. Its only own state is the divider elevation: showing
 * the divider sets that elevation and hiding it sets 0.
 */
package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * The screen's action bar as BaseFragmentActivity sets it up: title, subtitle, a custom view in
 * place of the title, back arrow, background and the divider under it.
 */
public class BaseActionBar {

    private final ActionBar mActionBar;
    /**
     * Elevation used when the divider shows; with a value of 0, setShowDivide(true) would look the
     * same as hidden.
     */
    private final float mDividerElevation;

    public BaseActionBar(ActionBar actionBar, float dividerElevation) {
        mActionBar = actionBar;
        mDividerElevation = dividerElevation;
    }

    public ActionBar getActionBar() {
        return mActionBar;
    }

    public void setTitle(String title) {
        mActionBar.setTitle(title);
    }

    public void setSubtitle(String subtitle) {
        mActionBar.setSubtitle(subtitle);
    }

    /**
     * Shows the view in place of the title.
     */
    public void setCustomView(View view) {
        mActionBar.setCustomView(view);
        // The custom view and the title are switched together so that exactly one of them shows;
        // passing null brings the title back.
        mActionBar.setDisplayShowCustomEnabled(view != null);
        mActionBar.setDisplayShowTitleEnabled(view == null);
    }

    public void setBackgroundColor(int color) {
        mActionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setBackArrow(int drawableRes) {
        mActionBar.setHomeAsUpIndicator(drawableRes);
    }

    /**
     * Shows or hides the thin shadow line under the bar.
     */
    public void setShowDivide(boolean showDivide) {
        mActionBar.setElevation(showDivide ? mDividerElevation : 0);
    }

    /** Whether the divider under the bar shows (Kotlin callers set it as a property). */
    public boolean getShowDivide() {
        // The answer is derived from the elevation, so any positive elevation set elsewhere also
        // reads as shown.
        return mActionBar.getElevation() > 0;
    }
}
