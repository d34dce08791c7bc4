/*
 * Holds the shared state of one row in a sectioned contact list: the inflated view, section
 * header, divider, choose controller and bound contact. Callers bind a contact, then set the
 * section text and divider visibility for each position. Both setters do nothing while a subclass
 * has not assigned the matching view, so rows without a header or divider need no special
 * handling.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;

/**
 * A row of a sectioned contact list; subclasses inflate mView and set mTvSection (the section
 * letter above the row) and divider.
 */
public class BaseView {

    public Context mContext;
    public View mView;
    public TextView mTvSection;
    public View divider;
    public BaseChooseController mChooseController;
    public Contact mContact;
    private Object mTag;

    public BaseView(Context context) {
        mContext = context;
    }

    public View getView() {
        return mView;
    }

    /**
     * The base version only stores the contact; drawing it is left to overrides.
     */
    public void bindView(Contact contact) {
        mContact = contact;
    }

    /** Shows the section letter above the row; null or empty hides it. */
    public void setSection(String section) {
        if (mTvSection == null) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            mTvSection.setVisibility(View.GONE);
        } else {
            mTvSection.setText(section);
            mTvSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, and is ignored when the row has no
     * divider.
     */
    public void setDividerVisibility(int visibility) {
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    public void setChooseController(BaseChooseController chooseController) {
        mChooseController = chooseController;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
