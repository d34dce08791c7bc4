/*
 * Hosts one navigator view inside its inflated container and feeds it app lists. bindView() picks
 * the tab or default view from the item group's style, shows any cached apps, then starts a server
 * request; every request outcome rereads the apps cache, so the response body itself is never read
 * here. The navigator view calls back through OnDataListener to reload from server or cache or to
 * rebind an edited list. Only one request is kept: updateData() and onDestroy() cancel the
 * previous one first.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DefaultNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.TabNavigatorView;
import com.taltevo.android.rest.launchpadbase.ListLaunchPadAppsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;

import java.util.List;

/**
 * The app icons of a launchpad (widget Navigator): a grid, or tabs of categories for style
 * "Tab". The apps come from the apps cache first, then from the server, which refreshes the
 * cache under the request's api key.
 */
public class Navigator extends LaunchPadBaseView implements RestCallback, OnDataListener {

    /**
     * Compared ignoring case, so a style of "tab" or "TAB" also selects tabs.
     */
    public static final String STYLE_TAB = "Tab";

    public LinearLayout mLayoutContainer;
    public BaseNavigatorView mNavigatorView;
    public ListLaunchPadAppsRequest mRequest;

    public Navigator(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_navigator, null);
        mLayoutContainer = mView.findViewById(R.id.layout_navigator_container);
        return mView;
    }

    @Override
    public void bindView() {
        // Without an item group there is nothing to render or request.
        if (mItemGroup == null) {
            updateStatus(STATUS_EMPTY);
            return;
        }
        // The previous navigator view is released before a rebinding replaces it.
        if (mNavigatorView != null) {
            mNavigatorView.onDestory();
        }
        mNavigatorView = STYLE_TAB.equalsIgnoreCase(mItemGroup.getStyle())
                ? new TabNavigatorView(mContext, mLaunchPadType, mLayoutId, mItemGroup, this)
                : new DefaultNavigatorView(mContext, mLaunchPadType, mLayoutId, mItemGroup, this);
        mLayoutContainer.removeAllViews();
        mLayoutContainer.addView(mNavigatorView.getView((LinearLayout) mView, mLayoutContainer));
        // Loading is shown first; a cache hit then moves straight to success while the request
        // still runs.
        updateStatus(STATUS_LOADING);
        onRequestLoadCache();
        updateData();
    }

    private ListLaunchPadAppsCommand getCommand() {
        ListLaunchPadAppsCommand cmd = new ListLaunchPadAppsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setWidget(Widget.NAVIGATOR.getCode());
        return cmd;
    }

    /**
     * Builds a throwaway request from the same command only to read its api key, so cache lookups
     * use the key a live request for this group carries.
     */
    private String getApiKey() {
        return new ListLaunchPadAppsRequest(mContext, getCommand()).getApiKey();
    }

    @Override
    public void updateData() {
        // No request can be sent without a handler, and getCommand() needs the item group.
        if (mItemGroup == null || mRequestHandler == null) {
            return;
        }
        cancelUpdateData();
        mRequest = new ListLaunchPadAppsRequest(mContext, getCommand());
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is cleared before cancelling so the abandoned request reports nothing
            // back to this view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    /**
     * Shows the cached apps; false when there are none.
     */
    private boolean showCachedApps() {
        List<LaunchPadApp> apps = LaunchPadAppsCache.get(mContext, getApiKey());
        // Cached apps are not shown once the navigator view is gone, as after onDestroy().
        if (apps == null || apps.isEmpty() || mNavigatorView == null) {
            return false;
        }
        mNavigatorView.bindData(apps);
        return true;
    }

    @Override
    public void onRequestLoadRemote(long time) {
        updateData();
    }

    @Override
    public void onRequestLoadCache() {
        if (showCachedApps()) {
            updateStatus(STATUS_SUCCESS);
        }
    }

    @Override
    public void onDataUpdate(List<LaunchPadApp> apps) {
        if (mNavigatorView != null && apps != null) {
            mNavigatorView.bindData(apps);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A completed request shows whatever the cache now holds; nothing cached means the empty
        // state rather than failure.
        updateStatus(showCachedApps() ? STATUS_SUCCESS : STATUS_EMPTY);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the cached apps still win; failure is shown only when none are cached.
        updateStatus(showCachedApps() ? STATUS_SUCCESS : STATUS_FAILURE);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits is handled like an error.
        if (state == RestRequestBase.RestState.QUIT) {
            updateStatus(showCachedApps() ? STATUS_SUCCESS : STATUS_FAILURE);
        }
    }

    @Override
    public void onDestroy() {
        cancelUpdateData();
        if (mNavigatorView != null) {
            mNavigatorView.onDestory();
            mNavigatorView = null;
        }
        super.onDestroy();
    }
}
