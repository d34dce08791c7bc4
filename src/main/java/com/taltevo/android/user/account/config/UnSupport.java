/*
 * Fallback entry with no navigation: creating it at once shows a toast with a fixed message that
 * the jump is not supported, and it makes no login check.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public class UnSupport extends AccountBaseAction {

    public UnSupport(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        super(activity, data, isIndexTab, indexTabPosition);
    }

    @Override
    public void action() {
        ToastManager.show(activity, "不支持的跳转");
    }
}
