/*
 * Callback pair that lets a pay dialog's owner handle its close button and its back key
 * separately.
 */
package com.taltevo.android.pay;

/**
 * Takes over the close button and back key of a pay input dialog.
 */
public interface OnBackListener {
    void onClose();

    void onBack();
}
