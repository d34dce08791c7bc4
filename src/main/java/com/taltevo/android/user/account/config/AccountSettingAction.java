/*
 * Settings entry: after the Access.AUTH check passes, it opens the settings screen through
 * SettingsFragment and passes along the setting's name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.vendor.main.fragment.SettingsFragment;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountSettingAction extends AccountBaseAction {

    public AccountSettingAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        // On a false result from verify, the method returns before the settings screen is opened.
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // getName is read without a null check, so setting data must be present.
        SettingsFragment.actionActivity(activity, data.getName());
    }
}
