/*
 * Shows a single footer button under a launchpad layout that routes to app management for that
 * layout. There is nothing to fetch, so binding only marks the view as loaded.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * The button below a launchpad layout that opens the app management of the layout.
 */
public class LaunchPadFooterView extends LaunchPadBaseView {

    public LaunchPadFooterView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_footer_view, null);
        // The query is appended only when mLayoutId is set: a layout id of 7 adds ?layoutId=7, and
        // null leaves the bare route.
        mView.findViewById(R.id.btn_launchpad_edit).setOnClickListener(v -> Router.open(mContext,
                "zl://app-management/all" + (mLayoutId == null ? "" : "?layoutId=" + mLayoutId)));
        return mView;
    }

    @Override
    public void bindView() {
        updateStatus(STATUS_SUCCESS);
    }
}
