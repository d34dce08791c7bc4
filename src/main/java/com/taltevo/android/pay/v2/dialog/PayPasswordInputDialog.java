/*
 * Configures the shared number-code dialog once in the constructor. It then adapts the dialog's
 * complete and back listeners into a single OnPasswordInputListener.
 */
package com.taltevo.android.pay.v2.dialog;

import android.app.Activity;

import com.taltevo.android.pay.OnBackListener;
import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.dialog.PayInputNumberCodeDialog;

/**
 * The number-code dialog used for the six-digit pay password: digits masked, no resend row or
 * tip. Closing it is reported to the listener as a cancel instead of finishing the activity here.
 */
public class PayPasswordInputDialog extends PayInputNumberCodeDialog {

    public PayPasswordInputDialog(Activity activity) {
        super(activity);
        // Masks the digits and hides the resend button, the tip and the code-not-received link,
        // which serve SMS-code entry rather than a password.
        setPlaintext(false);
        showRetryBtn(false);
        showTip(false);
        setShowUnreceiveCode(false);
    }

    /**
     * This replaces any complete or back listener set earlier. The argument must be non-null,
     * because it is called without a check.
     */
    public void setOnPasswordInputListener(final OnPasswordInputListener onPasswordInputListener) {
        setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String password) {
                onPasswordInputListener.onPasswordComplete(password);
            }
        });
        // Both close and back go to onCancel, so the caller decides what cancelling means for the
        // payment.
        setOnBackListener(new OnBackListener() {
            @Override
            public void onClose() {
                onPasswordInputListener.onCancel();
            }

            @Override
            public void onBack() {
                onPasswordInputListener.onCancel();
            }
        });
    }

    public interface OnPasswordInputListener {
        void onCancel();

        void onPasswordComplete(String password);
    }
}
