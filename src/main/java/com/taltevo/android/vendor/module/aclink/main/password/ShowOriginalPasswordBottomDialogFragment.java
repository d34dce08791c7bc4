/*
 * Dialog fragment that shows one stored password in a plain alert, with a title and a single
 * button that only dismisses it.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows the door's original password while the new one is still on its way to the lock.
 */
public class ShowOriginalPasswordBottomDialogFragment extends DialogFragment {
    private String mOriginalPassword;

    /**
     * Must be called before the dialog is created, because onCreateDialog reads this field as the
     * message. The value is held only in the field and is not written to any saved state.
     */
    public void setOriginalPassword(String originalPassword) {
        mOriginalPassword = originalPassword;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null password gives an alert with a title and no message text.
        return new AlertDialog.Builder(requireContext())
                .setTitle("原密码")
                .setMessage(mOriginalPassword)
                .setPositiveButton("知道了", null)
                .create();
    }
}
