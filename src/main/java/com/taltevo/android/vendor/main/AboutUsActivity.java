/*
 * action starts the screen; onCreate sets the layout and title, then fills the version line from
 * the package manager's record of this installed package.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * About the app: its name and installed version.
 */
public class AboutUsActivity extends BaseFragmentActivity {

    public static void action(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(getString(R.string.launchpad_about_us));
        // Starts empty so that a failed lookup still shows the version line, just without a
        // version.
        String versionName = "";
        try {
            // versionName can be null, which the display line replaces with an empty string.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.launchpad_about_version, versionName == null ? "" : versionName));
    }
}
