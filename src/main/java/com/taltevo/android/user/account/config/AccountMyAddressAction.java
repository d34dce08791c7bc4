/*
 * Address entry: once the Access.AUTH check passes, it opens the address screen through
 * AddressOpenHelper and passes along the setting's name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的地址
 */
public class AccountMyAddressAction extends AccountBaseAction {

    public AccountMyAddressAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // Unlike the link-based entries, there is no null check on data here, so this action needs
        // non-null setting data.
        AddressOpenHelper.actionActivity(activity, data.getName());
    }
}
