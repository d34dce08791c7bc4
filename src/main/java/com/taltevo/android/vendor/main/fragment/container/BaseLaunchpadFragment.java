package com.taltevo.android.vendor.main.fragment.container;

import com.taltevo.android.base.BaseFragment;

/**
 * Base of the launchpad container fragments shown as main tabs.
 */
public abstract class BaseLaunchpadFragment extends BaseFragment {
}
