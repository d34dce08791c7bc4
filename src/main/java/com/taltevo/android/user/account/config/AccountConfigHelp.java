/*
 * Maps an entry's type code to an action class through AccountConfigType and creates that class by
 * reflection, passing the activity, the entry and the tab placement.
 */
package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * Runs the action of a personal-center entry: its type picks the action class, an unknown type
 * gets UnSupport. Constructing the action is what runs it.
 */
public class AccountConfigHelp {

    public static void action(Activity activity, PersonalCenterSettingDTO dto, boolean isIndexTab, int indexTabPosition) {
        // With a null activity or entry, nothing runs.
        if (activity == null || dto == null) {
            return;
        }
        AccountConfigType type = AccountConfigType.fromCode(dto.getType());
        Class<? extends AccountBaseAction> clazz = type == null ? UnSupport.class : type.getClazz();
        try {
            // Needs a public constructor with exactly these four parameter types. Any exception,
            // including one thrown inside the action's own constructor, falls back to UnSupport.
            clazz.getConstructor(Activity.class, PersonalCenterSettingDTO.class, boolean.class, int.class)
                    .newInstance(activity, dto, isIndexTab, indexTabPosition);
        } catch (Exception e) {
            new UnSupport(activity, dto, isIndexTab, indexTabPosition);
        }
    }
}
