/*
 * Developer options entry: opens DeveloperOptionsActivity from the given activity with no access
 * check, and it never reads the setting data, so it also runs when data is null.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountDevelopAction extends AccountBaseAction {

    public AccountDevelopAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        DeveloperOptionsActivity.action(activity);
    }
}
