/*
 * A single-line numeric field for an approval form whose value can be computed from a formula over
 * other fields. setDefaultValue normalizes the formula through Calculator, records the keys it
 * subscribes to and evaluates it. reCalculator(prefix) re-evaluates when one of those keys is
 * named, and every edit reports this field's name through DataPoolHelper.notifyChange. addToPool
 * registers the field under its Calculator key, using a qualified name for fields inside a parent.
 * Displayed values are rounded to two decimals, and getString returns JSON of a
 * PostApprovalFormTextValue.
 */
package com.taltevo.android.editor;

import android.text.Editable;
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
import com.taltevo.android.editor.helper.Calculator;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class EditNumberInput extends EditView implements TextWatcher, View.OnFocusChangeListener{
    public String mTagName;
    public String mTag;
    public View mView;
    public TextView mTvTitle;
    public EditText mEditText;
    public String mHint;
    public String mContent;
    public String mTitle;
    public boolean mIsRequire;
    public String mFormula;
    public String mKey;
    public Calculator mCalculator;
    public List<String> mSubscribeList;

    public String mParentTagName;
    /**
     * -1 means no row index; setDefaultValue reapplies any index set earlier.
     */
    public int mPosition = -1;
    /**
     * The unformatted formula, kept so setPosition can rebuild mFormula for a new index.
     */
    public String mSourceFormula = "";

    /**
     * Shared by getString and setText, so any fields parsed by setText besides the text are kept
     * when serializing.
     */
    public PostApprovalFormTextValue dto;

    public EditNumberInput(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire, String key) {
        super(tagName);
        this.id = id;
        this.mTag = tag;
        this.mTagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.mKey = key;
        this.mCalculator = new Calculator(key);
    }

    @Override
    public String getTagName() {
        return mTagName;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Content and hint are applied only when the view is first inflated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_number_input, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mEditText = (EditText) mView.findViewById(R.id.et_edit_text_content);
            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mEditText.setText(mContent);
            }
            if (!TextUtils.isEmpty(mHint)) {
                mEditText.setHint(mHint);
            }

            //监听实时输入
            mEditText.addTextChangedListener(this);
            mEditText.setOnFocusChangeListener(this);
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    @Override
    public int getTitleSize() {
        // Reads the trimmed title, so getView must run first.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int ems) {
        mTvTitle.setMaxEms(ems);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public String getString() {
        if (mEditText != null) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }
            String content = mEditText.getText().toString().trim();
            dto.setText(content);
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public boolean isEmpty() {
        // Hidden, blank or non-focusable (read-only) fields all count as empty.
        return mView.getVisibility() != View.VISIBLE || Utils.isNullString(mEditText.getText().toString()) || !getEditText().isFocusable() || !getEditText().isFocusableInTouchMode();
    }

    @Override
    public boolean checkValid() {
        if (mIsRequire) {
            if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText()+"必填");
                return false;
            }
        }
        return true;
    }

    @Override
    public void saveDraft(String tagNamePrefix, SparseArray<String> values) {
        if (mEditText == null || mTagName == null) {
            return;
        }
        // The draft key is the hashCode of prefix plus tagName; useDraft reads the same key, and a
        // missing entry sets null, which clears the text.
        values.put((tagNamePrefix + mTagName).hashCode(), mEditText.getText().toString());
    }

    @Override
    public void useDraft(String tagNamePrefix, SparseArray<String> values) {
        if (mEditText == null || mTagName == null) {
            return;
        }
        mEditText.setText(values.get((tagNamePrefix + mTagName).hashCode()));
    }

    public void setTextNumLimit(int number) {
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(ModuleApplication.getContext(), mEditText, number, "最多输入"+number+"个字");
    }

    //监听实时输入
    @Override
    public void afterTextChanged(Editable text) {
        String string = text.toString();
        // Newlines are stripped, so "12\n3" becomes "123". setText fires afterTextChanged again,
        // but the second pass finds no newline and stops.
        if (string.contains("\n")) {
            //输入框实时监听输入处理逻辑
            String newline_string = string.replaceAll("\n","");
            mEditText.setText(newline_string);
            mEditText.setSelection(newline_string.length());
        }

        // Names a grouped field "parent.tagName" without the position that addToPool adds to its
        // pool key.
        DataPoolHelper.notifyChange(mKey, TextUtils.isEmpty(mParentTagName) ? mTagName : mParentTagName + "." + mTagName);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 设置默认公式
     * @param formula
     */
    public void setDefaultValue(String formula) {
        // An empty formula is ignored, and mFormula keeps its previous value.
        if (TextUtils.isEmpty(formula)) {
            return;
        }
        this.mSourceFormula = formula;
        this.mFormula = mCalculator.formatString(formula);
        //订阅数据源
        mSubscribeList = mCalculator.subscribe(mFormula);
        // A position set before the formula arrived is reapplied, so mFormula becomes the
        // index-aware form.
        if (mPosition != -1) {
            setPosition(mPosition);
        }
        reCalculator();
    }

    /**
     * 计算公式后展示结果
     */
    private void reCalculator() {
        setData(mCalculator.eval(mFormula).toString());
    }

    private void setData(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        BigDecimal bg = new BigDecimal(text);
        // Rounds half up to two places, then trims trailing zeros and a bare point: "12.345"
        // becomes "12.35", "12.300" becomes "12.3", and "5" becomes "5.00" and then "5".
        // Non-numeric text makes the BigDecimal constructor throw.
        String sResult = bg.setScale(2, RoundingMode.HALF_UP).toString().replaceAll("0+?$", "").replaceAll("[.]$", "");
        // setText fires afterTextChanged, so a computed value also notifies the pool.
        mEditText.setText(sResult);
        mEditText.setSelection(mEditText.getText().toString().length());
    }

    public void setText(String content) {
        if (!TextUtils.isEmpty(content) && mEditText != null) {
            // content is JSON; the parsed object replaces dto, and a blank text inside it leaves
            // the field unchanged.
            dto = GsonHelper.newGson().fromJson(content, PostApprovalFormTextValue.class);
            setData(dto == null ? null : dto.getText());
        }
    }

    public void setRequire(boolean require) {
        this.mIsRequire = require;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted with a 10 ms delay, so the caret moves to the end after this callback
            // returns.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int length = mEditText.getText().toString().length();
                    mEditText.setSelection(length);
                }
            }, 10);
        }
    }

    public void reCalculator(String prefix) {
        // Only fields whose formula subscribes to this prefix re-evaluate.
        if (mSubscribeList != null && mSubscribeList.contains(prefix)) {
            reCalculator();
        }
    }

    public void setPosition(int index) {
        mPosition = index;
        // Rebuilt from mSourceFormula, not from the current mFormula, so repeated calls don't
        // stack position changes.
        mFormula = mCalculator.motifyFormulaPosition(mSourceFormula, mPosition);
    }

    public void addToPool(String parentTagName) {
        if (TextUtils.isEmpty(parentTagName)) {
            DataPoolHelper.putData(mCalculator.getKey(), mTagName, this);
        } else {
            this.mParentTagName = parentTagName;
            // A grouped field is pooled as "parent.tagName.position", so setPosition should run
            // first. This call also sets mParentTagName, which the change notifications use.
            DataPoolHelper.putData(mCalculator.getKey(), parentTagName + "." + mTagName + "." + mPosition, this);
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        // Before getView there is no view; getView applies the stored visibility when it inflates.
        if (mView!=null)
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
    }
}
