/*
 * Publish entry: after the Access.AUTH check, it opens the screen of PostAndActivityOfMineFragment
 * with the integer 1 and the setting's name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountMyPublishAction extends AccountBaseAction {

    public AccountMyPublishAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // The collections entry makes the same call with 2, so only this integer separates the
        // two; data must be non-null here.
        PostAndActivityOfMineFragment.actionActivity(activity, 1, data.getName());
    }
}
