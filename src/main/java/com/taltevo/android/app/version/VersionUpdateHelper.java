/*
 * Takes an AppVersionCheckerEvent and decides the outcome: a null activity or event does nothing,
 * a null fileInfo means there is no newer version, and otherwise an UpgradeDialog offers the store
 * page.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.sdk.widget.dialog.UpgradeDialog;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Tells the user the result of a version check: that the app is up to date (unless the check was
 * silent), or that a newer version exists, offering to open the app's page in the app market.
 */
public class VersionUpdateHelper {

    public static void showUpdateDialog(final Activity activity, AppVersionCheckerEvent event) {
        if (activity == null || event == null) {
            return;
        }
        // A silent check that finds nothing new stays quiet; a check the user started gets a short
        // toast.
        if (event.fileInfo == null) {
            if (!event.silent) {
                ToastManager.showToastShort(activity, R.string.version_is_latest);
            }
            return;
        }
        new UpgradeDialog(activity, R.string.version_new_found, new UpgradeDialog.OnConfirmClickedListener() {
            @Override
            public void onConfirmClicked() {
                try {
                    // Opens the market page for this app's own package. When no app handles market
                    // links, the start throws and a toast explains instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    ToastManager.showToastShort(activity, R.string.version_no_market);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        }).show();
    }
}
