package com.taltevo.android.vendor.custom.wanzhihui;

import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

/**
 * The launchpad tab of the WanZhiHui flavour: the opaque-navigator launchpad.
 */
public class LaunchPadForWanZhiHuiFragment extends OpaqueNavigatorLaunchpadFragment {
}
