/*
 * Keeps all the gallery behaviour, including the one-time page margin and offscreen limit, and
 * swaps in a taller layout, which must still hold banner_viewpager as the base class requires.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

/**
 * The gallery banner of namespace 999922, with taller pages.
 */
public class GangWanGalleryBannerView extends GalleryBannerView {

    public GangWanGalleryBannerView(Activity activity, Banners config, LaunchPadTitleViewController titleViewController) {
        super(activity, config, titleViewController);
    }

    @Override
    public int getLayoutId() {
        return R.layout.launchpad_banner_gallery_tall;
    }
}
