/*
 * Gives the bulletin list a child view set to GONE, so nothing is drawn; binding does nothing.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * Shows nothing: the fallback when the view class of a bulletin type cannot be built.
 */
public class Empty extends BulletinBaseView {

    public Empty(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = new View(activity);
        // GONE rather than INVISIBLE, so the row also takes no space.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindView() {
    }
}
