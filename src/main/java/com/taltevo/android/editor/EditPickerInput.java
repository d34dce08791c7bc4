/*
 * Shows a form row whose value is picked from a list rather than typed. The constructor attaches a
 * PickerView overlay to the activity's content frame. getView lazily inflates the row and makes a
 * tap on it open that picker, and the picker's confirm callback writes the chosen item into the
 * content text view. The value is read back as plain text, as a JSON text-value object through
 * getString, or through a draft map keyed by the hash of prefix plus key. Several accessors use
 * mTvTitle or mTvContent without a null check, so getView must run before checkValid,
 * getTitleSize, isEmpty or setTitleSize.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.util.List;

/**
 * 编辑器，输入框
 */
public class EditPickerInput extends EditView implements TextWatcher{
    public View mView;
    public TextView mTvTitle;
    public TextView mTvContent;
    public String mTitle;
    public String mContent;
    public String mHint;
    /**
     * Holds the last parsed or serialized text value; getString reuses it, so fields loaded by
     * setText other than the text are kept in later output.
     */
    public PostApprovalFormTextValue dto;

    public String tag;
    public String tagName;
    public boolean mIsRequire;

    public PickerView mPickerView;
    public EditPickerInput(Activity activity, int id, String tag, String key, String title, String hint, String content, boolean isRequired) {
        super(key);
        this.id = id;
        this.tag = tag;
        // The key goes to the base constructor and is also kept here; both draft methods combine
        // it with the prefix to build the map key.
        tagName = key;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = isRequired;
        mPickerView = new PickerView(activity);
        View view = mPickerView.getView();
        // The picker's view is added on top of the activity's content frame at construction,
        // independent of where the row itself is later inflated.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        decorView.addView(view);
    }

    // Pads single-digit values with a leading zero
    public static String formatTime(int time) {
        // For example, 7 gives "07" and 10 gives "10".
        return (time > 9 ? "" : "0") + time;
    }

    @Override
    public boolean checkValid() {
        // Optional fields pass without looking at the content. A required one fails when its
        // content is empty after trimming, such as "   ", and shows a short toast built from the
        // title text.
        if (!mIsRequire)return true;
        String str = mTvContent.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    public String getContent(){
        String content = "";
        // Before getView has inflated the row this returns an empty string.
        if(null != mTvContent){
            content = mTvContent.getText().toString();
        }
        return content;
    }

    public void setContent(String content){
        // A null content is ignored, leaving the current text unchanged.
        if(null != mTvContent && null != content){
            mTvContent.setText(content);
        }
    }

    @Override
    public String getString() {
        String contentStr = "";
        // Before inflation the result is an empty string. After it, the result is always the JSON
        // of the text-value object, even when the text is empty.
        if (null != mTvContent) {
            if(null == dto){
                dto = new PostApprovalFormTextValue();
            }
            contentStr = mTvContent.getText().toString();
            dto.setText(contentStr);
            return GsonHelper.toJson(dto);
        }
        return contentStr;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int getTitleSize() {
        // Character count of the trimmed title; for example, "Name " gives 4.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public View getView(final LayoutInflater inflater, ViewGroup container) {
        // Inflation happens only once, and later calls return the same view, so listeners and
        // initial text are set only on the first call.
        if (this.mView == null) {
            this.mView = inflater.inflate(R.layout.topic_editer_picker_input, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(int position) {
                    // A null item from the picker is written as an empty string.
                    String item = mPickerView.getItem(position);
                    mTvContent.setText(item == null? "": item);
                }
            });

            this.mTvTitle.setText(mTitle);
            // Only non-empty initial content is applied, so an empty one leaves the hint showing.
            if (!TextUtils.isEmpty(mContent)) {
                this.mTvContent.setText(mContent);
            }

            if(!Utils.isNullString(mHint)){
                mTvContent.setHint(mHint);
            }

            this.mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mTvContent.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method manager exists and reports
                    // active; after that the picker is shown.
                    boolean active = inputMethodManager == null ? false : inputMethodManager.isActive();
                    if (active) {
                        inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    mPickerView.show();
                }
            });
            this.mTvContent.addTextChangedListener(this);
            // Applies the visibility flag held by the base class, which setVisibility may have
            // changed before inflation.
            this.mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    public void hide(){
        mPickerView.hide();
    }

    @Override
    public boolean isEmpty() {
        // A hidden row counts as empty whatever its text; a visible one is empty when
        // Utils.isNullString judges its text so.
        if(mView.getVisibility() == View.VISIBLE){
            if(Utils.isNullString(mTvContent.getText().toString())){
                return true;
            }
        }else{
            return true;
        }
        return false;
    }

    public boolean isShow(){
        return mPickerView.isShow();
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> draft) {
        // The key is the hash of prefix followed by tagName; for example, prefix "a" and key "b"
        // hash the string "ab". useDraft must build the same key to read the entry back.
        if (mTvContent != null && tagName != null)
            draft.put(String.valueOf(prefix + tagName).hashCode(), mTvContent.getText().toString());
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        // Before inflation only the base flag changes, and getView applies it later.
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void setText(String text){
        if(text != null && mTvContent != null){
            // Expects JSON of a text value. Empty text or a JSON null literal leaves dto null and
            // clears the view.
            dto = GsonHelper.newGson().fromJson(text,PostApprovalFormTextValue.class);
            String content = "";
            // A parsed object whose text is null also leaves the field empty.
            if(dto != null && dto.getText() != null){
                content = dto.getText();
            }

            mTvContent.setText(content);
        }
    }

    @Override
    public void setTitleSize(int size) {
        // Caps the title width at size ems and ends any overflow with an ellipsis.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void show(){
        mPickerView.show();
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // A prefix and key with no saved entry get null from the map, and that null is passed
            // to the text view as is.
            mTvContent.setText(draft.get(String.valueOf(prefix + tagName).hashCode()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Changing this after construction affects the next checkValid call.
     */
    public void setRequire(boolean isRequire){
        mIsRequire = isRequire;
    }

    public void setDataList(List<String> list) {
        // Items are handed to the picker, and the confirm callback reads them back by position.
        mPickerView.setDataList(list);
    }

}
