/*
 * Provides a form field with a title and an editable text box that can be required,
 * length-limited, saved as a draft and exchanged as JSON. Constructor values wait in fields until
 * getView inflates and caches the layout. Most other methods read mEditText, so getView must run
 * first. Typed text passes through afterTextChanged, which strips line breaks. getString and
 * setText convert between the box and a PostApprovalFormTextValue whose text field holds the
 * content.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.google.gson.Gson;

public class EditTextInput extends EditView implements TextWatcher, View.OnFocusChangeListener {
    public TextView mTvTitle;
    public EditText mEditText;
    public View mView;

    public String tag;
    public String tagName;
    public String mTitle;
    public String mContent;
    public String mHint;
    //为输入框设置输入格式
    public int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    public boolean mIsRequire;

    public EditTextInput(int id, String tag, String tagName, String title, String hint,
                         String content, boolean isRequire) {
        this(id, tag, tagName, title, hint, content, -1, isRequire);
    }

    public EditTextInput(int id, String tag, String tagName, String title, String hint,
                         String content, int inputTypeClass, boolean isRequire) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        // This class declares its own tagName, so this copy can be null even though the base
        // class's copy becomes NO_ID. saveDraft and useDraft read this copy and skip their work
        // when it is null.
        this.tagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        inputType = inputTypeClass;

        mIsRequire = isRequire;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any newline is removed and the cleaned text written back, e.g. "ab\ncd" becomes "abcd"
        // with the caret at 4. Writing it back fires this method again, but that text has no
        // newline, so it stops after one round.
        String stringTemp = s.toString();
        if (stringTemp.contains("\n")) {
            String str = stringTemp.replaceAll("\n", "");
            mEditText.setText(str);
            mEditText.setSelection(str.length());
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_text_input, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (EditText) mView.findViewById(R.id.et_edit_text_content);
            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }

            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
            //为编辑框设置输入类型，-1 表示不设置
            if (-1 != inputType) {
                mEditText.setInputType(inputType);
                // setInputType can turn single-line mode on for types without the multi-line flag,
                // so these calls come after it to keep the text wrapping.
                mEditText.setSingleLine(false);
                mEditText.setHorizontallyScrolling(false);
            }
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean checkValid() {
        //必填条件
        if (mIsRequire && TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            // Blank or whitespace-only input fails a required field, and the toast shows the title
            // text followed by the required notice.
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The caret move runs 10 ms later on the view's message queue, so it happens after the
            // focus change has been handled and leaves the caret at the end of the text.
            mEditText.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            }, 10);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    //标题过长，隐藏部分文字，显示省略号
    @Override
    public void setTitleSize(int length) {
        mTvTitle.setMaxEms(length);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public int getTitleSize() {
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public String getString() {
        // Before getView there is no box and the result is an empty string. The dto is reused, so
        // fields other than text that setText parsed earlier are written out unchanged.
        if (null != mEditText) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }
            String inputText = mEditText.getText().toString();
            dto.setText(inputText);
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    public PostApprovalFormTextValue dto;

    //设置文本框内容
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            int oldContentLength = content.length();
            // The text is cut only when a limit is set, e.g. limit 5 turns "abcdefgh" into
            // "abcde". Null or empty content leaves the box as it is.
            if (textNumLimit > 0 && oldContentLength > textNumLimit) {
                content = content.substring(0, textNumLimit);
            }
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }
    }
    //输入文本框文字长度的上限值
    public int textNumLimit;

    public void setTextNumLimit(int textNumLimit) {
        this.textNumLimit = textNumLimit;
        // Installs the length filter on the existing box, so this must be called after getView.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(ModuleApplication.getContext(), mEditText,
                textNumLimit, "最多输入" + textNumLimit + "个字");
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
        if ((null != mEditText) && (null != tagName)) {
            // The key is the hash of prefix plus tagName, so useDraft must use the same prefix to
            // find the entry.
            map.put((prefix + tagName).hashCode(), mEditText.getText().toString());
        }
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
        if ((null != mEditText) && (null != tagName)) {
            mEditText.setText(map.get((prefix + tagName).hashCode()));
        }
    }

    /**
     * 实体转换接口
     *
     * @param text
     */
    public void setText(String text) {
        // Expects JSON for a PostApprovalFormTextValue and does nothing before getView. A missing
        // or empty text value leaves the box unchanged rather than clearing it. Longer text is cut
        // to textNumLimit, as in setContent.
        if (Utils.isNullString(text) || mEditText == null) {
            return;
        }
        Gson gson = GsonHelper.newGson();
        dto = gson.fromJson(text, PostApprovalFormTextValue.class);
        String value = dto.getText();
        if (value == null) {
            value = "";
        }
        if (!TextUtils.isEmpty(value)) {
            int oldContentLength = value.length();
            if (textNumLimit > 0 && oldContentLength > textNumLimit) {
                value = value.substring(0, textNumLimit);
            }
            mEditText.setText(value);
            mEditText.setSelection(value.length());
        }

    }

    public String getTag() {
        return tag;
    }

    public void setRequire(boolean isRequire) {
        mIsRequire = isRequire;
    }

    //判断该输入框是否有有效的输入内容
    @Override
    public boolean isEmpty() {
        // Counts as empty when the view is hidden, when Utils.isNullString reports the text, or
        // when the box cannot take focus, so a box that cannot take focus is always treated as
        // empty.
        return mView.getVisibility() != View.VISIBLE
                || Utils.isNullString(mEditText.getText().toString())
                || !getEditText().isFocusable() || !getEditText().isFocusableInTouchMode();
    }
}
