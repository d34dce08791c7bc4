/*
 * Shows a horizontally scrolling row of checkable tag views built from a list of Tag objects, with
 * an optional custom tag view at the end. setTags rebuilds every child of the inner LinearLayout.
 * Each view stores its Tag via setTag, so clicks and findViewWithTag can map views back to data.
 * Checked state is kept in two places, each CheckedTextView and mCheckedViewTags, and the click
 * and check methods update both. In single-choice mode a new check first clears all others. Clicks
 * report changes through OnTagListener, while checkTag and unCheckTag change state without calling
 * it.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签组件<br>
 * 支持单选、多选以及自定义标签<br><br>
 * 目前的实现基于LinearLayout<br>
 * 支持的xml配置：<br>
 * <multi_checkable>:多选 : default is false<br>
 * <multi_custom_enable>:多自定义 : default is false<br>
 * <add_custom_eanble>:显示自定义标签 : default is false<br>
 * <custom_text>:自定义标签文字<br><br>
 */

public class HorizontalTagGroupView extends HorizontalScrollView{

    /**
     * Holds the tag views. When the custom tag view is present it is appended after the normal
     * tags.
     */
    public LinearLayout mLayoutGroup;
    public LayoutInflater mLayoutInflater;

    public OnTagListener mOnTagListener;
    public boolean mMultiCheckable = false;//多选
    public boolean mAddCustomEnable = false;//自定义标签，开启后，可由用户添加
    public boolean mMultiCustomEnable = false;//多自定义
    /**
     * Created by configCustomItemView the first time it is needed and reused across rebuilds,
     * which is why its text, tag and checked state are reset on each configure.
     */
    public CheckedTextView mCustomTagView;//self define tag view
    /**
     * Checked tags across both normal tags and the custom tag.
     */
    public List<Tag> mCheckedViewTags = new ArrayList<>();
    /**
     * setTags replaces this by reference rather than copying it, so addCustomTag in multi-custom
     * mode appends to the caller's list.
     */
    public List<Tag> mTags = new ArrayList<>();
    public int mItemRightMargin = 0;
    public String mCustomTagText = "自定义";
    /**
     * Built from the default text during field initialisation and not checkable. Clicking it only
     * fires onTagCustomClick until addCustomTag supplies a checkable tag. setAttributes may rename
     * it.
     */
    public Tag mCustomTag = new Tag(-1L, mCustomTagText, false);

    public HorizontalTagGroupView(Context context) {
        this(context, null);
    }

