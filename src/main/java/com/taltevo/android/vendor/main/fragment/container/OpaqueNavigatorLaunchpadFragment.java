/*
 * Keeps the launchpad toolbar fully opaque: any scroll distance sets alpha 255 and returns 255, so
 * the fade never runs.
 */
package com.taltevo.android.vendor.main.fragment.container;

/**
 * The launchpad with a static, opaque toolbar: unlike its parent the toolbar does not fade in
 * with the scroll distance.
 */
public class OpaqueNavigatorLaunchpadFragment extends LucencyNavigatorLaunchpadFragment {

    @Override
    public int updateToolbarAlphaByDistance(int scrollY) {
        updateToolbarAlpha(255);
        return 255;
    }
}
