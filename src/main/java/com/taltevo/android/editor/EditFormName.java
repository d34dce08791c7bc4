/*
 * Shows a fixed form title as a non-input row in the editor. It is always valid and always empty,
 * so it never blocks or fills a submission, and it only supplies its title string and title
 * length.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

public class EditFormName extends EditView {
    public View mView;
    public TextView mTvTitle;
    public String mTitle;

    public EditFormName(String title) {
        // Passes a null tag to the superclass.
        super(null);
        mTitle = title;
    }

    @Override
    public String getString() {
        // Returns the title given to the constructor, not the text currently shown.
        return mTitle;
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    public void setText(String text) {
        // Ignores empty text and any call made before getView has created the TextView.
        if (!Utils.isNullString(text) && mTvTitle != null) {
            mTvTitle.setText(text);
        }
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Unlike the other editor views, it also adds itself to viewGroup, then shows the
        // constructor title.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.topic_editer_form_name, viewGroup, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            viewGroup.addView(mView);
            setText(mTitle);
        }

        return mView;
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int getTitleSize() {
        // Counts the trimmed displayed text and needs getView to have run first.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int max) {
        // Caps the width at max ems and ends overflowing text with an ellipsis.
        mTvTitle.setMaxEms(max);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
