/*
 * A centred TextView, padded 16dp on each side (converted to pixels for the device), whose text
 * shows a contact count.
 */
package com.taltevo.android.contacts.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.utils.DensityUtils;

/**
 * The footer of a contact list telling how many contacts it holds.
 */
public class ContactsListCountFooter {

    private final TextView mTextView;

    public ContactsListCountFooter(Activity activity) {
        mTextView = new TextView(activity);
        mTextView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(activity, 16);
        mTextView.setPadding(padding, padding, padding, padding);
    }

    public View getView() {
        return mTextView;
    }

    public void setCount(int count) {
        // For example, setCount(12) shows "12位联系人"; zero is shown as is.
        mTextView.setText(count + "位联系人");
    }
}