    public HorizontalTagGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init must run first, because setAttributes ends in configCustomItemView, which needs
        // mLayoutGroup and mLayoutInflater.
        init();
        setAttributes(attrs, defStyleAttr);
    }

    /**
     * 添加一个常规标签
     * @param tag
     * @param index
     */
    private void addTagItemView(Tag tag, int index) {

        // Each tag gets mItemRightMargin as spacing, except the last one when no custom tag
        // follows it. For example, with three tags and custom disabled, index 2 gets a margin of
        // 0.
        int rightMargin = mItemRightMargin;
        if (index == mTags.size()-1 && !mAddCustomEnable) {
            rightMargin = 0;
        }
        LinearLayout.LayoutParams layoutParams = getItemLayoutParams(rightMargin);

        CheckedTextView itemView = generateTagItemView(tag);
        mLayoutGroup.addView(itemView, layoutParams);
    }

    /**
     * 添加常规标签视图
     */
    private void addTagViews() {
        // This removes every child, including the custom view, and configCustomItemView adds the
        // custom view back at the end. On a null or empty list it returns before that, so the row
        // stays empty.
        mLayoutGroup.removeAllViews();
        if (mTags == null || mTags.size() == 0) {
            return;
        }

        // index counts only the non-null tags that are actually added.
        int index = 0;
        for (Tag tagItem : mTags) {
            if (tagItem == null) {
                continue;
            }
            addTagItemView(tagItem, index);
            index += 1;
        }

        configCustomItemView();
    }

    private void clearChecked(){
        // The custom tag is unchecked first, which also drops it from mCheckedViewTags. The loop
        // then unchecks each remaining view, found by its Tag, and empties the list.
        setCustomTagCheckStatus(false);
        if (mCheckedViewTags != null && mCheckedViewTags.size() > 0) {
            for (Tag checkedTag : mCheckedViewTags) {
                // Tag does not override equals, so this finds the view holding this exact Tag
                // instance.
                CheckedTextView checkedTagView = (CheckedTextView) mLayoutGroup.findViewWithTag(checkedTag);
                if (checkedTagView != null) {
                    checkedTagView.setChecked(false);
                }
            }
            mCheckedViewTags.clear();
        }
    }

    /**
     * 配置自定义标签
     * 自定义标签，总是位于最后一位
     */
    private void configCustomItemView() {

        if (mAddCustomEnable) {
            if (mCustomTag == null) {
                return;
            }
            if (mCustomTagView == null) {
                mCustomTagView = generateTagItemView(mCustomTag);
            }
            // Rebinding the tag and text here picks up a custom tag replaced by addCustomTag. The
            // view is reset to unchecked on every call.
            mCustomTagView.setTag(mCustomTag);
            mCustomTagView.setText(mCustomTag.getName());
            setCustomTagCheckStatus(false);
            // The previous last child had a zero right margin, so when the custom view is appended
            // that child is given normal spacing. The removal branch does the reverse for the new
            // last child.
            if (mLayoutGroup.indexOfChild(mCustomTagView) == -1) {
                mLayoutGroup.addView(mCustomTagView, mLayoutGroup.getChildCount());
                if (mLayoutGroup.getChildCount() >= 2) {
                    mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() -2).setLayoutParams(getItemLayoutParams(mItemRightMargin));
                    mLayoutGroup.requestLayout();
                }
            }
        } else {
            if (mLayoutGroup.indexOfChild(mCustomTagView) != -1) {
                mLayoutGroup.removeView(mCustomTagView);
                if (mLayoutGroup.getChildCount() > 0) {
                    mLayoutGroup.getChildAt(mLayoutGroup.getChildCount() -1).setLayoutParams(getItemLayoutParams(0));
                    mLayoutGroup.requestLayout();
                }
            }
        }
    }

    /**
     * Describe: generate item
     * @param tag
     * @return
     */
    private CheckedTextView generateTagItemView(Tag tag) {
        // The view is inflated without a parent, so its layout params come from whichever addView
        // call places it.
        CheckedTextView itemView = (CheckedTextView) mLayoutInflater.inflate(R.layout.layout_custom_tag, null);
        itemView.setTag(tag);
        itemView.setText(tag.getName());
        itemView.setOnClickListener(mMildClickListener);

        // After a rebuild this restores the checked state when the same Tag instance is still in
        // mCheckedViewTags, since setTags does not clear that list.
        itemView.setChecked(mCheckedViewTags.contains(tag));

        return itemView;
    }

    private LinearLayout.LayoutParams getItemLayoutParams(int rightMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = rightMargin;
        return layoutParams;
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.layout_horizontal_tag_group_view, this, true);
        mLayoutGroup = (LinearLayout) findViewById(R.id.layout_group);
        // Spacing between items, read in pixels from a dimension resource.
        mItemRightMargin = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
    }

    /**
     * 自定义标签点击
     * @param view
     * @param tag
     */
    private void onCustomTagClick(CheckedTextView view, Tag tag) {
        // The listener hears onTagCustomClick before any state change, even when the custom tag is
        // not checkable.
        if (mOnTagListener != null) {
            mOnTagListener.onTagCustomClick();
        }
        // In single-choice mode, tapping a checked custom tag does not uncheck it.
        if (!mMultiCheckable && view.isChecked()) {
            return;
        }
        if (tag.isCheckable()) {
            if (!mMultiCheckable) {
                // clearChecked also unchecks this view, so in single-choice mode the toggle below
                // always checks it.
                clearChecked();
            }
            setCustomTagCheckStatus(!view.isChecked());
            if (mOnTagListener != null) {
                mOnTagListener.onTagCheckedChanged(tag);
            }
        }
    }

    /**
     * 常规标签点击
     * @param view
     * @param tag
     */
    private void onNormalTagClick(CheckedTextView view, Tag tag) {
        // Non-checkable tags ignore clicks entirely. In single-choice mode a checked tag stays
        // checked when tapped again.
        if (tag.isCheckable()) {
            if (!mMultiCheckable && view.isChecked()) {
                return;
            }
            view.toggle();
            // The listener runs after the view toggles but before mCheckedViewTags is updated, so
            // the list it reads still holds the previous selection.
            if (mOnTagListener != null) {
                mOnTagListener.onTagCheckedChanged(tag);
            }
            if (view.isChecked()) {//选中
                if (!mMultiCheckable) {
                    // The tag is added only after clearChecked, so the clearing loop does not
                    // reach this view and it stays checked.
                    clearChecked();
                }
                mCheckedViewTags.add(tag);
            } else {//取消
                mCheckedViewTags.remove(tag);
            }
        }
    }

    private void setAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalTagGroupView, defStyleAttr, 0);
        mMultiCheckable = typedArray.getBoolean(R.styleable.HorizontalTagGroupView_multi_checkable, false);
        mMultiCustomEnable = typedArray.getBoolean(R.styleable.HorizontalTagGroupView_multi_custom_enable, false);
        mAddCustomEnable = typedArray.getBoolean(R.styleable.HorizontalTagGroupView_add_custom_eanble, false);

        // custom_text may be a string resource reference or a literal string. If neither is set,
        // the null text fails the isEmpty check below and the tag keeps its default name.
        int customTextResId = typedArray.getResourceId(R.styleable.HorizontalTagGroupView_custom_text, 0);
        if (customTextResId > 0) {
            mCustomTagText = typedArray.getResources().getText(customTextResId).toString();
        } else {
            mCustomTagText = typedArray.getString(R.styleable.HorizontalTagGroupView_custom_text);
        }
        typedArray.recycle();
        if (!TextUtils.isEmpty(mCustomTagText)) {
            mCustomTag.setName(mCustomTagText);
        }
        // Applies the custom-tag flag now that mLayoutGroup exists, adding the custom view if it
        // is enabled.
        setAddCustomEnable(mAddCustomEnable);
    }

    /**
     * 设定自定义标签选中状态
     * @param checkable
     */
    private void setCustomTagCheckStatus(boolean checkable) {
        // Does nothing until configCustomItemView has created the custom view and bound a Tag to
        // it.
        if (mCustomTagView == null || mCustomTagView.getTag() == null) {
            return;
        }
        Tag customTag = (Tag) mCustomTagView.getTag();
        Drawable drawable = null;
        // The icon switches between the selected drawable and the add drawable. The Tag held by
        // the view is added to or removed from mCheckedViewTags to match.
        if (checkable) {
            mCustomTagView.setChecked(true);
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_selected);
            mCheckedViewTags.add(customTag);
        } else {
            mCustomTagView.setChecked(false);
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_custom_tag_add);
            mCheckedViewTags.remove(customTag);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCustomTagView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void addCustomTag(Tag customTag) {
        // With multi-custom enabled, each custom tag becomes a normal tag appended to mTags and
        // all views are rebuilt. Otherwise it replaces the single trailing custom tag, which is
        // shown only while mAddCustomEnable is set.
        if (mMultiCustomEnable) {
            mTags.add(customTag);
            addTagViews();
        } else {
            mCustomTag = customTag;
            configCustomItemView();
        }
    }

    public void checkTag(int index) {
        // Out-of-range indexes are ignored. The index refers to mTags, which may contain null
        // entries that addTagViews skips.
        if (mTags == null || index < 0 || index >= mTags.size()) {
            return;
        }
        checkTag(mTags.get(index));
    }

    public void checkTag(Tag tag) {
        if (tag == null) {
            return;
        }
        if (!mMultiCheckable) {
            clearChecked();
        }
        // The custom tag is matched by identity with mCustomTag. A normal tag is checked only if
        // its view exists and is unchecked. No listener is called in either case.
        if (tag == mCustomTag) {
            setCustomTagCheckStatus(true);
            if (!mCheckedViewTags.contains(tag)) {
                mCheckedViewTags.add(tag);
            }
            return;
        }

        CheckedTextView checkedView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
        if (checkedView != null && !checkedView.isChecked()) {
            checkedView.setChecked(true);
            mCheckedViewTags.add(tag);
        }
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setAddCustomEnable(boolean addEnable) {
        this.mAddCustomEnable = addEnable;
        configCustomItemView();
    }

    public void setMultiCheckable(boolean multiCheckable) {
        // This only affects later clicks and checks; existing selections are kept.
        this.mMultiCheckable = multiCheckable;
    }

    public void setMultiCustomEnable(boolean multiCustomEnable) {
        this.mMultiCustomEnable = multiCustomEnable;
    }

    public void setOnTagListener(OnTagListener onTagListener) {
        this.mOnTagListener = onTagListener;
    }

    public void setTags(List<Tag> tags) {
        this.mTags = tags;
        addTagViews();
    }

    public void unCheckTag(Tag tag) {
        if (tag == null) {
            return;
        }
        // Mirrors checkTag but does not clear other tags and does not call the listener.
        if (tag == mCustomTag) {
            setCustomTagCheckStatus(false);
            mCheckedViewTags.remove(tag);
            return;
        }
        CheckedTextView checkedView = (CheckedTextView) mLayoutGroup.findViewWithTag(tag);
        if (checkedView != null && checkedView.isChecked()) {
            checkedView.setChecked(false);
            mCheckedViewTags.remove(tag);
        }
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // Every view given this listener also carries its Tag. The custom view is told apart
            // by identity with mCustomTagView.
            CheckedTextView checkedView = (CheckedTextView) view;
            Tag tagItem = (Tag) checkedView.getTag();

            //触发子view点击操作
            if (checkedView == mCustomTagView) {
                onCustomTagClick(mCustomTagView, tagItem);
            } else {
                onNormalTagClick(checkedView, tagItem);
            }
        }
    };

    /**
     * Plain data holder for one tag; checkable defaults to true. It has no equals or hashCode, so
     * list lookups and findViewWithTag only match the same instance.
     */
    public static class Tag {
        public Long id;
        public String name;
        public boolean checkable = true;
        public String dataJson;

        public Tag(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Tag(Long id, String name, boolean checkable) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
        }

        public Tag(Long id, String name, boolean checkable, String dataJson) {
            this.id = id;
            this.name = name;
            this.checkable = checkable;
            this.dataJson = dataJson;
        }

        public Tag(Long id, String name, String dataJson) {
            this.id = id;
            this.name = name;
            this.dataJson = dataJson;
        }

        public String getDataJson() {
            return dataJson;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheckable() {
            return checkable;
        }

        public void setCheckable(boolean checkable) {
            this.checkable = checkable;
        }

        public void setDataJson(String dataJson) {
            this.dataJson = dataJson;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Serialises the fields through GsonHelper.
            return GsonHelper.toJson(this);
        }
    }

    /**
     * onTagCheckedChanged fires only from user clicks on checkable tags, never from checkTag or
     * unCheckTag.
     */
    public interface OnTagListener {
        /**
         * 标签点击后的选中状态变化
         * @param tag
         */
        void onTagCheckedChanged(Tag tag);

        /**
         * 自定义标签点击<br>
         * 此方法在status改变前被回调
         */
        void onTagCustomClick();
    }
}
