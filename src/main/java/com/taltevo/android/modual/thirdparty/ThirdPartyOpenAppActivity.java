/*
 * Trampoline activity that reads two intent extras, starts another activity from them and always
 * finishes at once.
 */
package com.taltevo.android.modual.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Route "third-party/openApp": opens the installed app named by "packageName"; when it is not
 * installed, opens "downloadUrl" (if given) in the browser. It shows nothing itself.
 */
public class ThirdPartyOpenAppActivity extends Activity {

    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_DOWNLOAD_URL = "downloadUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra(KEY_PACKAGE_NAME);
        String downloadUrl = getIntent().getStringExtra(KEY_DOWNLOAD_URL);
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity; an empty name skips the lookup.
        Intent launch = TextUtils.isEmpty(packageName) ? null : getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
        } else if (!TextUtils.isEmpty(downloadUrl)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
        finish();
    }
}
