/*
 * Shows a title and a one-line, scrolling preview of longer text, which is edited on a separate
 * screen rather than in place. Tapping the row either calls a registered OnClickListener or builds
 * an intent for DefaultMultiLineInputFragment and sends it through the base class's onRequest.
 * onActivityResult then writes the returned text back into the preview. getString and setText
 * exchange that text as JSON in a PostApprovalFormTextValue, and drafts are not stored.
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
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.google.gson.Gson;

public class EditTextMultiLineInput extends EditView {

    public Activity mActivity;
    public TextView mTvTitle;
    public TextView mTvContent;
    public View mView;

    public String mHint;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick();
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    //限制文字的文本长度
    public int mTextNumLimit;

    /**
     * The limit is only stored here; it is passed to the edit screen when the row is tapped and is
     * not applied to the preview.
     */
    public void setTextNumLimit(int textNumLimit) {
        this.mTextNumLimit = textNumLimit;
    }

    //是否可编辑
    public boolean isEditable;

    public EditTextMultiLineInput(Activity activity, int id, String tagName, String hint) {
        super(tagName);
        mActivity = activity;
        this.id = id;
        mHint = hint;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_text_multiline_input, container, false);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_content);
            if (!TextUtils.isEmpty(mHint)) {
                mTvContent.setHint(mHint);
            }
            // A marquee scrolls only in single-line mode on a selected view, so all three settings
            // are made together.
            mTvContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTvContent.setSingleLine(true);
            mTvContent.setSelected(true);
            mTvContent.setFocusable(true);
            mTvContent.setFocusableInTouchMode(true);
            initListeners();
        }
        return mView;
    }

    @Override
    public int getTitleSize() {
        return mTvTitle.getText().toString().trim().length();
    }

    /**
     * Does nothing before getView. A null-like title hides the title view instead of showing empty
     * text.
     */
    public void setTitle(String strTitle) {
        if (null == mTvTitle) {
            return;
        }
        if (Utils.isNullString(strTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(strTitle);
        }
    }

    @Override
    public void setTitleSize(int length) {
        mTvTitle.setMaxEms(length);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void setInputTextGravity(int gravity) {
        if (null != mTvContent) {
            mTvContent.setGravity(gravity);
        }
    }

    public void setContent(String strContent) {
        if (null != mTvContent) {
            if (strContent != null) {
                mTvContent.setText(strContent);
            } else {
                mTvContent.setText("");
            }
        }
    }

    /**
     * 开启多行输入功能
     */
    private void initListeners() {
        mView.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // The listener is set on mView, so this branch runs only when the layout's root
            // carries the root id.
            switch (v.getId()) {
                case R.id.root:
                    mTvContent.requestFocus();
                    // A registered listener replaces the built-in edit screen entirely.
                    if (null != mOnClickListener) {
                        mOnClickListener.onClick();
                        return;
                    }

                    String oldTitle = mTvTitle.getText().toString();
                    String oldContent = mTvContent.getText().toString();

                    // The current title, content, limit, hint and editable flag go to the edit
                    // screen. Nothing is launched unless setOnEditViewRequest supplied a handler.
                    Intent intent = DefaultMultiLineInputFragment.buildIntent(
                            mActivity, oldTitle, mTextNumLimit, mHint, oldContent, isEditable());
                    startActivityForResult(intent, 0);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK updates the preview, using the "result" extra. requestCode is not
        // checked, so any result routed here is taken as the edited text.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            String getContent = data.getStringExtra("result");
            mTvContent.setText(getContent);
        }

    }

    //获取内容
    public String getContent() {
        // The result is trimmed, unlike the raw text shown in the preview.
        return mTvContent.getText().toString().trim();
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {

    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {

    }

    /**
     * Whitespace-only content fails once setRequire(true) has been called, and the toast starts
     * with the title text.
     */
    @Override
    public boolean checkValid() {
        //必填条件
        if (isRequire && TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
            return false;
        }
        return true;
    }

    public PostApprovalFormTextValue dto;

    @Override
    public String getString() {
        // Reuses the dto parsed by setText, so its other fields are kept and only text is
        // replaced, in trimmed form.
        if (dto == null) {
            dto = new PostApprovalFormTextValue();
        }
        String text = mTvContent.getText().toString().trim();
        dto.setText(text);
        return GsonHelper.toJson(dto);
    }

    /**
     * 实体转换接口
     *
     * @param text
     */
    public void setText(String text) {
        // Null or empty JSON, like missing text, clears the view.
        if (mTvContent == null) {
            return;
        }
        // Unlike EditTextInput, this always overwrites the preview, and it replaces dto even when
        // parsing gives null.
        Gson gson = GsonHelper.newGson();
        dto = gson.fromJson(text, PostApprovalFormTextValue.class);
        String value = dto == null ? null : dto.getText();
        if (null != value) {
            mTvContent.setText(value);
        } else {
            mTvContent.setText("");
        }

    }

    /**
     * Kept apart from the base tagName; it is set only through setTag and returned by getTag.
     */
    public String mTag;

    public void setTag(String tag) {
        mTag = tag;
    }

    public boolean isRequire = false;

    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty when the row is hidden, when the text is null-like, or when isEditable is
        // false, so a read-only row counts as empty whatever it shows.
        return mView.getVisibility() != View.VISIBLE
                || Utils.isNullString(mTvContent.getText().toString()) || !isEditable;
    }

}
