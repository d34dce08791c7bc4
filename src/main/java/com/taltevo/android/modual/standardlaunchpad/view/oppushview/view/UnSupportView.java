/*
 * Draws an unknown OPPush style as nothing.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An OPPush style this version does not know: it shows nothing.
 */
public class UnSupportView extends OPPushBaseView {

    public UnSupportView(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // A new gone view on every call, so it takes no space in its container.
        View view = new View(mContext);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void changeCursor(Cursor cursor) {
    }
}
