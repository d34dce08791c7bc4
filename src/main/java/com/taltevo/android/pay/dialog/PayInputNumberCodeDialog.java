/*
 * Shows a full-screen dialog where the user enters a numeric code in a PasswordEditText through an
 * on-screen keyboard run by KeyboardUtil. The constructor builds the window and looks up the
 * views, then wires one MildClickListener for the close icon, the input field, the retry button
 * and the "code not received" text, and passes a completed code on to the caller's
 * OnPasswordCompleteListener. show() attaches the keyboard and plays a scale-in animation on the
 * content layout, while dismiss() plays a scale-out, hides the keyboard and closes. Back presses
 * first hide the keyboard; after that they go to OnBackListener, or, when none is set, dismiss the
 * dialog and finish the host activity. The text setters show a row for a non-empty string and set
 * it to GONE for null or empty.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.pay.OnBackListener;
import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.R;
import com.taltevo.android.pay.widget.KeyboardUtil;
import com.taltevo.android.pay.widget.PasswordEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;

public class PayInputNumberCodeDialog extends Dialog {

    public Activity activity;
    public KeyboardUtil keyboardUtil;
    public LinearLayout layoutContent;
    public PasswordEditText editPassword;
    public TextView tvPayAccount;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public TextView tvTip;

    public ImageView ivClose;

    public RelativeLayout mRlRetryCode;
    public TextView btnRetryCode;
    public TextView mTvUnreceiveCode;

    public OnBackListener onBackListener;
    public OnClickRetryListener onClickRetryListener;

    public OnPasswordCompleteListener onPasswordCompleteListener;

    /**
     * initView must run before setListener, because setListener registers listeners on views that
     * initView looks up.
     */
    public PayInputNumberCodeDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
        initView();
        setListener();
    }
    private void initView() {
        Window window = getWindow();
        // Android requires requestFeature to be called before setContentView, so this order must
        // stay.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_pay_input_layout);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.displayWidth(activity);
        // The window fills the screen below the status bar: for example, a 1920px display with a
        // 72px status bar gives a height of 1848px.
        layoutParams.height = DensityUtils.displayHeight(activity) - DensityUtils.getStatusBarHeight(activity);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        layoutContent = (LinearLayout) findViewById(R.id.layout_content);
        // The content starts hidden so that show() can reveal it with the scale-in animation.
        layoutContent.setVisibility(View.GONE);
        editPassword = (PasswordEditText) findViewById(R.id.edit_password);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        mRlRetryCode = (RelativeLayout) findViewById(R.id.rl_retry_code);
        btnRetryCode = (TextView) findViewById(R.id.btn_retry_code);
        mTvUnreceiveCode = (TextView) findViewById(R.id.tv_unreceive_code);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvPayAccount = (TextView) findViewById(R.id.tv_pay_account);
        tvTip = (TextView) findViewById(R.id.tv_tip);

        FrameLayout layoutKeyboard = (FrameLayout) findViewById(R.id.layout_keyboard);
        // The keyboard is drawn into layoutKeyboard and typed into whichever field attachTo is
        // given.
        keyboardUtil = new KeyboardUtil(activity, layoutKeyboard);
    }



    /**
     * One listener handles all four clickable views and chooses what to do by view id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_close) {
                // When a back listener is set, it alone decides what the close icon does;
                // otherwise the dialog closes and the host activity finishes, and the isFinishing
                // check keeps finish from being called a second time.
                if (onBackListener != null) {
                    onBackListener.onClose();
                } else {
                    PayInputNumberCodeDialog.this.dismiss();
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            } else if (v.getId() == R.id.edit_password) {
                // Tapping the field only re-attaches the keyboard when it is hidden, so taps while
                // it is showing do nothing.
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(editPassword);
                }
            } else if (v.getId() == R.id.btn_retry_code) {
                if (onClickRetryListener != null) {
                    onClickRetryListener.onClickRetry();
                }
            } else if (v.getId() == R.id.tv_unreceive_code) {
                if (onClickRetryListener != null) {
                    onClickRetryListener.onUnreceiveCode();
                }
            }
        }
    };

    /**
     * Back works in two steps: a press while the keyboard is showing only hides it, and a later
     * press closes the dialog or hands off to the listener.
     */
    private void onBack() {
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        } else {
            if (onBackListener != null) {
                onBackListener.onBack();
            } else {
                // The dismiss listener is cleared first, so a registered OnDismissListener is not
                // called on this back path, unlike the close-icon path, which keeps it.
                PayInputNumberCodeDialog.this.setOnDismissListener(null);
                PayInputNumberCodeDialog.this.dismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    private void setListener() {
        editPassword.setOnClickListener(mildClickListener);
        // The field's callback passes the code to the current listener field, so the caller can
        // set or replace it after construction; if no listener is set, a completed code is
        // dropped.
        editPassword.setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String password) {
                if (onPasswordCompleteListener != null) {
                    onPasswordCompleteListener.onPasswordComplete(password);
                }
            }
        });

        btnRetryCode.setOnClickListener(mildClickListener);
        ivClose.setOnClickListener(mildClickListener);
        mTvUnreceiveCode.setOnClickListener(mildClickListener);
    }

    public void clearPassword() {
        editPassword.setText("");
    }

    @Override
    public void dismiss() {
        // The scale-out animation is attached before the content is set to GONE, and the keyboard
        // is hidden before the window closes.
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.paytype_dialog_scale_out));
        layoutContent.setVisibility(View.GONE);
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true for the back key stops default handling, so key presses and onBackPressed
        // both go through onBack.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnClickRetryListener(OnClickRetryListener onClickRetryListener) {
        this.onClickRetryListener = onClickRetryListener;
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener onPasswordCompleteListener) {
        this.onPasswordCompleteListener = onPasswordCompleteListener;
    }

    /**
     * A null or empty account hides the row completely instead of showing blank text.
     */
    public void setPayAccount(String payAccount) {
        if (TextUtils.isEmpty(payAccount)) {
            tvPayAccount.setVisibility(View.GONE);
        } else {
            tvPayAccount.setText(payAccount);
            tvPayAccount.setVisibility(View.VISIBLE);
        }
    }

    public void setPlaintext(boolean isPlaintext) {
        editPassword.setPlaintext(isPlaintext);
    }

    /**
     * An empty label hides the whole retry container, not just the button.
     */
    public void setRetryBtnText(String retryBtnText) {
        if (TextUtils.isEmpty(retryBtnText)) {
            mRlRetryCode.setVisibility(View.GONE);
        } else {
            btnRetryCode.setText(retryBtnText);
            mRlRetryCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whether retry is enabled is read from the button itself, so it reflects any setRetryEnabled
     * call.
     */
    public boolean isRetryEnabled() {
        return btnRetryCode.isEnabled();
    }

    public void setRetryEnabled(boolean retryEnabled) {
        btnRetryCode.setEnabled(retryEnabled);
    }

    /**
     * 设置验证码提示是否显示(未接收到验证码)
     *
     * @param isShowUnreceiveCode
     */
    public void setShowUnreceiveCode(boolean isShowUnreceiveCode) {
        // Hiding uses INVISIBLE rather than GONE, so the text keeps its space and the layout does
        // not shift when it is toggled.
        if (isShowUnreceiveCode) {
            mTvUnreceiveCode.setVisibility(View.VISIBLE);
        } else {
            mTvUnreceiveCode.setVisibility(View.INVISIBLE);
        }
    }

    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() runs first so the window is on screen before the keyboard is attached and
        // the content is animated in.
        super.show();
        keyboardUtil.attachTo(editPassword);
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.paytype_dialog_scale_in));
        layoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the retry container without changing the button text set by setRetryBtnText.
     */
    public void showRetryBtn(boolean isShowRetryBtn) {
        mRlRetryCode.setVisibility(isShowRetryBtn?View.VISIBLE:View.GONE);
    }

    public void showTip(boolean isShowTip) {
        tvTip.setVisibility(isShowTip?View.VISIBLE:View.GONE);
    }

    /**
     * Callbacks for the retry button and the "code not received" text; both are skipped when no
     * listener is set.
     */
    public interface OnClickRetryListener {
        void onClickRetry();
        void onUnreceiveCode();
    }

    public KeyboardUtil getKeyboardUtil() {
        return keyboardUtil;
    }
}
