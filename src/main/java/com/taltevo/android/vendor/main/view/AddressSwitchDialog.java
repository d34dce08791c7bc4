/*
 * Holds only the static title lookup. It reads the current address and community from
 * AddressHelper and CommunityHelper on every call, so its result follows them without caching.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;

/**
 * The address switch shown from a main tab's title.
 */
public class AddressSwitchDialog {

    /**
     * The title for the current place: the current address (company or family), else the
     * current community, else a hint to choose one.
     */
    public static String getAddressTitle(Context context) {
        AddressModel addressModel = AddressHelper.getCurrent();
        // An address whose display name is empty counts as none and falls through to the community
        // name. For example, a current address with an empty name and a community named "B" gives
        // "B".
        if (addressModel != null && !TextUtils.isEmpty(addressModel.getDisplayName())) {
            return addressModel.getDisplayName();
        }
        String communityName = CommunityHelper.getCommunityName();
        if (!TextUtils.isEmpty(communityName)) {
            return communityName;
        }
        return context.getString(R.string.launchpad_choose_address);
    }
}
