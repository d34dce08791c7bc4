/*
 * Body of the GROUP action panel: a title and subtitle over a vertical list of group views, one
 * per group. updateUI rebuilds the groups on every call. Each group view gets this layout's click
 * listener, dismiss setting and close callback, so those must be set before update.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

/**
 * Layout for the GROUP type: the title and subtitle above one grid of operations per group.
 */
public class GroupTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle;
    public TextView tvSubTitle;
    public LinearLayout layoutGroups;

    public GroupTypeActionPanelLayout(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_group_content_layout;
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    public ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.GROUP;
    }

    @Override
    public void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        // Group views are added here and removed again on every updateUI call.
        layoutGroups = layoutContent.findViewById(R.id.layout_groups);
    }

    @Override
    public void updateUI() {
        tvTitle.setText(title);
        tvTitle.setVisibility(Utils.isNullString(title) ? View.GONE : View.VISIBLE);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(Utils.isNullString(subTitle) ? View.GONE : View.VISIBLE);
        // Clearing first keeps a repeated update from stacking a second copy of every group.
        layoutGroups.removeAllViews();
        // A null group list leaves the area empty; the title and subtitle still show.
        if (groupTypeItems == null) {
            return;
        }
        for (ActionPanelDialog.Group group : groupTypeItems) {
            SingleGroupTypeOperationView view = new SingleGroupTypeOperationView(context);
            // Each group view gets the values held at this moment, so setters called after update
            // don't reach views already built.
            view.setItemClickListener(itemClickListener);
            view.setDismissAfterClick(dismissAfterClick);
            view.setOnCloseActivityCallback(onCloseActivityCallback);
            view.setGroup(group);
            layoutGroups.addView(view);
        }
    }
}
