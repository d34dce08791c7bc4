package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * The News group of a launchpad. Its list comes from the news module, which has no request yet
 * (vendor.modual.newsfeed), so the group takes no room and counts as loaded.
 */
public class NewsFeed extends LaunchPadBaseView {

    public NewsFeed(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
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
