/*
 * Only the community picker is started for a result, so only that path needs the fragment's
 * onActivityResult to handle REQUEST_CODE_COMMUNITY; the address path needs nothing back.
 */
package com.taltevo.android.vendor.main;

import androidx.fragment.app.Fragment;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Opens the address switch: the user's addresses when there are any (the screen applies the
 * choice itself), else the community picker, whose choice comes back to the fragment as request
 * 0 with the "community" extra.
 */
public class AddressSwitchUtils {

    public static final int REQUEST_CODE_COMMUNITY = 0;

    public static void actionAddressSwitch(Fragment fragment) {
        // A detached fragment has no activity to read the cache or start from, so nothing opens.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(AddressCache.getAll(fragment.getActivity()))) {
            AddressSwitchImageModeActivity.actionActivity(fragment.getActivity());
        } else {
            CommunitySwitchActivity.actionActivityForResult(fragment, REQUEST_CODE_COMMUNITY);
        }
    }
}
