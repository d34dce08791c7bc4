/*
 * Base for personal-center entries. The constructor stores the activity, the setting data and the
 * tab values, then calls action(), so creating any subclass runs its action at once, with these
 * fields already set.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

public abstract class AccountBaseAction {

    public Activity activity;
    public PersonalCenterSettingDTO data;
    public boolean isIndexTab;
    public int indexTabPosition;

    public AccountBaseAction(Activity activity, PersonalCenterSettingDTO data, boolean isIndexTab, int indexTabPosition) {
        this.activity = activity;
        this.data = data;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
        action();
    }

    public abstract void action();
}
