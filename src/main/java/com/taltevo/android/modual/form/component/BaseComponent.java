/*
 * Renders one form field as a title and value pair, and reports what FormLayoutController needs to
 * skip empty fields and line up titles. createView must run first: it inflates the layout and sets
 * mTvTitle and mTvValue, which the width methods rely on.
 */
package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * One field of a general form as a view. By itself it shows the field's display name and its value
 * as text, side by side or, for a vertical viewer, one above the other; components of custom
 * fields build their own view.
 */
public class BaseComponent {

    public Context mContext;
    public FormLayoutController mController;
    public GeneralFormFieldDTO mFormFieldDTO;
    public LayoutInflater mLayoutInflator;

    public TextView mTvTitle;
    public TextView mTvValue;

    public BaseComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        mContext = context;
        mController = controller;
        mFormFieldDTO = formFieldDTO;
        mLayoutInflator = LayoutInflater.from(context);
    }

    public View createView() {
        // Inflated without a parent, so the caller adds it; the orientation comes from the
        // controller's config at the time of the call.
        LinearLayout view = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_viewer_text, null, false);
        view.setOrientation(mController.getConfig().isVerticalViewer ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvValue = (TextView) view.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldDisplayName());
        mTvValue.setText(mFormFieldDTO.getFieldValue());
        return view;
    }

    /**
     * Natural width of the title, used to line up the titles of all fields.
     */
    public int getTitleViewWidth() {
        // Before createView there is no title view, and the width counts as 0.
        if (mTvTitle == null) {
            return 0;
        }
        // measure(0, 0) passes two UNSPECIFIED measure specs, so the width is what the text needs
        // without any limit.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    /**
     * Looks only at the field value string; null or empty counts as empty.
     */
    public boolean isContentEmpty() {
        return TextUtils.isEmpty(mFormFieldDTO.getFieldValue());
    }

    /**
     * setWidth fixes the title at exactly maxWidth pixels, whether wider or narrower than its
     * text.
     */
    public void updateTitleViewWidth(int maxWidth) {
        if (mTvTitle != null) {
            mTvTitle.setWidth(maxWidth);
        }
    }
}
