/*
 * Shows a picture code with a text field in a dialog and reports two user actions to one listener:
 * a confirm tap with the typed code, and a tap on the picture. The picture loads through Glide
 * from url whenever both the view and a URL exist, so setUrl works before or after the dialog is
 * first shown.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;

/**
 * Asks for the code shown in a picture before a verification code is sent. A tap on the picture
 * asks for a new one.
 */
public class InputPictureCodeDialog extends Dialog {

    /**
     * Callbacks for the two taps; neither runs while no listener is set.
     */
    public interface OnClickListener {
        void onClickConfirm(String text);

        void onClickPicture();
    }

    public Activity activity;
    public OnClickListener onClickListener;
    public ImageView ivPicture;
    public EditText etCode;
    public String url;

    public InputPictureCodeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_picture_code);
        ivPicture = (ImageView) findViewById(R.id.iv_picture_code);
        etCode = (EditText) findViewById(R.id.et_picture_code);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickPicture();
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The code is trimmed, so blanks alone arrive as an empty string; the dialog
                    // neither checks it nor closes itself.
                    onClickListener.onClickConfirm(etCode.getText().toString().trim());
                }
            }
        });
        // Covers a URL set before the dialog was created, when setUrl could not load it yet.
        loadPicture();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setUrl(String url) {
        this.url = url;
        loadPicture();
    }

    public void clearEdit() {
        // etCode exists only after onCreate, so a call before the dialog is shown does nothing.
        if (etCode != null) {
            etCode.setText("");
        }
    }

    private void loadPicture() {
        // Needs both the view and a URL, and skips loading while the activity is finishing.
        if (ivPicture != null && url != null && !activity.isFinishing()) {
            Glide.with(activity).load(url).into(ivPicture);
        }
    }
}
