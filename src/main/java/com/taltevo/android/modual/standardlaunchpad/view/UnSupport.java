/*
 * Stands in for an item group of unknown widget type: it creates a bare empty View and reports the
 * empty status on bind, so it never shows content.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * An item group whose widget this version does not know: it takes no room and counts as loaded.
 */
public class UnSupport extends LaunchPadBaseView {

    public UnSupport(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        mHiddenInitial = true;
        mHiddenInEmpty = true;
    }

    @Override
    public View newView() {
        mView = new View(mContext);
        return mView;
    }

    @Override
    public void bindView() {
        updateStatus(STATUS_EMPTY);
    }
}
