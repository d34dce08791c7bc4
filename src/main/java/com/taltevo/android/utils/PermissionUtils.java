/*
 * Groups of runtime permissions the app asks for together, checks that every permission of a group
 * is held, and the request flow. requestPermissions starts the system dialog; the activity hands
 * the result to onRequestPermissionResult, which calls a PermissionListener with the same request
 * code. showPermissionDialog sends a user who refused to the app's settings page. The request code
 * is the only link between a request and its result, so each request needs its own code.
 */
package com.taltevo.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Runtime permission groups the app asks for, and the asking.
 */
public class PermissionUtils {

    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    /**
     * Storage needs both read and write, location both fine and coarse; a group counts as granted
     * only when all its entries are.
     */
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_CONTACTS = {Manifest.permission.READ_CONTACTS};
    public static final String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Told the outcome of a request made with requestPermissions, by its request code.
     */
    public interface PermissionListener {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    /**
     * Stops at the first missing permission; an empty array passes as granted.
     */
    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissionForCamera(Context context) {
        return hasAll(context, PERMISSION_CAMERA);
    }

    public static boolean hasPermissionForStorage(Context context) {
        return hasAll(context, PERMISSION_STORAGE);
    }

    public static boolean hasPermissionForLocation(Context context) {
        return hasAll(context, PERMISSION_LOCATION);
    }

    public static boolean hasPermissionForAudio(Context context) {
        return hasAll(context, PERMISSION_AUDIO);
    }

    public static boolean hasPermissionForContacts(Context context) {
        return hasAll(context, PERMISSION_CONTACTS);
    }

    /**
     * Returns at once; the answer arrives later in the activity's permission-result callback,
     * which should pass it to onRequestPermissionResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the user refused before, so the reason should be explained.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // One permission needing an explanation is enough; Android answers false both before
            // the first request and after the user chose never to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands a permission result to the listener: granted when every permission was granted, else
     * denied. False (not handled) for an empty result or a listener that is no
     * PermissionListener.
     */
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, Object listener) {
        // Returning false lets the caller handle the result another way; Android gives an empty
        // grant array when the request was interrupted.
        if (!(listener instanceof PermissionListener) || grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // A single refusal makes the whole request denied: results [GRANTED, DENIED] call
            // onPermissionDenied once and never onPermissionGranted.
            if (result != PackageManager.PERMISSION_GRANTED) {
                ((PermissionListener) listener).onPermissionDenied(requestCode);
                return true;
            }
        }
        ((PermissionListener) listener).onPermissionGranted(requestCode);
        return true;
    }

    /**
     * Tells the user a permission was refused and offers the app's system settings page to turn
     * it on.
     */
    public static void showPermissionDialog(int appNameRes, final Activity activity, final int requestCode) {
        // A finishing activity cannot show a dialog, so nothing is shown then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The message fills the app's name into the denial text; Cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.core_permission_denied, activity.getString(appNameRes)))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.core_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // Started for a result with the same request code, so the activity can
                        // check the permission again when the user returns from settings.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .show();
    }
}
