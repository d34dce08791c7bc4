/*
 * Single callback that receives all the entered digits together as one string.
 */
package com.taltevo.android.pay;

/**
 * Called once all digits of a password or verification code have been entered.
 */
public interface OnPasswordCompleteListener {
    void onPasswordComplete(String password);
}
