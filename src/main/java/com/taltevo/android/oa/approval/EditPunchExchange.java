/*
 * An approval form field that holds one free-text answer. getView inflates the text input layout
 * once, sets the title and any preset content, and returns the same view on later calls. The text
 * is trimmed everywhere, validated by checkValid when the field is required, and sent by getString
 * as JSON with a text member, the shape getDynamicFieldContent reads back.
 */
package com.taltevo.android.oa.approval;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

/**
 * The shift exchange field of an approval form: the applicant describes the exchange, which is
 * sent as the field's text value.
 */
public class EditPunchExchange extends EditView {

    public String tag;
    public String mTitle;
    public String mContent;
    public boolean isRequire;
    public View mView;
    public TextView mTvTitle;
    public EditText mEtContent;

    public EditPunchExchange(String tag, String tagName, String title, String content, boolean isRequire) {
        super(tagName);
        this.tag = tag;
        this.mTitle = title;
        this.mContent = content;
        this.isRequire = isRequire;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean checkValid() {
        // Text made only of whitespace counts as empty, and before getView the field also counts
        // as empty.
        if (isRequire && (mEtContent == null || TextUtils.isEmpty(mEtContent.getText().toString().trim()))) {
            showDialogTip(mView.getContext(), mTitle + "不能为空");
            return false;
        }
        return true;
    }

    @Override
    public String getString() {
        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
        // Before getView this gives {"text":""}; typed text "  swap  " gives {"text":"swap"}.
        value.setText(mEtContent == null ? "" : mEtContent.getText().toString().trim());
        return GsonHelper.toJson(value);
    }

    @Override
    public boolean isEmpty() {
        return mEtContent == null || TextUtils.isEmpty(mEtContent.getText().toString().trim());
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_text_input, container, false);
            mTvTitle = mView.findViewById(R.id.tv_title);
            mEtContent = mView.findViewById(R.id.et_edit_text_content);
            mTvTitle.setText(mTitle);
            // Empty preset content leaves the edit box as the layout defines it.
            if (!TextUtils.isEmpty(mContent)) {
                mEtContent.setText(mContent);
            }
        }
        return mView;
    }

    @Override
    public int getTitleSize() {
        // The length of the trimmed title, the measure ApprovalEditor compares across fields to
        // find the longest.
        return mTitle == null ? 0 : mTitle.trim().length();
    }

    @Override
    public void setTitleSize(int length) {
        if (mTvTitle != null) {
            // Until getView has run there is no title view, and the size is ignored.
            mTvTitle.setMinEms(length);
        }
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
    }
}
