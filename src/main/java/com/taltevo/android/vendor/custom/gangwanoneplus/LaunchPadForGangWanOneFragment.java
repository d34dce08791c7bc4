package com.taltevo.android.vendor.custom.gangwanoneplus;

import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

/**
 * The opaque-navigator launchpad of the GangWan One flavour (namespace 999922): the standard one.
 */
public class LaunchPadForGangWanOneFragment extends OpaqueNavigatorLaunchpadFragment {
}
