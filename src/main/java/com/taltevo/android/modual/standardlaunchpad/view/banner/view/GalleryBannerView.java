/*
 * Uses the gallery layout, and the first time the view is created it gives the pager a page margin
 * and keeps extra pages loaded, so the neighbouring pages can show beside the current one.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

/**
 * Banner pages as a gallery ("Shape"): the neighbours of the current page show at its sides.
 */
public class GalleryBannerView extends BaseBannerView {

    public GalleryBannerView(Activity activity, Banners config, LaunchPadTitleViewController titleViewController) {
        super(activity, config, titleViewController);
    }

    @Override
    public int getLayoutId() {
        return R.layout.launchpad_banner_gallery;
    }

    @Override
    public View getView() {
        // This is checked before super.getView, because afterwards mView is always set; it keeps
        // the pager setup from repeating on later calls.
        boolean created = mView == null;
        View view = super.getView();
        if (created) {
            mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelSize(R.dimen.launchpad_banner_gallery_margin));
            mViewPager.setOffscreenPageLimit(3);
        }
        return view;
    }
}
