/*
 * Keeps one vertical LinearLayout and, on each update, rebuilds it with one
 * AccountGroupListItemView per entry of the list.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.List;

/**
 * The block entries of the account tab, one row each; hidden when there are none.
 */
public class AccountBlockListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    public AccountBlockListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    public void newView() {
        this.view = new LinearLayout(activity);
        ((LinearLayout) this.view).setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void update() {
        LinearLayout layout = (LinearLayout) this.view;
        // Old rows are dropped on every update, so they never pile up across calls; for a list of
        // three entries the layout ends with exactly three rows.
        layout.removeAllViews();
        if (data == null || data.isEmpty()) {
            // A null or empty list hides the block and leaves it with no rows.
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (PersonalCenterSettingDTO dto : data) {
            AccountGroupListItemView itemView = new AccountGroupListItemView(activity, layout, isIndexTab, indexTabPosition, drawerLayoutId);
            AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
            item.data = dto;
            itemView.update(item);
            // Rows fill the width and take their own height; isShowDivider is left at false.
            layout.addView(itemView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
