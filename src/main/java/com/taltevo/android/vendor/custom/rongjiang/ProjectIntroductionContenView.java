/*
 * getView inflates the card once, keeping the root and name view in fields, and calls refresh on
 * every call so the name follows the current community. refresh hides the card through the
 * content-view listener when no community name is known, and destroy drops the cached views so the
 * next getView inflates afresh.
 */
package com.taltevo.android.vendor.custom.rongjiang;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.router.Router;

/**
 * Launchpad card introducing the current project (community-intro/index): the project's name; a
 * tap opens the card's router (extra "router").
 */
public class ProjectIntroductionContenView extends BaseContentView {

    public View mView;
    public TextView mTvName;

    public ProjectIntroductionContenView(Context context, Bundle extras) {
        super(context, extras);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = mInflater.inflate(R.layout.view_project_introduction_content, null);
            mTvName = mView.findViewById(R.id.tv_project_name);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The router is read at click time, so a missing extras bundle or an empty
                    // router makes the tap do nothing.
                    String router = mExtras == null ? null : mExtras.getString("router");
                    if (!TextUtils.isEmpty(router)) {
                        Router.open(mContext, router);
                    }
                }
            });
        }
        refresh();
        return mView;
    }

    @Override
    public void refresh() {
        if (mTvName == null) {
            // Before getView has run, or after destroy, there is no view to fill.
            return;
        }
        String name = CommunityHelper.getCommunityName();
        if (TextUtils.isEmpty(name)) {
            if (getOnContentViewListener() != null) {
                getOnContentViewListener().onViewHided();
            }
            return;
        }
        mTvName.setText(name);
    }

    @Override
    public void destroy() {
        mView = null;
        mTvName = null;
    }
}
