/*
 * The constructor inflates a fixed layout and looks up its four views. It wires both the submit
 * button and the close mark to dismiss, so tapping either one closes the dialog. The setters only
 * change text, title colour or close visibility on those views, and can be called before or after
 * show.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A punch result box: title, message and one button that closes it, with a close mark in its
 * corner unless hidden. Type 0 is a success (green title), any other a failure (red title).
 */
public class PunchComfirnDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvSubmit;
    private final View mIvClose;

    public PunchComfirnDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView; requesting it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_punch_confirm);
        mTvTitle = findViewById(R.id.tv_punch_dialog_title);
        mTvContent = findViewById(R.id.tv_punch_dialog_content);
        mTvSubmit = findViewById(R.id.tv_punch_dialog_submit);
        mIvClose = findViewById(R.id.tv_punch_dialog_close);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvSubmit.setOnClickListener(dismiss);
        mIvClose.setOnClickListener(dismiss);
    }

    /**
     * Fills the layout's own title view. This overloads Dialog.setTitle(CharSequence) rather than
     * overriding it, so an argument typed as a CharSequence that is not a String goes to Dialog's
     * own setTitle instead.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSubmitText(String submitText) {
        mTvSubmit.setText(submitText);
    }

    public void hideClose() {
        mIvClose.setVisibility(View.GONE);
    }

    public void setDialogType(int type) {
        // Only 0 picks the first colour; every other value, negative ones included, picks the
        // second.
        mTvTitle.setTextColor(Color.parseColor(type == 0 ? "#27AE60" : "#F24B4B"));
    }
}
