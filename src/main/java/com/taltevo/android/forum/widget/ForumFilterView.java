/*
 * Builds a filter bar of tag, scope and category entries by inflating a layout into this
 * FrameLayout. After inflation, the three text views and the scope container are bound to fields,
 * the theme-tinted fold arrow and location icon are attached, and the scope entry is hidden.
 * Callers then push texts and click listeners through the setters. updateScopeFilter reveals the
 * scope entry with a project name.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.acl.ProjectDTO;

public class ForumFilterView extends FrameLayout {
    public View layoutScopeFilter;
    public TextView tvTag;
    public TextView tvScope;
    public TextView tvCategory;

    public ForumFilterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's children its descendants, so findViewById in
        // onFinishInflate can locate them.
        inflater.inflate(R.layout.layout_forum_filter_view, this, true);
    }

    public TextView getTvCategory() {
        return tvCategory;
    }

    public TextView getTvScope() {
        return tvScope;
    }

    public TextView getTvTag() {
        return tvTag;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The fields are bound here rather than in init, and every setter below dereferences them.
        layoutScopeFilter = findViewById(R.id.layout_scope_filter);
        tvTag = findViewById(R.id.tv_tag);
        tvScope = findViewById(R.id.tv_scope);
        tvCategory = findViewById(R.id.tv_category);

        // Scope stays hidden until updateScopeFilter receives a non-null project.
        layoutScopeFilter.setVisibility(GONE);

        //地址图标染色
        Drawable drawableLocation = ContextCompat.getDrawable(getContext(), R.drawable.forum_address_icon);
        drawableLocation = TintUtils.tintDrawable(drawableLocation, ContextCompat.getColor(getContext(), R.color.theme));
        // setCompoundDrawables draws the drawable at its given bounds, so without this the icon
        // would have zero size and not show.
        drawableLocation.setBounds(0, 0, drawableLocation.getMinimumWidth(), drawableLocation.getMinimumHeight());

        Drawable drawableArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        drawableArrow = TintUtils.tintDrawable(drawableArrow, ContextCompat.getColor(getContext(), R.color.theme));
        drawableArrow.setBounds(0, 0, drawableArrow.getMinimumWidth(), drawableArrow.getMinimumHeight());

        // One tinted arrow instance serves all three text views, and only the scope text gets the
        // location icon on its left.
        tvScope.setCompoundDrawables(drawableLocation, null, drawableArrow, null);
        tvCategory.setCompoundDrawables(null, null, drawableArrow, null);
        tvTag.setCompoundDrawables(null, null, drawableArrow, null);
    }

    public void setCategoryName(String text) {
        tvCategory.setText(text);
    }

    public void setLayoutCategoryFilterClickListener(View.OnClickListener listener) {
        tvCategory.setOnClickListener(listener);
    }

    public void setLayoutScopeFilterClickListener(View.OnClickListener listener) {
        // The scope click target is the whole container, whereas the category and tag listeners
        // attach to the text views themselves.
        layoutScopeFilter.setOnClickListener(listener);
    }

    public void setLayoutTagFilterClickListener(View.OnClickListener listener) {
        tvTag.setOnClickListener(listener);
    }

    /**
     * 设置显示的作用范围
     * @param text
     */
    public void setScopeName(String text) {
        tvScope.setText(text);
    }

    /**
     * 设置显示标签名称
     * @param text
     */
    public void setTagName(String text) {
        tvTag.setText(text);
    }

    public void updateScopeFilter(ProjectDTO projectDTO) {
        // A null project leaves both visibility and text as they were.
        if (projectDTO == null) {
            return;
        }
        layoutScopeFilter.setVisibility(View.VISIBLE);
        tvScope.setText(projectDTO.getProjectName());
    }
}
