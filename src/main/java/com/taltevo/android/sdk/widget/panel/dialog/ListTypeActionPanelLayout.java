/*
 * Renders the LIST action panel: a title area above a vertical list of operation rows. initViews
 * wires the title views and a recycler with a divider and a ListTypeOperationAdapter. updateUI
 * then picks the title style from which of title and subtitle are present, and hands the items,
 * click listener, close callback and dismiss flag to the adapter.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class ListTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle;
    public TextView tvSubTitle;
    public RecyclerView recyclerView;
    public ListTypeOperationAdapter adapter;

    public ListTypeActionPanelLayout(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_list_content_layout;
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    public ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.LIST;
    }

    @Override
    public void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        recyclerView = layoutContent.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, ContextCompat.getDrawable(context, R.drawable.layer_list_divider_with_margin_xl_c107), false));

        adapter = new ListTypeOperationAdapter(context);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the list inside the panel.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateUI() {
        // Only one text present: it goes into the title view as normal-weight text wrapping to at
        // most 4 lines, and the subtitle view is hidden. Subtitle-only and title-only produce the
        // same look.
        if (Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(subTitle);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
            tvTitle.setSingleLine(true);
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }

        // A null or empty item list hides the whole content area; the adapter then keeps its
        // previous items, but they are not visible.
        if (CollectionUtils.isEmpty(listTypeItems)) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            adapter.setListItems(listTypeItems);
            adapter.setItemClickListener(itemClickListener);
            adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            adapter.setDismissAfterClick(dismissAfterClick);
        }
    }
}
