/*
 * A form field for choosing several values from an option list, built on EditView.
 * setGeneralFormMultiSelectDTO fills multiSelectList with the options. When the field is editable,
 * tapping the content text opens FormMultiSelectListActivity with those options and the current
 * choices. onActivityResult parses the returned JSON list into selectedValue and shows the choices
 * joined by "、". getString serializes selectedValue as JSON for submission, while drafts hold only
 * the shown text. getView must run before isEmpty, checkValid, setEditable or getTitleSize,
 * because they use the views without a null check.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;
import com.taltevo.rest.general_approval.PostApprovalFormMultiSelectValue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 多选选择器
 */

public class EditMultiSelectView extends EditView {

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so results for other
     * requests are ignored.
     */
    public static final int REQUEST_CODE_SELECT = 1;

    public View mView;
    public TextView mTvTitle;
    public TextView mTvContent;

    public String tag;
    public String tagName;
    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;

    /**
     * Options shown on the selection screen; it starts empty and only setGeneralFormMultiSelectDTO
     * rebuilds it.
     */
    public List<FormMultiSelectListActivity.Item> multiSelectList = new ArrayList<>();
    /**
     * Current choices; null until set, or until getString or onActivityResult creates an empty
     * value.
     */
    public PostApprovalFormMultiSelectValue selectedValue;
    /**
     * Defaults to false, so the field is read-only until setEditable(true); it gates the click
     * handler, checkValid, isEmpty and the "无" placeholder.
     */
    public boolean isEditable;

    /**
     * 这个类是EditView 的子类容器
     */
    public EditMultiSelectView(int id, String tag, String tagName , String title, String hint, String content, boolean necessary) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        this.tagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = necessary;
    }

    @Override
    public int getTitleSize() {
        // Counts the trimmed title characters, for example "  Items " gives 5.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public String getString() {
        // An empty value object is serialized in place of null, so callers always get a JSON
        // object.
        if (selectedValue == null) {
            selectedValue = new PostApprovalFormMultiSelectValue();
        }
        return GsonHelper.toJson(selectedValue);
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        if (mView != null) {
            // Before inflation only the flag is stored; getView applies it when it builds the
            // view.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isEmpty() {

        // A hidden field and a visible field with blank text both count as empty. Visible text
        // counts as filled only while editable, so a read-only field showing "无" still reports
        // empty.
        if (mView.getVisibility() == View.VISIBLE) {
            if (Utils.isNullString(mTvContent.getText().toString())) {
                return true;
            }
        } else {
            return true;
        }
        if (isEditable) {
            return false;
        }
        return true;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // The slot is the hash of key plus tagName, for example key "f1" and tagName "items"
            // use "f1items".hashCode(). Fields with the same tagName share one slot, and
            // selectedValue is not saved.
            draft.put(((key + tagName).hashCode()), mTvContent.getText().toString());
        }
    }

    @Override
    public void useDraft(String key, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // Only the shown text is restored; selectedValue, and so getString, is unchanged. A
            // missing entry gives null from SparseArray.get.
            mTvContent.setText(draft.get(((key + tagName).hashCode())));
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated once and cached, so later calls return the same view with the same
        // listener.
        if (mView == null) {
            mView = inflater.inflate(R.layout.multi_select_editer_view, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);
            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mTvContent.setHint(mHint);
            }
            mView.setVisibility((visibility) ? View.VISIBLE : View.GONE);
            mTvContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (isEditable) {
                        List<String> selectedList = new ArrayList<>();
                        // Passes the current choices so the screen can pre-mark them; with nothing
                        // chosen yet it passes an empty list.
                        if (selectedValue != null && CollectionUtils.isNotEmpty(selectedValue.getSelected())) {
                            selectedList = selectedValue.getSelected();
                        }
                        EditMultiSelectView.this.startActivityForResult(
                                FormMultiSelectListActivity.newIntent(mView.getContext(), mTitle, multiSelectList, selectedList), REQUEST_CODE_SELECT);
                    }
                }
            });
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        // Only a field that is both required and editable is checked; the toast shows the title
        // followed by "必填".
        if (mIsRequire && isEditable) {
            String text = mTvContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            // The selection screen returns the choices as a JSON string array in the "list" extra.
            List<String> selectedList = GsonHelper.fromJson(data.getStringExtra("list"), new TypeToken<List<String>>() {}.getType());
            if (selectedValue == null) {
                selectedValue = new PostApprovalFormMultiSelectValue();
            }
            selectedValue.setSelected(selectedList);
            // Routing the updated object through setSelectedValue rebuilds the shown text from it.
            setSelectedValue(selectedValue);
        }
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public void setRequire(boolean require){
        mIsRequire = require;
    }

    public void setEditable(boolean editable){
        isEditable = editable;
        // The trailing arrow icon shows only while editable; 0 clears it.
        mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEditable?R.drawable.ic_navigation_next:0, 0);
    }

    public void setGeneralFormMultiSelectDTO(GeneralFormMultiSelectDTO dto) {
        // Values and pinyin are paired by index, so the DTO is used only if both lists are
        // non-empty and equal in size. Otherwise the earlier options stay.
        if (dto == null || CollectionUtils.isEmpty(dto.getSelectValue()) ||
                CollectionUtils.isEmpty(dto.getPinYin())
                || dto.getSelectValue().size() != dto.getPinYin().size()) {
            return;
        }
        multiSelectList.clear();
        for (int i = 0; i < dto.getSelectValue().size(); i++) {
            FormMultiSelectListActivity.Item item = new FormMultiSelectListActivity.Item();
            item.setValue(dto.getSelectValue().get(i));
            item.setPinYin(dto.getPinYin().get(i));
            multiSelectList.add(item);
        }
    }

    public void setSelectedValue(String selectedValue) {
        // Parses a JSON value object, such as one produced by getString, and shows it like a
        // direct selection.
        setSelectedValue(GsonHelper.fromJson(selectedValue, PostApprovalFormMultiSelectValue.class));
    }

    public void setSelectedValue(PostApprovalFormMultiSelectValue selectedValue) {
        this.selectedValue = selectedValue;
        if (selectedValue != null && CollectionUtils.isNotEmpty(selectedValue.getSelected())) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins with "、" and no trailing separator: ["A","B","C"] becomes "A、B、C".
            for (int i = 0; i < selectedValue.getSelected().size(); i++) {
                stringBuilder.append(selectedValue.getSelected().get(i));
                if (i < selectedValue.getSelected().size() - 1) {
                    stringBuilder.append("、");
                }
            }
            setText(stringBuilder.toString());
        } else if (!isEditable) {
            setText("无");
        }
    }

    public void setText(String text) {
        // Before getView the text is dropped, and getView does not redraw it from selectedValue
        // later.
        if (mTvContent == null) {
            return;
        }
        if (!Utils.isNullString(text)) {
            mTvContent.setText(text);
        } else if (!isEditable) {
            mTvContent.setText("无");
        }
    }

    public static class Item {
        public String value;
        public String pinYin;

        public String getPinYin() {
            return pinYin;
        }

        public String getValue() {
            return value;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }


}
