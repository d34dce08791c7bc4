/*
 * Shows a centred upgrade dialog with HTML content text, a progress bar with a percentage label,
 * and a cancel/confirm button row. Every constructor ends in initContent, which sets up the window
 * and attaches one shared click listener to both buttons. That listener calls the matching
 * OnConfirmClickedListener method, when a listener is set, and then dismisses. Callers switch
 * between the button row and the progress label with setBtnHidden and report progress through
 * setProgress.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class UpgradeDialog extends Dialog {
    public ProgressBar progressBar;
    public TextView tvContent;
    public TextView tvProgress;
    public TextView tvCancel;
    public TextView tvConfirm;
    public LinearLayout btnLinear;

    public String mContent;
    public OnConfirmClickedListener mListener;
    /**
     * Only initContent reads this, so left alignment applies only when the constructor sets the
     * flag before calling initContent.
     */
    public boolean mIsLeftCenter = false;

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initContent attaches it. Both buttons dismiss after the callback even when mListener is
     * null.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.dialog_prompt_confirm) {
                if(mListener != null)
                    mListener.onConfirmClicked();

                dismiss();
            } else if (v.getId() == R.id.dialog_prompt_cancel) {
                if(mListener != null)
                    mListener.onCancelClicked();

                dismiss();
            }
        }
    };

    public UpgradeDialog(Context context, int contentId, OnConfirmClickedListener listener) {
        // Resolves the string resource and delegates, so mIsLeftCenter stays false.
        this(context, context.getResources().getString(contentId), listener);
    }

    public UpgradeDialog(Context context, String content, OnConfirmClickedListener listener) {
        super(context);
        mContent = content;
        mListener = listener;
        initContent();
    }

    public UpgradeDialog(Context context, String content, boolean isLeftCenter,
                         OnConfirmClickedListener listener) {
        super(context);
        mContent = content;
        mListener = listener;
        mIsLeftCenter = isLeftCenter;
        initContent();
    }

    private void initContent() {
        Window win = getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The feature request must come before setContentView, because Android throws otherwise.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.setBackgroundDrawableResource(R.color.bg_transparent);
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_upgrade);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvContent = (TextView) findViewById(R.id.waiting_dialog_content);
        tvProgress = (TextView) findViewById(R.id.show_progress);

        tvCancel = (TextView) findViewById(R.id.dialog_prompt_cancel);
        tvConfirm = (TextView) findViewById(R.id.dialog_prompt_confirm);

        btnLinear = (LinearLayout) findViewById(R.id.btn_linear);

        // left and center
        if (mIsLeftCenter) {
            tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        // When Utils.isNullString(mContent) holds, the text view is removed from layout with GONE.
        // Otherwise the content is parsed with Html.fromHtml, so its markup is rendered.
        if(Utils.isNullString(mContent)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(Html.fromHtml(mContent));
        }

        tvCancel.setOnClickListener(mMildClickListener);
        tvConfirm.setOnClickListener(mMildClickListener);
    }

    public void setBtnHidden(boolean hidden) {
        // Passing true shows the button row and makes the progress label INVISIBLE; passing false
        // does the reverse. INVISIBLE keeps the hidden view's space in the layout.
        if(hidden){
            btnLinear.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.INVISIBLE);
        }else {
            btnLinear.setVisibility(View.INVISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelHint(String str, boolean showBlue) {
        tvCancel.setText(str);
        if(showBlue) {
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
        } else{
            tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
        }

    }

    public void setConfirmHint(String str, boolean showBlue) {
        tvConfirm.setText(str);
        if(showBlue) {
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
        } else{
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
        }
    }

    public void setContent(String content) {
        // Null leaves the text as it is. A non-null value is set as plain text, not through
        // Html.fromHtml, and visibility is not changed, so a view hidden at construction stays
        // GONE.
        if(content != null) {
            tvContent.setText(content);
        }
    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    public void setProgress(int progress) {

        // Values are clamped to 0 through 100 for both the bar and the label. For example, 42
        // gives "42%", -5 gives "0%" and 150 gives "100%".
        if(progress >= 0 && progress <= 100) {
            progressBar.setProgress(progress);
            tvProgress.setText(progress + "%");

        }else if (progress < 0) {
            progressBar.setProgress(0);
            tvProgress.setText("0%");
        }
        else if (progress > 100) {
            progressBar.setProgress(100);
            tvProgress.setText("100%");
        }
    }

    /**
     * The click listener calls one of these and then dismisses the dialog.
     */
    public interface OnConfirmClickedListener{
        void onConfirmClicked();
        void onCancelClicked();
    }
}
