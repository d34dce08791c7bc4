/*
 * A ForumInputDialog for the associates pages with two constructors. One keeps the base dialog's
 * touch-outside behaviour; the other sets it explicitly after the base constructor has run.
 */
package com.taltevo.android.oa.associates.dialog;

import android.view.View;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;

/**
 * The comment input of the associates pages: the forum input bar; a page may say whether a tap
 * outside the bar closes it.
 */
public class OAAssociatesForumInputDialog extends ForumInputDialog {

    public OAAssociatesForumInputDialog(BaseFragmentActivity activity, View rootView) {
        super(activity, rootView);
    }

    public OAAssociatesForumInputDialog(BaseFragmentActivity activity, View rootView, boolean cancelOnTouchOutside) {
        super(activity, rootView);
        // Runs after super, so this setting overrides whatever the base constructor chose.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
