/*
 * Enrollment entry: once the Access.AUTH check passes, it opens EnrollOfMineActivity, titled or
 * tagged with the setting's name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class AccountMyEnrollAction extends AccountBaseAction {

    public AccountMyEnrollAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        // When verify returns false the action stops here, and no screen opens.
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // data is read without a null check, so this action needs setting data.
        EnrollOfMineActivity.actionActivity(activity, data.getName());
    }
}
