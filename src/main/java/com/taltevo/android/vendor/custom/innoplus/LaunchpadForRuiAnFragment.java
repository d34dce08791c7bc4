package com.taltevo.android.vendor.custom.innoplus;

import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

/**
 * The launchpad tab of the RuiAn flavour: the opaque-navigator launchpad.
 */
public class LaunchpadForRuiAnFragment extends OpaqueNavigatorLaunchpadFragment {
}
