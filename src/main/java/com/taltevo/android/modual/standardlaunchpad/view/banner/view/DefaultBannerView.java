/*
 * Supplies only the default banner layout to BaseBannerView, which does all inflation, paging and
 * binding; nothing else is overridden.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

/**
 * Full-width banner pages.
 */
public class DefaultBannerView extends BaseBannerView {

    public DefaultBannerView(Activity activity, Banners config, LaunchPadTitleViewController titleViewController) {
        super(activity, config, titleViewController);
    }

    @Override
    public int getLayoutId() {
        return R.layout.launchpad_banner_default;
    }
}
