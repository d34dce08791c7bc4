/*
 * Body of the CONFIRM action panel: a title and subtitle over a single tappable operation taken
 * from confirmTypeItem. initViews binds the views and the tap once; updateUI redraws the texts,
 * hides whatever is empty and colours the operation red for WARN. A tap goes through onItemClick,
 * so the listener hears it and the panel may close.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

/**
 * Layout for the CONFIRM type: the title and subtitle (each shown only when set) above one
 * operation, red for a warning.
 */
public class ConfirmTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle;
    public TextView tvSubTitle;
    public TextView tvOperation;

    public ConfirmTypeActionPanelLayout(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_confirm_content_layout;
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    public ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.CONFIRM;
    }

    @Override
    public void initViews() {
        // The title views belong to the default title, so updateUI still writes them when a custom
        // navigator replaces it on screen.
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        tvOperation = layoutContent.findViewById(R.id.tv_operation);
        tvOperation.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A tap before an item is set does nothing, instead of reporting a null item.
                if (confirmTypeItem != null) {
                    onItemClick(confirmTypeItem);
                }
            }
        });
    }

    @Override
    public void updateUI() {
        tvTitle.setText(title);
        // A title that Utils.isNullString treats as empty is hidden rather than left as a blank
        // line; the subtitle works the same way.
        tvTitle.setVisibility(Utils.isNullString(title) ? View.GONE : View.VISIBLE);
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(Utils.isNullString(subTitle) ? View.GONE : View.VISIBLE);
        // Without an item the whole content area is hidden, so no empty operation row appears.
        if (confirmTypeItem == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        layoutContent.setVisibility(View.VISIBLE);
        tvOperation.setText(confirmTypeItem.getOperation());
        // Only WARN gets the warning colour; every other style, including none, uses the normal
        // colour.
        tvOperation.setTextColor(ContextCompat.getColor(context,
                confirmTypeItem.getOperationStyle() == ActionPanelDialog.Item.OperationStyle.WARN
                        ? R.color.action_panel_warn : R.color.action_panel_normal));
    }
}
