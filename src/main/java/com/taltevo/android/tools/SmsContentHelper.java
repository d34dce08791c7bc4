/*
 * Holds only a callback type; the callback carries no code or message text.
 */
package com.taltevo.android.tools;

/**
 * Verification-code SMS support: screens that wait for a code implement OnSmsReceived.
 */
public class SmsContentHelper {

    public interface OnSmsReceived {
        void onSmsReceived();
    }
}
