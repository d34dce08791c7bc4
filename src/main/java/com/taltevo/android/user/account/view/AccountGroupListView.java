/*
 * Renders the personal-center settings as a vertical stack of row views and separates groups with
 * dividers. update() hides the whole stack when there is no data. Otherwise it sorts the entries
 * by group type and rebuilds the rows from scratch. It adds one AccountGroupListItemView for each
 * entry whose showable flag is TRUE, and marks a divider wherever the group type changes. In
 * debuggable builds it also appends one extra developer-mode row after the configured rows.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccountGroupListView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    public AccountGroupListView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        super(activity, root, isIndexTab, indexTabPosition, drawerLayoutId);
    }

    @Override
    public void newView() {
        // The container fills the parent's width and wraps its height, so the list grows with the
        // number of rows added in update().
        this.view = new LinearLayout(activity);
        ((LinearLayout)this.view).setOrientation(LinearLayout.VERTICAL);
        this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void update() {

        // Returning here skips removeAllViewsInLayout, so rows from an earlier update stay
        // attached but hidden until data is non-empty again.
        if (CollectionUtils.isEmpty(data)) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);

        // Sorts the caller's list in place, in ascending group type, with a null group type
        // treated as 0. Collections.sort is stable, so entries of the same group keep their
        // incoming order. Subtracting two bytes cannot overflow an int.
        Collections.sort(data, new Comparator<PersonalCenterSettingDTO>() {
            @Override
            public int compare(PersonalCenterSettingDTO o1, PersonalCenterSettingDTO o2) {
                byte v1 = o1.getGroupType() == null ? 0 : o1.getGroupType();
                byte v2 = o2.getGroupType() == null ? 0 : o2.getGroupType();
                return v1 - v2;
            }
        });

        LinearLayout layout = (LinearLayout) this.view;
        // Clears the previous rows so that repeated update calls rebuild the list rather than
        // appending duplicates.
        layout.removeAllViewsInLayout();

        // This only advances for rows actually added, so hidden entries do not affect divider
        // placement. For example, shown group types 1, 1, 2 give dividers false, false, true.
        byte lastGroupType = 0;
        for (int idx = 0; idx < data.size(); idx++) {
            if (TrueOrFalseFlag.fromCode(data.get(idx).getShowable()) == TrueOrFalseFlag.TRUE) {

                AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
                item.data = data.get(idx);
                byte groupType = data.get(idx).getGroupType() == null ? 0 : data.get(idx).getGroupType();
                // A divider separates items of different groups
                if (idx == 0) {
                    item.isShowDivider = false;
                } else {
                    item.isShowDivider = lastGroupType != groupType;
                }

                // Each row gets its own item view, built with the same tab and drawer settings as
                // this list. It is filled by update(item) before being attached.
                AccountBaseView view = new AccountGroupListItemView(activity, layout, isIndexTab, indexTabPosition, drawerLayoutId);
                view.update(item);
                layout.addView(view.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                lastGroupType = groupType;
            }
        }

        // Developer mode entry, only in debuggable builds
        if (StaticUtils.isDebuggable()) {
            // The developer row comes after all the sorted rows and always shows a divider. Its
            // type is the DEVELOP code, cast to int to fit the DTO field.
            AccountBaseView view = new AccountGroupListItemView(activity, layout, isIndexTab, indexTabPosition, drawerLayoutId);
            AccountGroupListItemView.Item item = new AccountGroupListItemView.Item();
            PersonalCenterSettingDTO data = new PersonalCenterSettingDTO();
            data.setName("开发者模式");
            data.setType((int) AccountConfigType.DEVELOP.getCode());
            item.isShowDivider = true;
            item.data = data;
            view.update(item);
            layout.addView(view.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
