/*
 * Builds the confirm dialog once in the constructor, with the phone number as its message, and
 * show only displays it. Confirming sends a dial intent with a tel: URI, so the dialer opens with
 * the number filled in and the user still places the call. Cancel closes the dialog and does
 * nothing else.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

/**
 * Offers to call a phone number: confirming opens the dialer with the number.
 */
public class PhoneDialog {

    private final AlertDialog mDialog;

    public PhoneDialog(final Activity activity, final String phone) {
        mDialog = new AlertDialog.Builder(activity)
                .setMessage(phone)
                .setNegativeButton(R.string.core_cancel, null)
                .setPositiveButton(R.string.phone_dialog_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on either button. If no activity handles the dial
                        // intent, startActivity throws; that exception is swallowed, so the tap
                        // does nothing instead of crashing.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        } catch (ActivityNotFoundException e) {
                            // no dialer on this device
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
