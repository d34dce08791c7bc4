/*
 * Applications entry: after the Access.AUTH check, it opens TaskManageActivity with the
 * personal-center location type and the setting's name.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * 我的申请
 */
public class AccountMyApplyAction extends AccountBaseAction {

    public AccountMyApplyAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        if (!AccessController.verify(activity, Access.AUTH)) {

            return;
        }
        // getName is called without a check, so setting data must be non-null; the 0L argument is
        // always the same fixed value.
        TaskManageActivity.actionActivity(activity, 0L, FlowCaseLocationType.PERSONAL_CENTER, data.getName());
    }
}
