/*
 * Shows one personal-center entry as a TextView and hands a tap to AccountConfigHelp, which picks
 * and runs the entry's action.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/**
 * One row of the account settings list: the setting's name; a tap runs its action.
 */
public class AccountGroupListItemView extends AccountBaseView<AccountGroupListItemView.Item> {

    public static class Item {
        public PersonalCenterSettingDTO data;
        public boolean isShowDivider;
    }

    public AccountGroupListItemView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    public void newView() {
        this.view = new TextView(activity);
    }

    @Override
    public void update() {
        // With no item or no entry, update returns early, and the view keeps its previous text and
        // tap handler.
        if (data == null || data.data == null) {
            return;
        }
        ((TextView) this.view).setText(data.data.getName());
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at tap time, so after a later update a tap runs the newest entry's
                // action.
                AccountConfigHelp.action(activity, data.data, isIndexTab, indexTabPosition);
            }
        });
    }
}
